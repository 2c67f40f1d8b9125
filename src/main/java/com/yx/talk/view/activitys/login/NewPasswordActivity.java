/*
 * Runs three password flows on one screen, chosen by the "type" intent extra: changing the login
 * password while logged in, setting a six-digit pay password, and recovering a password by phone.
 * initView reads the extras, creates and attaches NewPasswordPresenter, then calls initViews to
 * shape the layout for the flow and initListener to wire text watchers that gate the confirm
 * button through checkEdit. In recovery, the user first picks a verification method, which sets
 * authType; doCommit then validates the input and hands it to the presenter. The PasswordView
 * callbacks re-enable the button, show a toast and usually finish the screen. A Handler bound to
 * this activity drives a countdown shared by the SMS and red-packet resend buttons.
 */
package com.yx.talk.view.activitys.login;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.AuthTypeBean;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PasswordView;
import com.yx.talk.entivity.bean.CallerBean;
import com.yx.talk.http.YunxinService;
import com.yx.talk.presenter.NewPasswordPresenter;
import com.yx.talk.util.auth.IdAuthHelper;
import com.yx.video.utils.TipDialogManager;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码界面
 */
@EventBusRegistered
public class NewPasswordActivity extends BaseMvpActivity<NewPasswordPresenter> implements PasswordView, Handler.Callback {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.password)
    EditText password;
    /**
     * Bound to the old_password view despite its field name; holds the current password, which
     * only the logged-in change flow sends.
     */
    @BindView(R.id.old_password)
    EditText user_pwd;
    @BindView(R.id.user_phone_check)
    LinearLayout llPhoneCheck;

    @BindView(R.id.zfb_name)
    LinearLayout zfbNameLl;
    @BindView(R.id.zfb_name_et)
    EditText zfbNameEt;
    @BindView(R.id.no_red_packet_tv)
    TextView noRedPacketTv;

    /**
     * Holds whichever code the chosen method produces: the SMS or call code, or the digits from a
     * red-packet note; ID-card verification sends none.
     */
    @BindView(R.id.key)
    EditText authCode;

    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.activity_new_password)
    ViewGroup activityNewPassword;
    @BindView(R.id.forget_pwd)
    TextView forget_pwd;
    /**
     * Default dialling prefix, replaced by the country picker result in onActivityResult.
     */
    private String mobileCode = "+86";
    @BindView(R.id.layout_login_pwd)
    LinearLayout layout_login_pwd;
    @BindView(R.id.layout_find_pwd)
    LinearLayout layout_find_pwd;
    @BindView(R.id.getSign)
    TextView getSign;
    @BindView(R.id.getSign_2)
    TextView getSign2;
    @BindView(R.id.getSignZfb)
    TextView getSignZfb;
    @BindView(R.id.getSignZfb_2)
    TextView getSign2Zfb;
    @BindView(R.id.ll_line_code)
    LinearLayout llLineCode;
    @BindView(R.id.ll_line_phone)
    LinearLayout llLinePhone;
    @BindView(R.id.ll_line_pwd)
    LinearLayout llLinePwd;
    @BindView(R.id.ll_line_zfb_name)
    LinearLayout llLineZfbName;
    @BindView(R.id.password_iv)
    ImageView newPwdIv;
    @BindView(R.id.old_password_iv)
    ImageView oldPwdIv;
    /**
     * Built with this activity as its Callback, so every TIME_SUB message is handled in
     * handleMessage on the thread that built the activity.
     */
    private Handler handler = new Handler(this);

    public static final int TIME_SUB = 1002;
    /**
     * Seconds left on the resend countdown; handleMessage sets it back to 40 when it reaches zero,
     * and both countdown labels read it.
     */
    private int timeNum = 40;

    private String mobile;
    private String pwd;
    private String authStr;
    private String userPsd;
    /**
     * Read once when the activity is built and may be null; initView checks it before prefilling
     * the phone field.
     */
    private UserEntivity userEntivity = ChatUtils.getCurrentUser();
    /**
     * The title string naming the flow, compared against the modify_login_psd, modify_pay_psd and
     * find_psd resources; initView falls back to find_psd when the extra is missing.
     */
    String type;
    public static final int REQUEST_COUNTRY = 1000;
    /**
     * -1 unless the intent carries "tag"; the forget_pwd link restarts this screen with tag 1,
     * which skips the check that the phone matches the logged-in user.
     */
    private int tag = -1;
    private boolean isSendSms = false;
    /**
     * bizSeq and idCardAuthData are filled by the ID-card callback; findPwd refuses to submit with
     * authType 5 until idCardAuthData is non-empty.
     */
    private String bizSeq = "";
    private String idCardAuthData = "";
    private int callPhone = 1;
    /**
     * Starts at 3 and is overwritten by the method-choice dialog or by a successful red-packet
     * request; checkEdit, findPwd and handleMessage all branch on it.
     */
    private int authType = 3; // 1：短信验证；2：支付宝红包验证；3：电话验证；5：身份证验证

    private String authInfo;

    /**
     * mobileStr and psdStr are captured when the request is sent, so onFindPwdSuccess stores the
     * values that were submitted even if the fields change in the meantime.
     */
    private String mobileStr;
    private String psdStr;
    /**
     * MD5 hash of the pay password, kept so onPayPwdSuccess can store the same value on the user
     * record.
     */
    private String payPsd;
    private String countryStr;

    /**
     * 用于电话验证的号码
     */
    private String codePhone = "";

    /**
     * 根据输入内容更新确认按钮状态
     */
    private void checkEdit() {
        // Reads all four inputs and then applies one rule per flow. The login change needs old and
        // new passwords. The pay flow needs a phone and a new password. Recovery needs phone, new
        // password and code, except with authType 5, where the code field is hidden. An unmatched
        // type leaves the button as it is.
        String cl = phoneNumber.getText().toString().trim();
        String preCode = authCode.getText().toString().trim();
        String pwd_1 = user_pwd.getText().toString().trim();
        String pwd_2 = password.getText().toString().trim();

        //修改登陆密码
        if (getResources().getString(R.string.modify_login_psd).equals(type)) {
            if (!TextUtils.isEmpty(pwd_1) && !TextUtils.isEmpty(pwd_2)) {
                sure.setEnabled(true);
            } else {
                sure.setEnabled(false);
            }
        } else if (getResources().getString(R.string.modify_pay_psd).equals(type)) {
            if (!TextUtils.isEmpty(cl) && !TextUtils.isEmpty(pwd_2)) {
                sure.setEnabled(true);
            } else {
                sure.setEnabled(false);
            }
        } else if (getResources().getString(R.string.find_psd).equals(type)) {
            if (authType == 5) {
                if (!TextUtils.isEmpty(cl) && !TextUtils.isEmpty(pwd_2)) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(cl) && !TextUtils.isEmpty(preCode) && !TextUtils.isEmpty(pwd_2)) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }
            }

        }
    }

    /**
     * Every watcher ends in checkEdit, so the confirm button tracks each edit; the two password
     * watchers strip spaces first.
     */
    private void initListener() {
        phoneNumber.addTextChangedListener(new TextWatcher() {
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
        authCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                checkEdit();
            }
        });
        user_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // setText re-fires this watcher; the second pass finds no spaces and reaches
                // checkEdit. For example, "ab c" becomes "abc", and the button is re-evaluated on
                // that second call.
                if (s.toString().contains(" ")) {
                    ToastUtils2.show("密码中不能含有空格，已自动滤除空格。");
                    user_pwd.setText(s.toString().replace(" ", ""));
                    // setText moves the cursor to the start, so it is put back at the end to keep
                    // typing natural.
                    user_pwd.setSelection(user_pwd.getText().toString().length());//设置光标位置
                } else {
                    checkEdit();
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().contains(" ")) {
                    ToastUtils2.show("密码中不能含有空格，已自动滤除空格。");
                    password.setText(s.toString().replace(" ", ""));
                    password.setSelection(password.getText().toString().length());//设置光标位置
                } else {
                    checkEdit();
                }
            }
        });
    }

    private void initViews() {
        // Defaults the country label text to China before any picker result.
        countryStr = getResources().getString(R.string.china);
        if (type != null) {
            if (getResources().getString(R.string.modify_login_psd).equals(type)) {
                password.setHint(R.string.hint_new_psd);
                layout_login_pwd.setVisibility(View.VISIBLE);
                llPhoneCheck.setVisibility(View.GONE);
                forget_pwd.setVisibility(View.VISIBLE);
            } else if (getResources().getString(R.string.modify_pay_psd).equals(type)) {
                password.setHint(R.string.enter_pay_pwd);
                forget_pwd.setVisibility(View.GONE);
                // Sets a numeric input type with a 6-character limit. The transformation method is
                // applied after setInputType because setInputType resets it, and the digits would
                // otherwise show in plain text.
                password.setInputType(InputType.TYPE_CLASS_NUMBER);
                password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (getResources().getString(R.string.find_psd).equals(type)) {
                // Recovery hides the old-password row and shows the code row.
                layout_login_pwd.setVisibility(View.GONE);
                layout_find_pwd.setVisibility(View.VISIBLE);
                forget_pwd.setVisibility(View.GONE);
                authCode.setHint("验证码");
            }
        } else {
            password.setHint(R.string.input_new_password);
            forget_pwd.setVisibility(View.GONE);
        }

    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.country, R.id.getSign, R.id.getSignZfb, R.id.sure, R.id.forget_pwd, R.id.no_red_packet_tv, R.id.old_password_iv, R.id.password_iv})
    public void onClick(View v) {
        // Click handling is dispatched by view id; every path that needs the phone validates it
        // with ChatUtils.isValidPhone before any request.
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.no_red_packet_tv:
                // Re-requests a red packet with resend flag "1"; a valid phone and a non-empty
                // account name are both required first.
                String phonest = phoneNumber.getText().toString().trim();
                if (!ChatUtils.isValidPhone(phonest)) {
                    ToastUtils(getResources().getString(R.string.no_number));
                    return;
                }
                if (TextUtils.isEmpty(zfbNameEt.getText().toString().trim())) {
                    ToastUtils("请输入支付宝账号名字");
                    return;
                }
                getRedPacket("1");
                break;
            case R.id.forget_pwd:
                // Restarts this screen with tag 1 and no "type" extra, so initView falls back to
                // the recovery flow; the current instance is then finished.
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                startActivity(NewPasswordActivity.class, bundle);
                finishActivity();
                break;
            case R.id.get_sign:
                String phonest2 = phoneNumber.getText().toString().trim();

                if (!ChatUtils.isValidPhone(phonest2)) {
                    ToastUtils(getResources().getString(R.string.no_number));
                    return;
                }
                // Only when opened with tag -1: the typed phone must equal the logged-in user's
                // mobile after NumericCipher.encode with "1", the same form initView uses to
                // prefill the field.
                if (tag == -1) {
                    if (!phonest2.equals(NumericCipher.encode(ChatUtils.getCurrentUser().getMobile(), "1"))) {
                        ToastUtils(getString(R.string.me_info_not_match));
                        return;
                    }
                }

                // Only in the recovery flow, and only for 1 to 11 characters, does it go on to
                // fetch the call number and offer verification methods.
                if (phonest2.length() > 0 && phonest2.length() <= 11) {
                    if (type.equals(getString(R.string.find_psd))) {
                        getCodePhone();
                    }
                }
                break;
            case R.id.get_sign_zfb:
                if (!ChatUtils.isValidPhone(phoneNumber.getText().toString().trim())) {
                    ToastUtils(getResources().getString(R.string.no_number));
                    return;
                }
                if (TextUtils.isEmpty(zfbNameEt.getText().toString().trim())) {
                    ToastUtils("请输入支付宝账号名字");
                    return;
                }
                // The first red-packet request sends an empty resend flag.
                getRedPacket("");
                break;
            case R.id.sure:
                doCommit();
                break;
            case R.id.old_pwd: {
                // The icon's selected state means "text visible": a selected icon is switched to
                // masked input, and an unselected one to visible input.
                if (oldPwdIv.isSelected()) {
                    oldPwdIv.setSelected(false);
                    user_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                } else {
                    oldPwdIv.setSelected(true);
                    user_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }
                break;
            }
            case R.id.new_pwd: {
                if (newPwdIv.isSelected()) {
                    newPwdIv.setSelected(false);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    newPwdIv.setSelected(true);
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            }

        }
    }

    /**
     * 提交修改后的信息
     */
    private void doCommit() {
        // Captures all inputs into fields first, so findPwd, setPwd and the callbacks see one
        // snapshot.
        mobile = phoneNumber.getText().toString().trim();
        pwd = password.getText().toString().trim();
        authStr = authCode.getText().toString().trim();
        userPsd = user_pwd.getText().toString().trim();
        if (getResources().getString(R.string.modify_login_psd).equals(type) | getResources().getString(R.string.find_psd).equals(type)) {
            // Login and recovery passwords must be at least 6 characters after trimming.
            if (pwd.length() < 6) {
                ToastUtils2.show(getResources().getString(R.string.pwd_hint));
                return;
            }
            boolean finding = getResources().getString(R.string.find_psd).equals(type); // the logged-in change sends no mobile
            // The phone checks apply only to recovery, which sends the mobile; a value longer than
            // 11 characters is rejected before the format check.
            if (finding && mobile.length() > 11) {
                ToastUtils2.show("手机号长度不能大于11");
                return;
            }
            if (finding && !ChatUtils.isValidPhone(mobile)) {
                ToastUtils("手机号格式不正确");
                return;
            }
            // type matches at most one resource string, so at most one of findPwd and setPwd runs.
            if (getResources().getString(R.string.find_psd).equals(type)) {
                findPwd();
            }
            if (getResources().getString(R.string.modify_login_psd).equals(type)) {//已登陆修改密码
                setPwd(userPsd, pwd);
            }

        } else if (getResources().getString(R.string.modify_pay_psd).equals(type)) {
            // The pay password must be exactly 6 characters; the input filter already caps it at
            // 6.
            if (pwd.length() != 6) {
                ToastUtils2.show(getResources().getString(R.string.six_payPsd));
                return;
            }
            if (pwd.length() > 16) {
                ToastUtils2.show("密码长度不能大于16");
                return;
            }
            setPayPwd();
        }
    }

    /**
     * 设置支付密码
     */
    private void setPayPwd() {
        // Re-reads the field and hashes it with Md5Utils before sending; the third argument is
        // sent empty.
        pwd = password.getText().toString().trim();//新密码
        authStr = authCode.getText().toString().trim();
        payPsd = Md5Utils.md5(pwd);
        mPresenter.setPayPassword(payPsd, ChatUtils.getCurrentUserId(), "");
    }

    /**
     * 修改登陆密码
     */
    private void setPwd(String oldPsd, String newPsd) {
        // Without a network it returns silently. Otherwise it disables the confirm button until a
        // presenter callback re-enables it, which prevents double submission.
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }
        psdStr = password.getText().toString().trim();
        sure.setEnabled(false);
        mPresenter.changePassword(oldPsd, newPsd);
    }

    /**
     * 获取短信验证码
     */
    private void getValidateNum(String phone) {
        // Marks that an SMS was requested, then passes BaseApp.code_flag, which onError changes
        // from 1 to 2 after a failure.
        isSendSms = true;
        hideLoading();
        mPresenter.loadValidateCode(phone, "SMS_FINDPWD_CONTENT", BaseApp.code_flag);
    }

    /**
     * 找回密码
     */
    private void findPwd() {
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }

        // name stays null unless authType is 2, the only method that sends an account name.
        String name = null;
        mobileStr = phoneNumber.getText().toString().trim();
        psdStr = password.getText().toString().trim();
        String preCode = authCode.getText().toString().trim();
        authStr = preCode;
        // Each method has its own required input. 1 (SMS) and 3 (call) need a code, and 2 (red
        // packet) needs the account name and note digits.
        if (authType == 1) {
            if (TextUtils.isEmpty(preCode)) {
                ToastUtils("请输入验证码");
                return;
            }
        } else if (authType == 2) {
            name = zfbNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils("请输入支付宝账号名称");
                return;
            }
            if (TextUtils.isEmpty(authStr)) {
                ToastUtils("请输入红包备注中的4位数字(云信奖励编号)");
                return;
            }
        } else if (authType == 3) {
            if (TextUtils.isEmpty(preCode)) {
                ToastUtils("请输入验证码");
                return;
            }
        } else if (authType == 5) {
            // ID-card verification sends an empty code and relies on bizSeq and idCardAuthData
            // from the verification callback.
            authStr = "";
            if (TextUtils.isEmpty(idCardAuthData)) {
                ToastUtils("请先验证");
                return;
            }
        }

        sure.setEnabled(false);
        // authType is sent as text, for example 3 becomes "3"; the button stays disabled until
        // onFindPwdSuccess or onFindPwdError.
        mPresenter.findPassword(mobileStr, psdStr, name, authType + "", authStr, bizSeq, idCardAuthData);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick subtracts a second. At zero it restores the request buttons for the active
        // method, resets to 40 and stops; otherwise it updates the label and schedules the next
        // tick. Starting from 40, the first tick shows "39s" and the fortieth restores the
        // buttons.
        if (msg.what == TIME_SUB) {
            timeNum--;
            if (timeNum <= 0) {
                timeNum = 40;
                if (authType == 1 || authType == 3) {
                    getSign.setVisibility(View.VISIBLE);
                    getSign2.setVisibility(View.GONE);
                } else if (authType == 2) {
                    getSignZfb.setVisibility(View.VISIBLE);
                    getSign2Zfb.setVisibility(View.GONE);
                    noRedPacketTv.setVisibility(View.VISIBLE);
                }
                // Clears any other pending ticks, for example when two countdowns were started, so
                // the reset state is not overwritten.
                handler.removeMessages(TIME_SUB);

            } else {
                if (authType == 2) {
                    // Red-packet verification uses its own countdown label; SMS and call use
                    // getSign2.
                    getSign2Zfb.setText(timeNum + "s");
                } else {
                    getSign2.setText(timeNum + "s");
                }
                handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
            }
        }
        // Returning false lets the Handler's own handleMessage run after this one.
        return false;
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Prefills the phone field in the same encoded form that the tag -1 check compares
        // against.
        if (userEntivity != null) {
            phoneNumber.setText(NumericCipher.encode(userEntivity.getMobile(), "1"));
        }
        // The presenter must be attached before any click can call mPresenter.
        mPresenter = new NewPasswordPresenter();
        mPresenter.attachView(this);
        type = getIntent().getStringExtra("type");
        tag = getIntent().getIntExtra("tag", -1);
        if (type != null) {
            preTvTitle.setText(type);
        } else {
            // With no "type" extra the screen becomes the recovery flow, so type is non-null for
            // everything below.
            type = getResources().getString(R.string.find_psd);
            preTvTitle.setText(getResources().getString(R.string.find_psd));
        }
        initViews();
        initListener();
        // Both eye icons start selected, the state that the toggle treats as visible text.
        newPwdIv.setSelected(true);
        oldPwdIv.setSelected(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful country-picker result updates the country name and the dialling
        // prefix; both are read from the result extras.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COUNTRY://国家代号
                    countryStr = data.getStringExtra("country");
                    country.setText(countryStr);
                    mobileCode = data.getStringExtra("mobileCode");
                    countryCode.setText(mobileCode);
                    break;
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 1f);
        immersionBar.init();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void OnmodifyPwdSuccess(ValidateEntivity entivity) {
        // Successful login-password change: re-enable, show the server's info text, close.
        sure.setEnabled(true);
        ToastUtils2.show(entivity.getInfo());
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        // Re-enables both buttons so the user can retry; a code_flag of 1 becomes 2, so the next
        // loadValidateCode call sends 2.
        sure.setEnabled(true);
        getSign.setEnabled(true);
        ToastUtils2.show(e.getDisplayMessage());
        if (BaseApp.code_flag == 1) {
            BaseApp.code_flag = 2;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallerBean event) {
        // A CallerBean whose message is "校验" marks the phone as verified: the countdown stops and
        // the request button is locked with a success label.
        if (event.getMsg().equals("校验")) {
            ToastUtils2.show("手机号校验成功");
            handler.removeMessages(TIME_SUB);
            getSign.setText("校验成功");
            getSign.setEnabled(false);
            getSign.setTextColor(getResources().getColor(R.color.logo_color));
        }
    }

    @Override
    public void onSuccess(ValidateEntivity entivity) {
        // Sending the code succeeded: swap to the countdown label and start ticking from the
        // current timeNum.
        ToastUtils2.show(entivity.getInfo());
        getSign.setVisibility(View.GONE);
        getSign2.setVisibility(View.VISIBLE);
        getSign2.setText(timeNum + "s");
        handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the handler does not touch views after the activity is
        // destroyed.
        handler.removeMessages(TIME_SUB);
    }

    @Override
    public void onFindPwdError(ApiException e) {
        // Both branches show the same server message; the button is re-enabled for another try.
        sure.setEnabled(true);
        if (type.equals(getResources().getString(R.string.find_psd))) {
            ToastUtils2.show(e.getDisplayMessage());
        } else {
            ToastUtils2.show(e.getDisplayMessage());
        }

    }

    @Override
    public void onFindPwdSuccess(UpdateProfileEntivity entivity) {
        sure.setEnabled(true);
        // Stores the login with the mobile decoded by NumericCipher and the new password captured
        // at submission. In recovery it also posts "1" on EventBus for any subscribers.
        UserEntivity userEntivity = ChatUtils.getCurrentUser();
        if (userEntivity != null) {
            ChatUtils.saveLoginUser(userEntivity, userEntivity.getMobilePrefix(), NumericCipher.decode(mobileStr, "1"), psdStr);
        }
        if (type.equals(getResources().getString(R.string.find_psd))) {
            ToastUtils2.show(getResources().getString(R.string.modify_success));
            EventBus.getDefault().post("1");
        } else {
            ToastUtils2.show(getString(R.string.login_success));
        }
        finishActivity();
    }

    public void onGetNotifyverficationError(ApiException e, String action) {
        // Shows the server's message when a notify verification fails.
        ToastUtils2.show(e.getDisplayMessage());
    }

    public void onGetNotifyverficationSuccess(ValidateEntivity entivity, String action) {
        // Tells the user the notify verification passed and they can continue.
        ToastUtils2.show("验证成功请继续");
    }

    @Override
    public void onPayPwdError(ApiException e) {
        sure.setEnabled(true);
        try {
            // Expects the display message to be JSON with data.info. Any parsing failure, for
            // example a plain-text message, falls back to the pay_psd_not_set text.
            ToastUtils2.show("" + JSON.parseObject(e.getDisplayMessage()).getJSONObject("data").getString("info"));
        } catch (Exception x) {
            ToastUtils2.show(getResources().getString(R.string.pay_psd_not_set));
        }
    }

    @Override
    public void onPayPwdSuccess(ValidateEntivity entivity) {
        sure.setEnabled(true);
        ToastUtils2.show(getResources().getString(R.string.payPsd_set));
        // Saves the same MD5 hash that was sent as the current user's payInfo before closing.
        UserEntivity userEntivity = ChatUtils.getCurrentUser();
        userEntivity.setPayInfo(payPsd);
        userEntivity.save();
        finishActivity();
    }

    /**
     * 获取用于电话验证的号码，失败时使用默认号码
     */
    private void getCodePhone() {
        // The call-verification number is fetched once and cached. Success and failure both go on
        // to the method dialog, and failure uses a fixed fallback number.
        if (TextUtils.isEmpty(codePhone)) {
            YunxinService.getInstance()
                    .getCodePhone()
                    .compose(RxSchedulers.applySchedulers())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<InfoStringModel>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            hideLoading();
                            codePhone = "13000000000";
                            showCodeTypeDialog();
                        }

                        @Override
                        protected void onSuccess(InfoStringModel stringModel) {
                            hideLoading();
                            codePhone = stringModel.getInfo();
                            showCodeTypeDialog();
                        }
                    });
        } else {
            showCodeTypeDialog();
        }

    }

    /**
     * 验证方式选择弹框
     */
    private void showCodeTypeDialog() {
        String phone = phoneNumber.getText().toString().trim();
        // Asks which verification methods this phone may use; an error is treated like status 1.
        YunxinService.getInstance().getAuthType(phone).compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<AuthTypeBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        showAuthTypeDialog(1);
                    }

                    @Override
                    protected void onSuccess(AuthTypeBean authTypeBean) {
                        int status = authTypeBean.getAuthStatus();
                        // Any status other than 4 becomes 1, for example 2 becomes 1, so the
                        // dialog only ever receives 1 or 4.
                        if (status != 4) status = 1;
                        showAuthTypeDialog(status);
                    }
                });
    }

    private void showAuthTypeDialog(int authType) {
        // The parameter shadows the field, so each listener sets the field through
        // NewPasswordActivity.this before starting its method.
        TipDialogManager.getInstance().showAuthTypeDialog(this, authType, codePhone, new TipDialogManager.OnAuthTypeSelectListener() {
            @Override
            public void onSelectSms() {
                NewPasswordActivity.this.authType = 1;
                // SMS: request a code for the current phone and show the code row.
                getValidateNum(phoneNumber.getText().toString().trim());
                layout_find_pwd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSelectPhone() {
                NewPasswordActivity.this.authType = 3;
                layout_find_pwd.setVisibility(View.VISIBLE);
                // Call verification dials codePhone, which getCodePhone has already filled.
                startPhoneCode(codePhone);
            }

            @Override
            public void onAuthType() {
                NewPasswordActivity.this.authType = 5;
                // Hides the code row and re-runs checkEdit, because authType 5 no longer requires
                // a code to enable the button.
                layout_find_pwd.setVisibility(View.GONE);
                checkEdit();
                IdAuthHelper.verifyIdCard(NewPasswordActivity.this, 0, new IdAuthHelper.IdCardAuthCallback() {
                    @Override
                    public void onResult2(String bizSeq, String bizData, String extra) {
                        // Keeps the verification result that findPwd sends; until it arrives,
                        // findPwd reports that verification is still needed.
                        NewPasswordActivity.this.bizSeq = bizSeq;
                        idCardAuthData = bizData;
                    }
                });
            }
        });
    }

    /**
     * 申请权限后拨打验证电话
     */
    private void startPhoneCode(String phone) {
        // Dials only after CALL_PHONE is granted; nothing happens on denial.
        PermissionRequest request = PermissionRequest.with(this);
        request.permission(Manifest.permission.CALL_PHONE);
        request.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantAll, boolean isAll) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // NEW_TASK is added because the call is started from a permission callback.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * 申请支付宝红包验证
     */
    private void getRedPacket(String resendFlag) {
        // Sends the account name and phone. Error code 2 opens a confirm dialog with the server
        // text; any other error is only toasted.
        String name = zfbNameEt.getText().toString().trim();
        String phone = phoneNumber.getText().toString().trim();
        YunxinService.getInstance().getRedPacket(name, phone, "SMS_FINDPWD_CONTENT", resendFlag)
                .compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        hideLoading();
                        if (e.getCode() == 2) {
                            showRedPacketDialog(e.getDisplayMessage());
                        } else {
                            ToastUtils2.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(InfoStringModel stringModel) {
                        hideLoading();
                        ToastUtils2.show(stringModel.getInfo());
                        // Success switches recovery to red-packet verification, starts its
                        // countdown, shows the tip and focuses the code field.
                        authType = 2;
                        getSignZfb.setVisibility(View.GONE);
                        getSign2Zfb.setVisibility(View.VISIBLE);
                        getSign2Zfb.setText(timeNum + "s");
                        handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
                        redPacketTipTv.setVisibility(View.VISIBLE);
                        authCode.requestFocus();
                        setRedPacketTip();
                    }
                });

    }

    /**
     * Butter Knife binds these views like the fields at the top; their position in the class does
     * not matter.
     */
    @BindView(R.id.rv_red_packet_tip)
    ViewGroup rvRedPacketTip;
    @BindView(R.id.red_packet_tip_tv)
    TextView redPacketTipTv;

    private void setRedPacketTip() {
        // The suffix is appended only if missing, so repeated successful requests do not stack it.
        String tipText = redPacketTipTv.getText().toString();
        if (!tipText.endsWith("  查看示例")) {
            tipText = tipText + "  查看示例";
        }
        // The span covers the 4 characters of "查看示例". For a tip "X", the text becomes "X  查看示例",
        // and the span starts at index 3.
        int startIndex = tipText.indexOf("查看示例");
        SpannableString spannableString = new SpannableString(tipText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                rvRedPacketTip.setVisibility(View.VISIBLE);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, startIndex + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableString.setSpan(colorSpan, startIndex, startIndex + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        redPacketTipTv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would receive no taps; tapping the example
        // panel hides it again.
        redPacketTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        rvRedPacketTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvRedPacketTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示领取红包弹框
     */
    private void showRedPacketDialog(String msg) {
        // The dialog cannot be dismissed without its button, which reveals the resend link and
        // moves focus to the code field.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.buildAlertView();
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.i_know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRedPacketTv.setVisibility(View.VISIBLE);
                authCode.requestFocus();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
}
