/*
 * Lets the user delete their account. The confirm button opens a warning dialog, and its positive
 * button asks LogoutPresenter to cancel the account; the presenter answers through the
 * AccountValidateView callbacks. On success, the user record captured in initView is deleted and
 * the session is torn down before the login screen opens. Errors are shown as toasts and also move
 * the global code flag that the verification-code request sends.
 */
package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AccountValidateView;
import com.yx.talk.presenter.LogoutPresenter;
import com.yx.talk.entivity.bean.CallerBean;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注销账号
 */
@EventBusRegistered
public class CancelAccountActivity extends BaseMvpActivity<LogoutPresenter> implements AccountValidateView, Handler.Callback {
    @BindView(R.id.pre_v_back)
    View mPreVBack;
    @BindView(R.id.pre_tv_title)
    TextView mPreTvTitle;
    @BindView(R.id.sure)
    Button mSure;

    private String auth_code;
    private String phoneNumberStr;
    private String mobileCode = "+86";

    private int timeNum = 30;

    private Handler handler = new Handler(this);
    private String pwd;
    private UserEntivity user;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before any click can reach it.
        mPresenter = new LogoutPresenter();
        mPresenter.attachView(this);
        mPreTvTitle.setText("账户注销");
        // Captured once at start; onSuccessAccount deletes this same object.
        user = ChatUtils.getCurrentUser();

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_logout;
    }

    /**
     * 注销账号
     */
    private void doCommit() {
        // The request is sent with an empty argument. The result comes back asynchronously through
        // onSuccessAccount or onError.
        mPresenter.cancelAccount("");

    }


    /**
     * 退出
     */
    private void doExit() {

        // The manual-logout flag is set before the connection is closed, so any code reading it
        // during the close sees this as a user logout.
        BaseApp.isManualLogout = true;
        ChatUtils.loginState(this, false, 1);
        BaseApp.getInstance();
        BaseApp.closeConnect();
        // The static client reference is cleared after the connection is closed.
        BaseApp.sClient = null;

        // The stored token is emptied before the login screen is started.
        SpUtils.putToken(CancelAccountActivity.this, "");
        startActivity(LoginActivity.class);
        // Other EventBus subscribers get the plain string "loginOut" so they can react to the
        // logout; this activity finishes last.
        EventBus.getDefault().post("loginOut");
        finishActivity();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false reports that no message was handled here.
        return false;
    }


    @Override
    @OnClick({R.id.pre_v_back, R.id.getValidate, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.sure:// 确定
                // Cancellation starts only from the dialog's positive button; the negative
                // button's listener has an empty body.
                AlertDialogBuilder mAlertViewExt = new AlertDialogBuilder(this);
                mAlertViewExt.buildAlertView();
                mAlertViewExt.setMessage("确定要注销账户吗？\n账户注销后，账户金额以及内容信息将会被删除并且不能被找回.");
                mAlertViewExt.setPositiveButton(getString(R.string.str_sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doCommit();
                    }
                });
                mAlertViewExt.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                mAlertViewExt.show();

                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // A flag of 1 becomes 2, so a later getValidateNum, which passes BaseApp.code_flag, sends
        // 2. Any other value is left unchanged.
        if (BaseApp.code_flag == 1) {
            BaseApp.code_flag = 2;
        }
    }


    public void onGetNotifyverficationError(ApiException apiException, String userId) {

    }

    public void onGetNotifyverficationSuccess(ValidateEntivity entivity, String userId) {

    }

    @Override
    public void onSuccessNum(ValidateEntivity obj) {
        ToastUtils("发送成功");
    }

    /**
     * 账户注销成功回调
     */
    @Override
    public void onSuccessAccount(ValidateEntivity obj) {
        // The local user record is deleted before doExit clears the session and moves to the login
        // screen.
        SugarRecord.delete(user);
        doExit();
    }

    /**
     * Registered through the class's EventBus annotation. The body is empty, so CallerBean events
     * that arrive while this screen is open cause no action here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallerBean info) {
    }

    /**
     * 获取注销账号验证码
     */
    private void getValidateNum(String number) {
        // Requests a verification code of type "CANCELL_ACCOUNT" for the given number, passing the
        // current global code flag; success is reported through onSuccessNum.
        mPresenter.getValidateNum(number, "CANCELL_ACCOUNT", BaseApp.code_flag);
    }
}
