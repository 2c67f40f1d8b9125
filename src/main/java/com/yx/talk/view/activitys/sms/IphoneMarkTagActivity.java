package com.yx.talk.view.activitys.sms;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.DetailEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.greendao.InCallerMarkBeanDao;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ValidateResultView2;
import com.yx.talk.presenter.IphoneMarkPresenter;

import java.util.List;

/**
 * Marks a phone number with a tag (harassment, fraud, ...). The number may come as extra "phone"
 * (from a row of IphoneMarkActivity) or be typed. The mark is kept in the caller-mark table with
 * note "1", which makes CallInterceptor intercept that number, and is sent to the server
 * (chat/phoneTag) so that other users' lookups show it.
 */
public class IphoneMarkTagActivity extends BaseMvpActivity<IphoneMarkPresenter> implements ValidateResultView2 {

    private EditText mPhoneEdit;
    private EditText mTagEdit;

    @Override
    public int getContentViewId() {
        return R.layout.activity_iphone_mark_tag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new IphoneMarkPresenter();
        mPresenter.attachView(this);
        ((TextView) findViewById(R.id.pre_tv_title)).setText("标记号码");
        TextView ok = findViewById(R.id.ok);
        ok.setText("保存");
        ok.setOnClickListener(this);
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        mPhoneEdit = findViewById(R.id.ed_input);
        mTagEdit = findViewById(R.id.ed_reply);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("phone") != null) {
            mPhoneEdit.setText(extras.getString("phone"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                save(mPhoneEdit.getText().toString().replaceAll(" ", ""), mTagEdit.getText().toString().trim());
                break;
        }
    }

    /**
     * One mark per number: an existing row for the number is replaced.
     */
    private void save(String phone, String tag) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(tag)) {
            ToastUtils("号码和标记不能为空");
            return;
        }
        InCallerMarkBeanDao dao = BaseApp.getDaoSession().getInCallerMarkBeanDao();
        List<DetailEntity> old = dao.queryBuilder().where(InCallerMarkBeanDao.Properties.Phone.eq(phone)).list();
        Long id = old.isEmpty() ? null : old.get(0).getId();
        dao.insertOrReplace(new DetailEntity(id, phone, tag, phone, "", "1"));
        mPresenter.getPhoneTag(phone, ChatUtils.getCurrentUserId(), tag);
    }

    @Override
    public void onSuccess(ValidateEntivity validateEntivity) {
        ToastUtils("标记成功");
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        // The mark is kept locally even when the server could not be told.
        ToastUtils(e.getDisplayMessage());
        finishActivity();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
