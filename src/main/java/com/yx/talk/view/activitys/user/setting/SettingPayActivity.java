/*
 * Sets, resets or changes the payment password depending on the type intent extra and on whether
 * the current user already has a stored payInfo. Without payInfo the form asks for the login
 * password and a new six-character payment password; with payInfo it asks for the old and new
 * payment passwords. The forgot type forces the login-password form and sets isStatus. doCommit
 * validates the fields, hashes them with Md5Utils and calls SettingPayPresenter, whose callbacks
 * re-enable the submit button and save the new hash locally. A Handler callback drives a 60-second
 * countdown on the verification-code button.
 */
package com.yx.talk.view.activitys.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.widgets.view.EditTextWithDel;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PwdView;
import com.yx.talk.presenter.SettingPayPresenter;

import com.base.baselib.utils.ToastUtils2;

/**
 * 设置安全密码
 */
@EventBusRegistered
public class SettingPayActivity extends BaseMvpActivity<SettingPayPresenter> implements PwdView, Handler.Callback {

    /**
     * Request code checked in onActivityResult for the country picker result.
     */
    public static final int REQUEST_COUNTRY = 1000;
    @BindView(R.id.authCode)
    EditText authCode;
    @BindView(R.id.auth_pwd)
    EditText authPwd;
    @BindView(R.id.get_sign)
    TextView getSign;
    @BindView(R.id.layout_auto_mob)
    LinearLayout layoutAutoMob;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.layout_auto_pwd)
    LinearLayout layoutAutoPwd;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.layout_pwd_seting)
    LinearLayout layoutPwdSeting;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.edittext)
    EditTextWithDel edittext;
    @BindView(R.id.layout_pay_oldpwd)
    LinearLayout layoutPayOldpwd;
    @BindView(R.id.txt_forget_pay_pwd)
    TextView txtForgetPayPwd;
    @BindView(R.id.pay_oldpwd)
    EditText payOldpwd;
    @BindView(R.id.layout_pay_pwd)
    LinearLayout layoutPayPwd;
    @BindView(R.id.pay_pwd)
    EditText payPwd;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right2)
    ImageView right2;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;
    @BindView(R.id.btn_common)
    TextView btnCommon;

    /**
     * Country dial code; it starts as "+86" and is replaced only by a REQUEST_COUNTRY result.
     */
    private String mobileCode = "+86";
    private String loginPwd;
    private String paypwd;
    private String authStr;

    /**
     * Seconds left on the code-button countdown; handleMessage decrements it and puts it back to
     * 60 when it runs out.
     */
    private int timeNum = 60;
    /**
     * Read from the tag intent extra; the default -1 makes the code button require the entered
     * number to match the current user's mobile.
     */
    private int tag = -1;

    public static final int TIME_SUB = 1002;

    /**
     * True only in the forgot-password mode set in initView, where doCommit always takes the
     * login-password path.
     */
    private boolean isStatus = false;

    /**
     * Uses this activity as its Handler.Callback, so delayed TIME_SUB messages arrive in
     * handleMessage on the thread that created the handler.
     */
    private Handler handler = new Handler(this);
    private String countryStr;
    private UserEntivity mEntivity;
    private String oldpwd;
    String type;

    /**
     * Enables submit only when both inputs of the current mode are non-blank after trimming: old
     * and new payment password when payInfo exists, otherwise login and new payment password. The
     * forgot-type check runs last and overrides the first result. For example, with payInfo set
     * and only the login and new fields filled, the first branch disables the button and the last
     * one enables it.
     */
    private void checkEdit() {
        String authStr = authPwd.getText().toString().trim();
        String oldPwdStr = payOldpwd.getText().toString().trim();
        String ppstr = payPwd.getText().toString().trim();
        if (!TextUtils.isEmpty(mEntivity.getPayInfo())) {
            if (TextUtils.isEmpty(oldPwdStr) || TextUtils.isEmpty(ppstr)) {
                sure.setEnabled(false);
            } else {
                sure.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(authStr) || TextUtils.isEmpty(ppstr)) {
                sure.setEnabled(false);
            } else {
                sure.setEnabled(true);
            }
        }

        if ("忘记支付密码".equals(type)) {
            if (TextUtils.isEmpty(authStr) || TextUtils.isEmpty(ppstr)) {
                sure.setEnabled(false);
            } else {
                sure.setEnabled(true);
            }
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SettingPayPresenter();
        mPresenter.attachView(this);
        type = getIntent().getStringExtra("type");
        tag= getIntent().getIntExtra("tag",-1);
        preTvTitle.setText(type);
        mEntivity = ChatUtils.getCurrentUser();
        // A non-empty payInfo means a payment password already exists, so the screen switches to
        // change mode with the old-password row; otherwise it shows the login-password row.
        if (!TextUtils.isEmpty(mEntivity.getPayInfo())) {
            preTvTitle.setText("修改支付密码");
            layoutAutoMob.setVisibility(View.GONE);
            layoutAutoPwd.setVisibility(View.GONE);
            txtForgetPayPwd.setVisibility(View.GONE);
            layoutPayOldpwd.setVisibility(View.VISIBLE);
        } else {
            preTvTitle.setText(type);
            txtForgetPayPwd.setVisibility(View.GONE);
            layoutAutoMob.setVisibility(View.GONE);
            layoutAutoPwd.setVisibility(View.VISIBLE);
            layoutPayOldpwd.setVisibility(View.GONE);
        }
        isStatus = false;
        initViews();
        initListener();

        // Runs after the branch above so the forgot type overrides it: even a user with payInfo
        // gets the login-password form, and isStatus is set.
        if ("忘记支付密码".equals(type)) {
            isStatus = true;
            layoutAutoMob.setVisibility(View.GONE);
            layoutAutoPwd.setVisibility(View.VISIBLE);
            layoutPayOldpwd.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_COUNTRY updates the country name and dial code
        // shown.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COUNTRY) {
            countryStr = data.getStringExtra("country");
            country.setText(countryStr);
            mobileCode = data.getStringExtra("mobileCode");
            countryCode.setText(mobileCode);
        }

    }

    @Override
    @OnClick({R.id.pre_v_back,
            R.id.country,
            R.id.get_sign,
            R.id.txt_forget_pay_pwd,
            R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_sign: //验证码
                String mobile = phoneNumber.getText().toString().trim();
                if (!ChatUtils.isValidPhone(mobile)) {
                    ToastUtils(getResources().getString(R.string.wrong_phone));
                    return;
                }

                // With the default tag, the entered number is passed through NumericCipher.decode
                // with "1", and the result must equal the current user's stored mobile before the
                // countdown starts.
                if (tag==-1){
                    String secrecMobile = NumericCipher.decode(mobile, "1");
                    //判断验证码的手机与当前手机是否相同，否则提示错误
                    if (!secrecMobile.equals(ChatUtils.getCurrentUser().getMobile())) {
                        ToastUtils(getString(R.string.error_phone));
                        return;
                    }
                }

                // The countdown shows the current timeNum and the first TIME_SUB message arrives a
                // second later; the button stays disabled until handleMessage re-enables it.
                if (mobile.length() > 0 && mobile.length() <= 11) {
                    //倒计时60
                    getSign.setEnabled(false);
                    getSign.setEnabled(false);
                    getSign.setText(timeNum + "s");
                    getSign.setTextColor(getResources().getColor(R.color.gray_99));
                    handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
                }
                break;
            case R.id.pre_v_back:  //返回
                finishActivity();
                break;
            case R.id.sure: //提交
                doCommit();
                break;
            case R.id.txt_forget_pay_pwd: //忘记支付密码
                // Reopens this same activity in forgot mode and closes the current one, so the
                // change form is not left behind it.
                Bundle bundle = new Bundle();
                bundle.putString("type", "忘记支付密码");
                startActivity(SettingPayActivity.class, bundle);
                finishActivity();
                break;
        }
    }

    /**
     * 设置安全密码
     */
    private void doCommit() {
        // All four fields are read into members because setPayPwd, setSettingPwd and the success
        // callbacks use these values later.
        loginPwd = authPwd.getText().toString().trim();
        paypwd = payPwd.getText().toString().trim();
        authStr = authCode.getText().toString().trim();
        oldpwd = payOldpwd.getText().toString().trim();
        // Forgot mode and first-time setup apply the same checks: login password non-empty,
        // payment password non-empty and exactly six characters. For example "12345" shows
        // wrong_pwd and sends nothing.
        if (isStatus) {
            if (TextUtils.isEmpty(loginPwd)) {
                ToastUtils("登录密码不能为空");
                return;
            } else if (TextUtils.isEmpty(paypwd)) {
                ToastUtils("支付密码不能为空");
                return;
            } else if (paypwd.length() != 6) {
                ToastUtils(getResources().getString(R.string.wrong_pwd));
                return;
            }
            setPayPwd();
        } else {

            if (TextUtils.isEmpty(mEntivity.getPayInfo())) {
                if (TextUtils.isEmpty(loginPwd)) {
                    ToastUtils("登录密码不能为空");
                    return;
                } else if (TextUtils.isEmpty(paypwd)) {
                    ToastUtils("支付密码不能为空");
                    return;
                } else if (paypwd.length() != 6) {
                    ToastUtils(getResources().getString(R.string.wrong_pwd));
                    return;
                }
                setPayPwd();
            }else {
                if (TextUtils.isEmpty(oldpwd)) {
                    ToastUtils("原支付密码不能为空");
                    return;
                } else if (TextUtils.isEmpty(paypwd)) {
                    ToastUtils("支付密码不能为空");
                    return;
                } else if (paypwd.length() != 6) {
                    ToastUtils(getResources().getString(R.string.wrong_pwd));
                    return;
                }
                setSettingPwd();
            }
        }
    }

    /**
     * 设置支付密码
     */
    private void setPayPwd() {
        // The button stays disabled until OnSuccess or onError enables it again, blocking a second
        // submission while the request is pending.
        sure.setEnabled(false);
        // Both the new payment password and the login password are sent as Md5Utils hashes, not as
        // typed.
        mPresenter.setPayPwd(Md5Utils.md5(paypwd), ChatUtils.getCurrentUserId(), Md5Utils.md5(loginPwd));
    }

    /**
     * 设置/修改支付密码
     */
    private void setSettingPwd() {
        sure.setEnabled(false);
        // Sends the hashes of the old and new payment passwords; onModifyPwd or onError re-enables
        // the button afterwards.
        mPresenter.setModifyPwd(Md5Utils.md5(oldpwd), Md5Utils.md5(paypwd));
    }

    private void initListener() {

        authPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped by writing the text back. That setText fires this watcher
                // again with a space-free value, which then reaches checkEdit. setSelection puts
                // the cursor at the end.
                String string = s.toString();
                //判断是不是包含空格
                if (string.contains(" ")) {
                    ToastUtils2.show("密码中不能含有空格，已自动滤除空格。");
                    authPwd.setText(s.toString().replace(" ", ""));
                    authPwd.setSelection(authPwd.getText().toString().length());
                } else {
                    checkEdit();
                }
            }
        });
        payOldpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change to the old or the new payment password re-runs checkEdit.
                checkEdit();
            }
        });

        payPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEdit();
            }
        });

    }


    private void initViews() {
        countryStr = getResources().getString(R.string.china);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Counts down one second per message. Starting from timeNum 60, the button shows 59s after
        // the first message. After the sixtieth, timeNum reaches 0, the label and colour reset,
        // timeNum returns to 60 and the button is enabled.
        if (msg.what == TIME_SUB) {
            if (--timeNum > 0) {
                getSign.setText(timeNum + "s");
                //重复发送倒计时
                handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
            } else {
                getSign.setText(R.string.get_sign);
                getSign.setTextColor(getResources().getColor(R.color.colorAccent));
                timeNum = 60;
                getSign.setEnabled(true);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well, which a plain Handler
        // leaves empty.
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending TIME_SUB messages stops the countdown from updating views after the
        // activity is destroyed.
        handler.removeMessages(TIME_SUB);
    }

    private void getValidateNum(String mobile) {
        mPresenter.getValidateNum(mobile, "SMS_FINDPWD_CONTENT", BaseApp.code_flag);
    }

    public void onGetNotifyverficationSuccess(ValidateEntivity entivity, String ch) {
        ToastUtils("验证成功请继续");
    }

    public void onGetNotifyverficationError(ApiException e, String sessionId) {
    }

    @Override
    public void onValNum(ValidateEntivity response) {
        // Starts the countdown from the current timeNum, the same way the code-button click does.
        getSign.setText(timeNum + "s");
        getSign.setTextColor(getResources().getColor(R.color.gray_99));
        handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
    }


    @Override
    public void onError(ApiException e) {
        // Re-enables submit after a failed request and shows the error text. A code_flag of 1
        // becomes 2 for later calls; other values are left alone.
        sure.setEnabled(true);
        ToastUtils(e.getDisplayMessage());
        if (BaseApp.code_flag == 1) {
            BaseApp.code_flag = 2;
        }

    }


    @Override
    public void OnSuccess(ValidateEntivity result) {
        sure.setEnabled(true);
        ToastUtils(getResources().getString(R.string.set_paypwd_success));
        UserEntivity user = ChatUtils.getCurrentUser();
        // Stores the Md5Utils hash of the new payment password in the local user record; a
        // non-empty payInfo is what initView and checkEdit test to choose change mode.
        user.setPayInfo(Md5Utils.md5(paypwd));
        user.save();
        finishActivity();
    }

    @Override
    public void onModifyPwd(ValidateEntivity entivity) {
        sure.setEnabled(true);
        ToastUtils(getResources().getString(R.string.set_paypwd_success));
        UserEntivity user = ChatUtils.getCurrentUser();
        // Same local update as OnSuccess, made after an existing payment password has been
        // changed.
        user.setPayInfo(Md5Utils.md5(paypwd));
        user.save();
        finishActivity();
    }


}
