/*
 * Changes the signed-in user's bound mobile number after a verification step. Tapping the get-code
 * control validates the number, fetches a number used for call-based verification once, caches it
 * in codePhone, and offers a choice between SMS (authType 1) and phone call (authType 2). Choosing
 * SMS asks the presenter for a code; onGetVerifyMfSuccess then starts a 60-second countdown driven
 * by TIME_SUB messages to handleMessage. Submitting sends the code, the user id, authType and the
 * encoded number through the presenter. On success the local user record is updated and saved, and
 * the socket is reconnected.
 */
package com.yx.talk.view.activitys.user;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ChangeMobileView;
import com.yx.talk.presenter.PhoneModifyPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.widgets.view.PasswordEditText;
import com.yx.talk.widgets.view.VerificationCodeView;
import com.yx.video.utils.TipDialogManager;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 更换手机
 */

public class PhoneModifyActivity extends BaseMvpActivity<PhoneModifyPresenter> implements ChangeMobileView, Handler.Callback {

    /**
     * 选取国家消息码
     */
    public static final int REQUEST_COUNTRY = 1000;
    /**
     * 开始60秒计时
     */
    public static final int TIME_SUB = 1002;
    @BindView(R.id.activity_new_password)
    LinearLayout activityNewPassword;
    /**
     * 国家名称
     */
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.country_code)
    TextView countryCode;
    /**
     * 手机号码
     */
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    /**
     * 验证码
     */
    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.get_sign)
    TextView getSign;
    @BindView(R.id.get_sign_2)
    TextView getSign2;

    private UserEntivity user;
    private String phoneNumbers;
    private String pwd;
    private String phoneNumberStr;
    /**
     * Dialing code shown for the selected country. It is replaced only by a country-picker result
     * that returns RESULT_OK.
     */
    private String mobileCode = "+86";
    private String countryStr;
    /**
     * Seconds left before the get-code control comes back. It is decremented once per TIME_SUB
     * message and reset to 60 when the countdown ends.
     */
    private int timeNum = 60;
    /**
     * The activity is this Handler's callback, so every TIME_SUB message is processed in
     * handleMessage.
     */
    private Handler handler = new Handler(this);
    private TextView payCodeTime;

    private TextView payAgn;
    private VerificationCodeView payPSD;

    private AlertDialog payDialog;
    @BindView(R.id.tv_pre_title)
    TextView preTvTitle;

    @BindView(R.id.v_back)
    View preVBack;

        /*短信认证或电话认证*/

        private int authType = 1;// 1短信验证，2电话验证
        /**
         * Number dialed for call verification. Empty means it has not been fetched yet, and once
         * set it is reused for the life of the activity.
         */
        private String codePhone = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_modify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached before any click, because the SMS request and
        // the submit both call mPresenter. The current user is loaded here so the success handler
        // can update it.
        mPresenter = new PhoneModifyPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.reset_password));
        countryStr = getResources().getString(R.string.country);
        user = ChatUtils.getCurrentUser();
        PermissionUtils.checkPermissions(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_COUNTRY is handled. It reads the "country" and
        // "mobileCode" extras into both the fields and the labels.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COUNTRY:
                    countryStr = data.getStringExtra("country");
                    country.setText(countryStr);
                    mobileCode = data.getStringExtra("mobileCode");
                    countryCode.setText(mobileCode);
                    break;
            }
        }
    }

    @OnClick({R.id.v_back, R.id.sure, R.id.get_sign, R.id.country})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_sign:
                phoneNumberStr = phoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumberStr)) {
                    ToastUtils("手机号错误");
                    return;
                }
                if (!ChatUtils.isValidPhone(phoneNumberStr)) {
                    ToastUtils("手机号格式不正确");
                    return;
                }

                // Reached only after the empty and format checks pass. It limits the request to
                // numbers of 1 to 11 characters.
                if (phoneNumberStr.length() > 0 && phoneNumberStr.length() <= 11) {
                    getCodePhone();
                }
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.Sure:
                doCommit();
                break;
            default:
                break;
        }
    }

    private void getCodePhone() {
        // Fetches codePhone only on the first tap; later taps go straight to the choice dialog.
        // hideLoading runs on both outcomes.
        if (TextUtils.isEmpty(codePhone)) {
            YunxinService.getInstance().getCodePhone()
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<InfoStringModel>() {
                        @Override
                        protected void onApiError(ApiException ex) {
                            hideLoading();
                            // On error a fixed fallback number is stored. The choice dialog still
                            // opens, and the call option will use this number.
                            codePhone = "13000000000";
                            showCodeTypeDialog();
                        }

                        @Override
                        protected void onSuccess(InfoStringModel value) {
                            hideLoading();
                            codePhone = value.getInfo();
                            showCodeTypeDialog();
                        }
                    });
        } else {
            showCodeTypeDialog();
        }
    }

    /**
     * Reads the number again at submit time rather than reusing phoneNumberStr, so edits made
     * after requesting a code are what get submitted and saved.
     */
    private void doCommit() {
        phoneNumbers = phoneNumber.getText().toString().trim();
        pwd = password.getText().toString().trim();
        if (ChatUtils.isValidPhone(phoneNumbers)) {
            check(pwd, phoneNumbers);
        } else {
            ToastUtils(getResources().getString(R.string.number_not_null_hint));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so handleMessage is not run after the views are
        // destroyed.
        handler.removeMessages(TIME_SUB);
    }

    @Override
    public void onError(ApiException ex) {

    }

    public void onSuccess(ValidateEntivity entivity) {

    }

    /**
     * 从服务器获取验证码
     */
    private void getValidateNum(String phone) {
        //发送获取验证码的请求
        mPresenter.requestValidateNum(phone, "SMS_MODIFY_PHONE", BaseApp.code_flag);
    }

    /**
     * 更换手机号码
     *
     * @param verifyCode 验证码
     * @param mobile     手机号码
     */
    private void check(String verifyCode, String mobile) {
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils2.show("验证码不能为空");
            return;
        }

        // authType is sent as text ("1" or "2"), and the mobile number is passed through
        // NumericCipher.encode with key "1". onGetChangeMobileSuccess applies the same encoding
        // before saving.
        mPresenter.changePhone(verifyCode, ChatUtils.getCurrentUserId(), "" + authType, NumericCipher.encode(mobile, "1"));
    }

    /**
     * 延时弹出软键盘
     */
    private void popupKeyboard(final PasswordEditText editText) {
        // The keyboard is shown 200 ms later from a Timer task. The task cancels its own Timer
        // after one run, so the timer thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    public void onGetVerifyCodeSuccess(ValidateEntivity result) {
        ToastUtils(result.getInfo());

        payDialog.dismiss();

    }

    public void onGetVerifyCodeError(ApiException ex) {
        ToastUtils(ex.getDisplayMessage());
    }

    @Override
    public void onGetVerifyMfSuccess(ValidateEntivity entivity) {
        ToastUtils2.show("验证码已发送");
        try {
            getSign.setVisibility(View.GONE);
            getSign2.setVisibility(View.VISIBLE);
            getSign2.setText("(" + timeNum + "s)");

            // The first tick arrives one second after the label shows the full 60, so the text
            // reads (60s), then (59s), and so on.
            handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetVerifyMfError(ApiException ex) {
        ToastUtils(ex.getDisplayMessage());
        // BaseApp.code_flag is shared app-wide. After a failure with flag 1, later calls to
        // requestValidateNum pass 2 instead.
        if (BaseApp.code_flag == 1) {
            BaseApp.code_flag = 2;
        }
    }

    @Override
    public void onGetChangeMobileSuccess(ValidateEntivity value) {
        ToastUtils(value.getInfo());
        // The number is stored in the same encoded form that was sent to the server. The auth flag
        // is set to 0 before saving.
        user.setMobile(NumericCipher.encode(phoneNumbers, "1"));
        user.setIsAuth(0);
        user.save();
        // The socket reconnects after the user record is saved, and the screen then closes.
        BaseApp.getInstance().reConnectSocket();
        finishActivity();
    }

    @Override
    public void onGetChangeMobileError(ApiException ex) {
        ToastUtils(ex.getDisplayMessage());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick decrements timeNum first. If more than zero remains, it updates the label and
        // schedules the next tick one second out. At zero it shows the get-code control again with
        // its "重新获取" text and resets timeNum to 60 for the next request.
        if (msg.what == TIME_SUB) {
            --timeNum;
            if (timeNum > 0) {
                getSign2.setText("(" + timeNum + "s)");
                handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
            } else {
                getSign.setVisibility(View.VISIBLE);
                getSign.setText("重新获取");
                getSign2.setVisibility(View.GONE);
                timeNum = 60;
                handler.removeMessages(TIME_SUB);
            }
        }
        // Returning false marks the message as not handled by this callback, so the Handler may
        // still pass it to its own handleMessage.
        return false;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();

    }

    private void showCodeTypeDialog() {
        // The chosen option sets authType before acting. SMS requests a code for the number typed
        // right now, and phone dials codePhone. The third callback does nothing.
        TipDialogManager.getInstance().showAuthTypeDialog(this, 3, codePhone, new TipDialogManager.OnAuthTypeSelectListener() {
            @Override
            public void onSelectSms() {
                authType = 1;
                getValidateNum(phoneNumber.getText().toString().trim());
            }

            @Override
            public void onSelectPhone() {
                authType = 2;
                startPhoneCode(codePhone);
            }

            @Override
            public void onAuthType() {
            }
        });
    }

    /**
     * Dials the verification number only after CALL_PHONE is granted. A denial is passed to
     * handleDenied and nothing is dialed.
     */
    private void startPhoneCode(final String phone) {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission(Manifest.permission.CALL_PHONE);
        request.callback(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean areAllGranted) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onDenied(List permissions, boolean areAllRejected) {
                PermissionRequest.handleDenied(PhoneModifyActivity.this, permissions, areAllRejected);
            }
        });
    }
}
