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

    /** The header's title view (pre_tv_title); null on a screen without the header. */
    protected TextView tvTitle;
    private ProgressDialog progressDialog;

    /** The title the screen shows in its header; screens with a title override it. */
    protected String getTitleText() {
        return tvTitle != null ? tvTitle.getText().toString() : "";
    }

    public void scrollToFinishActivity() {
        finishActivity();
    }

    public void showToast(String msg) {
        ToastUtils(msg);
    }

    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The header's and the screen's click targets; screens handle their own ids. */
    public void onClick(View view) {
    }
}
