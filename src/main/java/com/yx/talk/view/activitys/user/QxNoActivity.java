/*
 * Lets the current user change their 云信号. initView attaches the presenter, shows the current value
 * as a hint and limits what can be typed. onClick checks the trimmed entry and passes it to the
 * presenter's fetchModifyId. The value is kept in qxNO so that onSuccess can write the same value
 * into the stored current user and close the screen, while onError shows the server's display
 * message.
 */
package com.yx.talk.view.activitys.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PayResultView;
import com.yx.talk.presenter.QxNoPresenter;

import com.base.baselib.utils.ToastUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改云信号
 */

public class QxNoActivity extends BaseMvpActivity<QxNoPresenter> implements PayResultView {
    @BindView(R.id.pre_v_back)
    View mPreVBack;
    @BindView(R.id.pre_tv_title)
    TextView mPreTvTitle;
    @BindView(R.id.ok)
    TextView mOk;
    @BindView(R.id.ed_qx_no)
    EditText mEdQxNo;
    private UserEntivity entivity;
    /**
     * Set on every OK click before the checks and read later by onSuccess, so it holds the last
     * submitted value.
     */
    private String qxNO;

    @Override
    public int getContentViewId() {
        return R.layout.activity_qx_no;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new QxNoPresenter();
        mPresenter.attachView(this);
        mOk.setVisibility(View.VISIBLE);
        mPreTvTitle.setText("修改云信号");
        entivity = ChatUtils.getCurrentUser();
        if (!TextUtils.isEmpty(entivity.getQxNo())) {
            // Only the hint is set and the text stays empty, so pressing OK without typing hits
            // the empty-input toast.
            mEdQxNo.setHint(entivity.getQxNo());
        }

        //只允许输入字母、数字、下划线、横线和汉字
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern must match the whole inserted chunk. Typing "a1_" is accepted, but
                // pasting "ab c" is dropped entirely because of the space.
                String speChat = "[0-9a-zA-Z_\\-\\u4E00-\\u9FA5]+";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (!matcher.matches()) {
                    // Returning an empty string replaces the inserted text with nothing, while
                    // null keeps it as typed. A deletion has an empty source, fails the + pattern
                    // and gets "", so the deletion still takes effect.
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order: characters are screened first, then LengthFilter cuts the
        // text to at most 32 characters.
        InputFilter[] filters = {inputFilter, new InputFilter.LengthFilter(32)};//设置过滤器
        mEdQxNo.setFilters(filters);
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                qxNO = mEdQxNo.getText().toString().trim();
                if (TextUtils.isEmpty(qxNO)) {
                    ToastUtils("请输入云信号");
                } else {
                    // Checks run in this order: empty, unchanged from the current value, shaped
                    // like a phone number. Only an entry that passes all three is sent.
                    if (qxNO.equals(entivity.getQxNo())) {
                        ToastUtils("不能与原云信号相同");
                    } else {
                        boolean phone = ChatUtils.isValidPhone(qxNO);
                        if (phone) {
                            ToastUtils2.show("云信号不能修改为手机号");
                        } else {
                            mPresenter.fetchModifyId(qxNO);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    @Override
    public void onSuccess(ValidateEntivity validateEntivity) {
        // Fetches the current user again and saves the submitted value from qxNO into that record
        // before closing.
        UserEntivity entivity = ChatUtils.getCurrentUser();
        entivity.setQxNo(qxNO);
        entivity.save();
        finishActivity();
    }
}
