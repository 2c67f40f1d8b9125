package com.yx.talk.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.baseAct.BaseAct;
import com.yx.talk.R;

/**
 * Base of the chat screens (1:1, group, shop and reliable chat): BaseAct sets the content view from
 * getContentViewId(), binds the views and registers for events, then hands on to the screen's initViews.
 */
public abstract class BaseHeaderActivity extends BaseAct implements View.OnClickListener {

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.pre_tv_title);
        initViews(savedInstanceState);
    }

    protected abstract void initViews(Bundle savedInstanceState);

    /** The header's title (pre_tv_title in the chat layouts). */
    protected TextView tvTitle;

    private ProgressDialog progressDialog;

    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils(msg);
    }

    public void scrollToFinishActivity() {
        finish();
    }

    /** The screens route their header and bar clicks here (bound with @OnClick). */
    @Override
    public void onClick(View v) {
    }
}
