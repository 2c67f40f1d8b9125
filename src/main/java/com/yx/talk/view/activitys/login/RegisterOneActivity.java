/*
 * Collects a phone number and a verification code, then passes both to RegisterActivity. The code
 * is requested either through the presenter (get_sign2, answered in onGetValidateNumSuccess or
 * onGetValidateNumError) or, in zfb mode, through a direct YunxinService call (get_sign_zfb or
 * no_red_packet_tv). Either success starts one shared 60-second countdown: startCountDown hides
 * the request button and shows a seconds label, then posts delayed messages that come back to
 * handleMessage through handler until the button is restored. The isZfb flag, set only by
 * selectType, decides which controls show and whether the account name is sent on.
 */
package com.yx.talk.view.activitys.login;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.ToastUtils2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.LoginRegisterView;
import com.yx.talk.http.YunxinService;
import com.yx.talk.presenter.RegisterPresenter;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;

import butterknife.BindView;

/**
 * 注册第一步：手机号加短信验证码（或支付宝红包验证码），验证后进入 RegisterActivity 填写昵称和密码。
 */
public class RegisterOneActivity extends BaseMvpActivity<RegisterPresenter> implements LoginRegisterView, Handler.Callback {
    /**
     * Message code for one countdown tick; handleMessage ignores messages with any other what.
     */
    private static final int TIME_SUB = 1;
    /**
     * Passed as the type both in the presenter's SMS request and in the red-packet request.
     */
    private static final String SMS_TYPE = "SMS_REGISTER_CONTENT";

    @BindView(R.id.pre_v_back)
    RelativeLayout preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.et_auth)
    EditText authCode;
    @BindView(R.id.et_zfb_name)
    EditText zfbNameEt;
    @BindView(R.id.et_zfb_no)
    EditText zfbNoEt;
    @BindView(R.id.get_sign_zfb)
    TextView get_sign_zfb;
    @BindView(R.id.phone)
    EditText phoneNumber;
    @BindView(R.id.get_sign)
    TextView get_sign;
    @BindView(R.id.get_sign2)
    TextView get_sign2;
    @BindView(R.id.get_sign2_zfb)
    TextView get_sign2_zfb;
    @BindView(R.id.u17_common_pink_btn)
    Button register;
    @BindView(R.id.activity_register)
    ViewGroup activityRegister;
    @BindView(R.id.rv_red_packet_tip)
    ViewGroup rvRedPacketTip;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.ll_layout_code)
    LinearLayout ll_layout_code;
    @BindView(R.id.ll_layout_zfb_name)
    LinearLayout ll_layout_zfb_name;
    @BindView(R.id.ll_layout_zfb_no)
    LinearLayout ll_layout_zfb_no;
    @BindView(R.id.no_red_packet_tv)
    TextView noRedPacketTv;
    @BindView(R.id.red_packet_tip_tv)
    TextView redPacketTipTv;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_phone_line)
    LinearLayout llPhoneLine;
    @BindView(R.id.ll_phone_line2)
    LinearLayout llPhoneLine2;
    @BindView(R.id.ll_phone_line3)
    LinearLayout llPhoneLine3;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.ll_register)
    LinearLayout ll_register;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.cb_agreement)
    CheckBox isAgree;
    @BindView(R.id.bt_type1)
    Button btType1;
    @BindView(R.id.bt_type2)
    Button btType2;

    /**
     * Built with this activity as its callback, so each tick runs handleMessage on the thread that
     * created the activity.
     */
    private final Handler handler = new Handler(this);
    /**
     * Seconds left on the countdown; startCountDown sets it to 60 and each tick lowers it by one.
     */
    private int timeNum = 60;
    /** false: 短信验证码；true: 支付宝红包验证码 */
    private boolean isZfb;

    @Override
    public int getContentViewId() {
        return R.layout.view_activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached here, before any click can reach
        // mPresenter.requestValidateNum.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.register));
        // The screen opens in SMS mode.
        selectType(false);
    }

    /** bt_type1 短信验证，bt_type2 支付宝红包验证 */
    private void selectType(boolean zfb) {
        isZfb = zfb;
        btType1.setSelected(!zfb);
        btType2.setSelected(zfb);
        ll_layout_zfb_name.setVisibility(zfb ? View.VISIBLE : View.GONE);
        ll_layout_zfb_no.setVisibility(zfb ? View.VISIBLE : View.GONE);
        get_sign_zfb.setVisibility(zfb ? View.VISIBLE : View.GONE);
        get_sign2.setVisibility(zfb ? View.GONE : View.VISIBLE);
        // Both countdown labels start hidden on each mode change; only startCountDown shows one of
        // them.
        get_sign.setVisibility(View.GONE);
        get_sign2_zfb.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.bt_type1:
                selectType(false);
                break;
            case R.id.bt_type2:
                selectType(true);
                break;
            case R.id.get_sign2:
                // The request is only sent for a number that passes checkPhone.
                if (checkPhone()) {
                    mPresenter.requestValidateNum(phoneNumber.getText().toString().trim(), SMS_TYPE, BaseApp.code_flag);
                }
                break;
            case R.id.get_sign_zfb:
            // Both ids share this path, but only no_red_packet_tv passes "1" as the resend flag;
            // get_sign_zfb passes an empty string.
            case R.id.no_red_packet_tv:
                if (checkPhone()) {
                    if (TextUtils.isEmpty(zfbNameEt.getText().toString().trim())) {
                        ToastUtils("请输入支付宝账号名字");
                        // Returning here has the same effect as break, since nothing runs after
                        // the switch.
                        return;
                    }
                    getRedPacket(v.getId() == R.id.no_red_packet_tv ? "1" : "");
                }
                break;
            case R.id.u17_common_pink_btn:
                next();
                break;
            case R.id.tv_service_agreement:
                openAgreement("软件许可服务协议", "http://portal.example/rjxy.html");
                break;
            case R.id.tv_privacy:
                openAgreement("隐私政策", "http://portal.example/ysxy.html");
                break;
        }
    }

    /**
     * Shows the no_number toast and returns false when the trimmed number fails
     * ChatUtils.isValidPhone.
     */
    private boolean checkPhone() {
        if (!ChatUtils.isValidPhone(phoneNumber.getText().toString().trim())) {
            ToastUtils(getResources().getString(R.string.no_number));
            return false;
        }
        return true;
    }

    private void openAgreement(String title, String url) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("url", url);
        startActivity(RegisterAgreementActivity.class, b);
    }

    /** 验证码随注册请求一起交给服务器校验 */
    private void next() {
        String code = authCode.getText().toString().trim();
        // The checks run in a fixed order (phone, code, agreement). The first failure shows its
        // toast and stops, so at most one toast appears per tap.
        if (!checkPhone()) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils("请输入验证码");
            return;
        }
        if (!isAgree.isChecked()) {
            ToastUtils("请先阅读并同意用户协议和隐私政策");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumStr", phoneNumber.getText().toString().trim());
        bundle.putString("authCodeString", code);
        // The account name is sent only in zfb mode; in SMS mode RegisterActivity gets an empty
        // string under "name".
        bundle.putString("name", isZfb ? zfbNameEt.getText().toString().trim() : "");
        startActivity(RegisterActivity.class, bundle);
        // This screen finishes after starting RegisterActivity, so going back from there does not
        // return here.
        finishActivity();
    }

    /** 申请支付宝红包验证 */
    private void getRedPacket(String resendFlag) {
        // The loading dialog shown here is hidden again in both callbacks below.
        showLoading();
        // The call runs on the schedulers from RxSchedulers and is disposed at ON_DESTROY, so
        // neither callback runs after the activity is destroyed.
        YunxinService.getInstance().getRedPacket(zfbNameEt.getText().toString().trim(), phoneNumber.getText().toString().trim(), SMS_TYPE, resendFlag)
                .compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        hideLoading();
                        // Error code 2 reveals no_red_packet_tv, which offers the same request
                        // again with resend flag "1".
                        if (e.getCode() == 2) {
                            noRedPacketTv.setVisibility(View.VISIBLE);
                        }
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel stringModel) {
                        hideLoading();
                        ToastUtils2.show(stringModel.getInfo());
                        redPacketTipTv.setVisibility(View.VISIBLE);
                        // The countdown hides get_sign_zfb and shows the seconds in get_sign2_zfb.
                        startCountDown(get_sign_zfb, get_sign2_zfb);
                    }
                });
    }

    /**
     * The seconds label and the button it hides. startCountDown sets both, and handleMessage reads
     * them, so a tick must never arrive before the first startCountDown.
     */
    private TextView countDownView;
    private TextView countDownSource;

    private void startCountDown(TextView source, TextView view) {
        // Pending ticks are removed first. Without this, a second start would run two chains of
        // messages and the count would drop by two each second.
        handler.removeMessages(TIME_SUB);
        timeNum = 60;
        countDownSource = source;
        countDownView = view;
        source.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        view.setText(timeNum + "s");
        // Worked example: the label shows "60s" at start. The 59th tick shows "1s", and the 60th
        // brings timeNum to 0 and restores the button, 60 seconds after the start.
        handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
        // Focus moves to the code field so the user can type the code as soon as it arrives.
        authCode.requestFocus();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == TIME_SUB) {
            timeNum--;
            if (timeNum > 0) {
                countDownView.setText(timeNum + "s");
                handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
            } else {
                timeNum = 60;
                countDownView.setVisibility(View.GONE);
                countDownSource.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets Handler go on to its own handleMessage, which does nothing for a
        // plain Handler.
        return false;
    }

    @Override
    public void onGetValidateNumSuccess(ValidateEntivity entivity) {
        ToastUtils2.show("验证码已发送");
        // The SMS countdown hides get_sign2 and shows the seconds in get_sign.
        startCountDown(get_sign2, get_sign);
    }

    @Override
    public void onGetValidateNumError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }

    /**
     * The login, register and image-code callbacks of LoginRegisterView have no work on this
     * screen and are left empty.
     */
    @Override
    public void onSuccess(LoginEntivity loginEntivity) {
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }

    @Override
    public void onRegisterSuccess(ImFriendEntivity entivity, String phone, String password) {
    }

    @Override
    public void onRegisterError(ApiException e) {
    }

    @Override
    public void onPigCodeSuccess(ValidateEntivity entivity) {
    }

    @Override
    public void onCeckPigSuccess(ValidateEntivity entivity, String type) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so handleMessage does not touch the views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
