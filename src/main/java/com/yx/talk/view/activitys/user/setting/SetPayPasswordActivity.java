/*
 * Collects a six-character payment PIN twice on one screen. When both entries match, it hashes the
 * PIN with Md5Utils and hands it to SetPayPasswordPresenter with the current user id and the
 * nativeAuth intent extra. The step field drives the flow: step 1 records the first entry, step 2
 * compares, and the back key in step 2 rewinds to step 1 instead of leaving. On success
 * onPayPwdSuccess stores the value in the local user record and opens RechargeActivity.
 */
package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PayPwdView;
import com.yx.talk.presenter.SetPayPasswordPresenter;
import com.yx.talk.view.activitys.user.pay.RechargeActivity;
import com.yx.talk.widgets.view.PasswordEditText;

public class SetPayPasswordActivity extends BaseMvpActivity<SetPayPasswordPresenter> implements PayPwdView {
    @BindView(R.id.hint_content)
    TextView hintContent;
    @BindView(R.id.password_edit_text)
    PasswordEditText passwordEditText;
    @BindView(R.id.next_finish)
    Button nextFinish;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    /**
     * type is forwarded to RechargeActivity on success; nativeAuth is sent to the presenter with
     * the hashed PIN.
     */
    private String type;
    private String nativeAuth;

    /**
     * 1 while taking the first entry and 2 while taking the confirmation; only doNextOrFinish and
     * onKeyDown change it.
     */
    private int step = 1;
    private String firstPayPsd;


    @Override
    public int getContentViewId() {
        return R.layout.activity_set_pay_passwrd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before any click can reach doNextOrFinish.
        mPresenter=new SetPayPasswordPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText(getString(R.string.setting_pay_pwd));
        passwordEditText.setSpacingWidth(0f);

        type = getIntent().getStringExtra("type");
        nativeAuth = getIntent().getStringExtra("nativeAuth");

    }


    @Override
    @OnClick({R.id.pre_v_back, R.id.next_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.next_finish:
                doNextOrFinish();
                break;
        }
    }

    private void doNextOrFinish() {
        String str = passwordEditText.getText().toString().trim();
        // Input that is not exactly six characters after trimming is ignored with no message; for
        // example "12345" leaves both step and text unchanged.
        if (str.length() == 6) {
            if (step == 1) {
                hintContent.setText(R.string.pay_pwd_hint2);
                nextFinish.setText(getString(R.string.completed));
                firstPayPsd = str;
                passwordEditText.setText("");
                step = 2;
            } else {
                // A confirmation that differs from firstPayPsd does nothing, so the user stays in
                // step 2 until the entries match or back is pressed.
                if (str.equals(firstPayPsd)) {
                    setPayPwd(str);
                }
            }
        }
    }

    private void setPayPwd(String str) {
        String payPwdMd5 = Md5Utils.md5(str);
        mPresenter.setPayPwd(payPwdMd5, ChatUtils.getCurrentUserId(), nativeAuth);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so a press in step 2 only resets the form; a press
        // in step 1 falls through and closes the screen normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && step == 2) {
            step = 1;
            hintContent.setText(getString(R.string.pay_pwd_hint));
            passwordEditText.setText("");
            nextFinish.setText(getString(R.string.next));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onPayPwdSuccess(ValidateEntivity entivity,String payPwd) {
        if (entivity != null) {
            ToastUtils(entivity.getInfo());
            UserEntivity user = ChatUtils.getCurrentUser();
            // payPwd comes from the presenter callback, so the stored payInfo is whatever value it
            // passes back.
            user.setPayInfo(payPwd);
            SugarRecord.save(user);
            String money = getIntent().getStringExtra("money");
            Bundle bundle = new Bundle();
            // Concatenating with "" turns a missing type extra into the text "null".
            bundle.putString("type",""+type);
            startActivity(RechargeActivity.class,bundle);

        }
    }

    @Override
    public void onPayPwdError(ApiException e) {
        ToastUtils(getString(R.string.payment_failed));
    }

}
