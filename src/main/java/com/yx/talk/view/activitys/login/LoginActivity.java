/*
 * Runs the phone-and-password login screen. loginPwd validates the two fields and sends them, with
 * device model, brand and the IP that LoginHandler stored in the static ip field, to the
 * presenter. The presenter answers through onSuccess, which saves the token and user data and then
 * loads initial data before opening MainActivity, or through onError, which maps server codes to
 * toasts, dialogs or an extra verification step. isLogging, isLoginResult and a five-second timer
 * together keep one request in flight and report a missing answer. On setup the screen also looks
 * up the IP, shows a first-launch consent dialog and checks for updates. SwitchNetworkEvent
 * rotates a stored "sipType" through host and port choices.
 */
package com.yx.talk.view.activitys.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.SwitchNetworkEvent;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableUserStarReqDao;
import com.base.baselib.entry.sugar.ReliableUserStarReqEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ApkDownloader;
import com.base.baselib.utils.AuthResult;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DatabaseBackup;
import com.base.baselib.utils.DeviceInfoUtils;
import com.base.baselib.utils.HandlerUtils;
import com.base.baselib.utils.InstallationId;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.StringUtils;
import com.base.baselib.utils.messages.CallbackHelper;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.yx.talk.R;
import com.gyf.immersionbar.ImmersionBar;
import com.yx.talk.app.YunxinApplication;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.calllog.network.CallLogHttpClient;
import com.yx.talk.calllog.network.ResponseCallback;
import com.yx.talk.contract.LoginView;
import com.yx.talk.entivity.UpBean;
import com.yx.talk.entivity.UpdataEntivity;
import com.yx.talk.presenter.LoginPresenter2;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;
import com.yx.talk.view.activitys.home.AutoResultActivity;
import com.yx.talk.view.activitys.home.MainActivity;

import com.base.baselib.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 登录Activity
 */
@EventBusRegistered
public class LoginActivity extends BaseMvpActivity<LoginPresenter2> implements LoginView {
    /**
     * SharedPreferences key for the first-launch flag. It reads as true until the user taps agree
     * in startDialog, when saveFirstEnterApp writes false.
     */
    private static final String IS_LOGIN = "IS_LOGIN";
    /**
     * Dial prefix passed as the first argument of every presenter login call; nothing in this
     * class changes it.
     */
    private String mobileCode = "+86";
    /**
     * Latest update dialog, assigned in doUpate and showUpdateVersion, so the download callback in
     * doUpate can dismiss it.
     */
    private NoAutoDismissDialog alertDialog = null;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.pwd_show_iv)
    ImageView pwdShowIv;
    @BindView(R.id.phone_clear_iv)
    ImageView phoneClearIv;
    @BindView(R.id.divide_phone)
    View dividePhone;
    @BindView(R.id.divide_pass)
    View dividePass;
    @BindView(R.id.linear_login)
    LinearLayout linearLogin;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String resultCode = authResult.getResultCode();
                        TextUtils.equals(resultCode, "200");
                    }
                    break;
            }
        }
    };
    /**
     * mobileStr and pwdStr hold the last trimmed field values read by loginPwd; onError passes
     * them to AutoResultActivity, and onSuccess reuses them for loadInitData.
     */
    private String mobileStr;
    private String pwdStr;
    public static final int REGISTER = 2;// 注册
    private String systemModel;
    private String systemDeviceBrand;
    private String countryStr;
    /**
     * True from the presenter call until onSuccess, onError, onReadyError or the timer's
     * completion; while true, loginPwd sends no second request.
     */
    private boolean isLogging = false;
    private Disposable disposable;
    /**
     * Set false when a login is attempted and true when an answer arrives; the timer's onComplete
     * uses it to decide whether to warn the user.
     */
    private boolean isLoginResult = true;
    private LoginHandler mHandler;
    /**
     * Static and written only by LoginHandler when the IP lookup replies; until then it is null
     * and is passed to the presenter as such.
     */
    private static String ip;
    private SocketClient client;
    private long mExitTime;
    /**
     * Message code shared by aliLogin's sender and the handler's switch; both sides must use the
     * same value.
     */
    private static final int SDK_AUTH_FLAG = 101;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons for the light login layout; this must run after super.onCreate so
        // the window exists.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 1f);
        immersionBar.init();
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the AutoResultActivity step opened from onError for codes 4 and 5. Its
        // result carries a code and a type, and the fields are validated again before login is
        // retried, with the type passed in two argument positions.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1000: {
                    String code = data.getStringExtra("code");
                    String loginType = data.getStringExtra("type");
                    mobileStr = userName.getText().toString().trim();
                    pwdStr = password.getText().toString().trim();
                    if (mobileStr.isEmpty() || pwdStr.isEmpty()) {

                        ToastUtils2.i(getResources().getString(R.string.please_input_phone_or_pwd));
                    } else {

                        if (pwdStr.length() < 6) {
                            ToastUtils2.i("密码不能少于6位");
                        } else {

                            mPresenter.login(mobileCode, this, mobileStr, pwdStr, code, systemModel, systemDeviceBrand,loginType,ip,loginType,"","","");
                        }
                    }
                }
                break;
            }
        }
        // Result codes 1001 and 1002 are checked whatever the request code was, and both retry
        // through loginPwd. 1001 supplies a name, while 1002 supplies bizSeq and idCardAuthData.
        if (resultCode == 1001){
            String code = data.getStringExtra("code");
            String loginType = data.getStringExtra("type");
            String name = data.getStringExtra("name");
            loginPwd(code,loginType,name,"","");
        } else if(resultCode==1002){
            String code = data.getStringExtra("code");
            String loginType = data.getStringExtra("type");
            String bizSeq = data.getStringExtra("bizSeq");
            String idCardAuthData = data.getStringExtra("idCardAuthData");
            loginPwd(code,loginType,"",bizSeq,idCardAuthData);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached before any click can reach loginPwd or
        // onActivityResult, both of which call mPresenter.
        mPresenter = new LoginPresenter2();//  创建p对象
        mPresenter.attachView(this);// 绑定v对象
        countryStr = getString(R.string.china200x86);
        mHandler = new LoginHandler();
        // Asynchronous IP lookup; its reply reaches LoginHandler, which stores it in the static ip
        // field.
        HandlerUtils.requestIp(mHandler,this);
        // When the "toast" extra is present, the message is shown and login is disabled for about
        // three seconds. The sleep runs on a new thread so the UI is not blocked, and re-enabling
        // hops back to the UI thread because views must be touched there.
        String intent = getIntent().getStringExtra("toast");
        if (null != intent) {
            ToastUtils(intent);
            login.setEnabled(false);
            login.post(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            LoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        login.setEnabled(true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }).start();


                }
            });

        }
        initEditView();

        // Marks the show/hide icon as selected at start; onClick flips this state on each toggle.
        pwdShowIv.setSelected(true);

        // A forced sign-out sends "SysControlLoginOut" with a "msg" extra, which is shown in a
        // non-cancelable dialog.
        if (getIntent().getBooleanExtra("SysControlLoginOut", false)) {
            String message = getIntent().getStringExtra("msg");

            showDlg(message);


        }
        // The consent dialog appears on every launch until the agree button stores false under
        // IS_LOGIN.
        if (isFirstEnterApp()) {
            startDialog();
        }


        doUpate();
    }

    /**
     * 5秒后检查有没有登录返回
     */
    private void startLoginTimer() {
        // intervalRange(0, 5, 1, 1, SECONDS) emits five values, the first after 1 s and then one
        // per second, so onComplete fires about 5 s after subscribing.
        Observable.intervalRange(0, 5, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                        // Clearing disposable lets the next login click start a fresh timer.
                        // Resetting isLogging allows a retry even when the server never answered.
                        disposable = null;
                        isLogging = false;
                        if (!isLoginResult) {
                            ToastUtils2.i("未登录成功,请重新点击登录");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the disposable tells onClick that a timer is running and lets
                        // onDestroy cancel it.
                        disposable = d;
                    }
                });
    }

    /**
     * 注册重要提示
     */
    private void importantTip() {
        // Non-cancelable notice shown before registration. Continue clears both fields and opens
        // RegisterOneActivity, while cancel only closes the dialog.
        View dvc = LayoutInflater.from(this).inflate(R.layout.important_tip_view, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
        dialog.setView(dvc);
        dialog.setCancelable(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Width, dimming and both click listeners are set only when the window exists; otherwise
        // the dialog shows without working buttons.
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.5f;
            dialogWindow.setAttributes(layoutParams);
            TextView state = dvc.findViewById(R.id.state);
            TextView cancel = dvc.findViewById(R.id.cancel);
            TextView call = dvc.findViewById(R.id.tip_call);
            state.setText(getString(R.string.exceptional_account_prompt));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    password.setText("");
                    userName.setText("");
                    startActivity(RegisterOneActivity.class);
                }
            });
        }

    }

    private void doUpate() {
        Map<String, String> params = new HashMap<>();
        // The update check identifies the platform with device "1"; failures are ignored and leave
        // the login screen usable.
        params.put("device", "1");
        new CallLogHttpClient().post(ServerConfig.getInstance().getUpCheckUrl(),params, UpdataEntivity.class, new ResponseCallback() {

            @Override
            public void onSuccess(Object data) {
                if (data instanceof UpdataEntivity) {
                    UpdataEntivity.DataBean dataBean = ((UpdataEntivity) data).getData();
                    // The literal text "null" in info means no update data is available. Otherwise
                    // info is parsed as UpBean JSON.
                    if (!dataBean.getInfo().equals("null")) {
                        UpBean upBean = GsonUtils.fromJson(dataBean.getInfo(), UpBean.class);
                        long lastVersion = upBean.getCode();
                        // Prompts only when the server's code exceeds the installed version code;
                        // for example, 120 against 118 shows the dialog, while 118 against 118
                        // does nothing.
                        if(lastVersion > ChatUtils.getVersionCode()){
                            try {
                                // The local database is compressed before prompting; any exception
                                // is only printed, so the prompt still appears.
                                DatabaseBackup databaseBackup = new DatabaseBackup();
                                databaseBackup.compress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            StringBuffer buff = new StringBuffer().append("当前版本：" + ChatUtils.getVersionName() + "\n")
                                    .append("发现新版本：" + upBean.getVersions() + "\n")
                                    .append("更新内容：" + upBean.getContent() + "\n")
                                    .append("是否更新？");
                            NoAutoDismissDialog dialog = new NoAutoDismissDialog(LoginActivity.this);
                            dialog.build();
                            dialog.setTitle("软件更新");
                            dialog.setMessage(buff.toString());
                            dialog.setPositiveButton("更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.requestPermissions(LoginActivity.this, "更新下载应用需要文件存储权限", new PermissionUtils.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            // The dialog is dismissed only when
                                            // ApkDownloader.download returns true; otherwise it
                                            // stays open for another attempt.
                                            if (ApkDownloader.download(LoginActivity.this, getString(R.string.app_name), R.mipmap.log, upBean.getUrl())) {
                                                alertDialog.dismiss();
                                            }
                                        }
                                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                                }
                            });
                            alertDialog = dialog;
                            // When yxforce is "1", the dialog has no "later" button and cannot be
                            // cancelled, so the user must update to continue.
                            if (!"1".equals(upBean.getYxforce())) {
                                alertDialog.setNegativeButton("暂不更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                alertDialog.setCancelable(true);
                            } else {
                                alertDialog.setCancelable(false);
                            }
                            alertDialog.show();
                            //记录已提示更新的版本号
                            SpUtils.put(LoginActivity.this, "updateTipVersion", ChatUtils.getVersionCode());

                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
    /**
     * 新用户提示
     */
    private void startDialog() {
        // Consent dialog with two clickable agreement links; cancelling closes the app screen, and
        // agreeing stores the first-launch flag.
        View dvc2 = LayoutInflater.from(this).inflate(R.layout.start_dialog_layout, null, false);
        final AlertDialog dialog2 = new AlertDialog.Builder(this, R.style.DialogTheme).create();

        dialog2.setView(dvc2);
        dialog2.setCancelable(false);
        dialog2.show();
        //获取对话框对当前的窗口对象
        Window dialogWindow2 = dialog2.getWindow();
        if (dialogWindow2 != null) {
            //获取当前的Window的属性信息
            WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
            //对其设置宽度
            lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置背景变暗
            lp2.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            //设置变暗程度，1为全黑，0为不变暗
            lp2.dimAmount = 0.5f;
            //最后通过dialogWindow设置属性
            dialogWindow2.setAttributes(lp2);
            TextView startDetail = dvc2.findViewById(R.id.state);
            TextView cancel = dvc2.findViewById(R.id.cancel);
            TextView call = dvc2.findViewById(R.id.tip_call);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Spans 66–78 and 79–87 below are character offsets into this exact text, so editing
            // the text shifts what each clickable span covers.
            spannableStringBuilder.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《云信软件许可服务协议》和《云信隐私政策》内的所有条款，尤其是:\n" +
                    " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                    " 2. 约定我们的限制责任、免责条款;\n" +
                    " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                    "如您对以上协议有任何疑问，可通过人工客服或发邮件至service@mail.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("title","软件许可服务协议");
                    b.putString("url", "http://portal.example/rjxy.html");
                    startActivity(RegisterAgreementActivity.class,b);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorAccent));
                    ds.setUnderlineText(false);//去掉下划线
                }
            }, 66, 78, 0);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("title","隐私政策");
                    b.putString("url", "http://portal.example/ysxy.html");
                    startActivity(RegisterAgreementActivity.class,b);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorAccent));
                    ds.setUnderlineText(false);//去掉下划线
                }
            }, 79, 87, 0);

            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            startDetail.setMovementMethod(LinkMovementMethod.getInstance());
            startDetail.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining turns LocationHelper debug off and finishes without saving the
                    // flag, so the dialog returns on the next launch.
                    LocationHelper.getInstance().setDebug(LoginActivity.this, false);
                    dialog2.cancel();

                    LoginActivity.this.finish();
                }
            });
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Agreeing turns LocationHelper debug on and persists the flag, so
                    // isFirstEnterApp returns false afterwards.
                    LocationHelper.getInstance().setDebug(LoginActivity.this, true);
                    dialog2.cancel();
                    saveFirstEnterApp();
                }
            });
        }
    }

    /**
     * 存储新用户标识
     */
    private void saveFirstEnterApp() {
        SpUtils.put(this, IS_LOGIN, false);
    }

    /**
     * 获取新用户标识
     *
     * @return 是否首次进入
     */
    private boolean isFirstEnterApp() {
        // Default true means a fresh install, or cleared preferences, counts as a first launch.
        return (boolean) SpUtils.get(this, IS_LOGIN, true);
    }

    /**
     * 初始化EditText
     */
    private void initEditView() {
        // Each divider takes the accent color while its field has focus and reverts to the divider
        // color when focus leaves.
        userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dividePhone.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    dividePhone.setBackgroundColor(getResources().getColor(R.color.divide_color));
                }
            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dividePass.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    dividePass.setBackgroundColor(getResources().getColor(R.color.divide_color));
                }
            }
        });
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Login is enabled only when both fields have text. The password is trimmed for
                // this check, so a password made only of spaces keeps the button disabled.
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(password.getText().toString().trim())) {
                    login.setEnabled(false);
                } else {
                    login.setEnabled(true);
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are removed here. setText fires this watcher again with clean text, which
                // then takes the else branch and updates the button, and setSelection puts the
                // cursor back at the end.
                if (editable.toString().contains(" ")) {
                    ToastUtils2.i("密码中不能含有空格，已自动滤除空格。");
                    password.setText(editable.toString().replace(" ", ""));
                    password.setSelection(password.getText().toString().length());
                } else {
                    if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(userName.getText().toString().trim())) {
                        login.setEnabled(false);
                    } else {
                        login.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * 解析服务器下发的端口列表
     *
     * @param result 逗号分隔的端口
     */
    private void parseResult(String result) {
        // Stores the comma-separated list in ServerConfig and in "portArr" only when sipType is 1
        // or 2; empty input or any other type leaves both unchanged.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String[] temp = (result).split(",");
        int sipType = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
        if (sipType == 1) {
            ServerConfig.getInstance().setPorts(temp);
            SpUtils.put(BaseApp.getInstance(), "portArr", result);
        } else if (sipType == 2) {
            ServerConfig.getInstance().setPorts(temp);
            SpUtils.put(BaseApp.getInstance(), "portArr", result);
        }
    }


    @Override
    @OnClick({R.id.register, R.id.forget_pwd, R.id.login, R.id.alipayLogin, 2131296530, R.id.privacy_agreement,R.id.pwd_show_iv, R.id.phone_clear_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            // The timer starts only when none is running, so repeated taps within five seconds
            // share one timer.
            case R.id.login: // 登录按钮
                loginPwd("","","","","");
                if (disposable == null) {
                    startLoginTimer();
                }
                break;
            case R.id.alipayLogin: //支付宝一键登录
                aliLogin();
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call and
            // needs no call permission.
            case 2131296530: //客服电话
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri data = Uri.parse("tel:" + "10000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            // Both fields are cleared before NewPasswordActivity opens, and tag 1 is passed in the
            // bundle.
            case R.id.forget_pwd: // 忘记密码
                password.setText("");
                userName.setText("");
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                startActivity(NewPasswordActivity.class, bundle);
                break;
            case R.id.pwd_show: //显示隐藏密码
                // A selected icon means plain text was set last. Tapping it masks the password,
                // tapping again shows it, and each switch moves the cursor back to the end.
                if (pwdShowIv.isSelected()) {
                    pwdShowIv.setSelected(false);
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    password.setSelection(password.getText().toString().length());
                } else {
                    pwdShowIv.setSelected(true);
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    password.setSelection(password.getText().toString().length());
                }
                break;
            case R.id.phne_clear: //清空手机号
                userName.setText("");
                break;
            case R.id.register: //注册
                importantTip();
                break;
            case R.id.agreement_tv: //打开官网
                Uri uri = Uri.parse("http://portal.example");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }
    private void aliLogin(){
        // authV2 blocks until the user finishes authorizing, so it runs on its own thread and
        // posts the result map to handler.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2("", true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
    private void loginPwd(String code,String type,String name,String bizSeq,String idCardAuthData){
        // Checks run in order: both fields filled, a valid phone number, then at least six
        // password characters. For example, "12345" is rejected with the length toast and sends
        // nothing.
        mobileStr = userName.getText().toString().trim();
        pwdStr = password.getText().toString().trim();
        if (mobileStr.isEmpty() || pwdStr.isEmpty()) {
            ToastUtils2.i(getResources().getString(R.string.please_input_phone_or_pwd));
        } else {
            if (!ChatUtils.isValidPhone(mobileStr)) {
                ToastUtils2.i(getResources().getString(R.string.please_input_phone_or_pwd));
                return;
            }
            if (pwdStr.length() < 6) {
                ToastUtils2.i("密码不能少于6位");
            } else {

                // Falls back to a fixed label when the model or brand is empty, so the server
                // never receives an empty device description.
                if (TextUtils.isEmpty(DeviceInfoUtils.getSystemModel())) {
                    systemModel = "Android设备";
                } else {
                    systemModel = DeviceInfoUtils.getSystemModel();

                }
                //机器品牌
                if (TextUtils.isEmpty(DeviceInfoUtils.getDeviceBrand())) {
                    systemDeviceBrand = "Android设备";
                } else {
                    systemDeviceBrand = DeviceInfoUtils.getDeviceBrand();

                }
                // isLoginResult is cleared before the isLogging gate, so even a blocked tap marks
                // the answer as pending for the running timer.
                isLoginResult = false;
                if (!isLogging) {
                    isLogging = true;
                    mPresenter.login(mobileCode, this, mobileStr, pwdStr, code, systemModel, systemDeviceBrand,"",ip,type,name,bizSeq,idCardAuthData);
                }

            }
        }
    }

    // 处理双击返回键退出界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit the app. For example, presses at 10 000 ms and
            // 11 500 ms are 1 500 ms apart, which exits; a press at 12 500 ms would only show the
            // hint again and reset mExitTime.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils2.i(getString(R.string.once_again_back_click_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                BaseApp.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(LoginEntivity bean) {
        // Clears both login flags and re-enables the button before any storage, so a later failure
        // in loadInitData still leaves the screen usable.
        ToastUtils2.i("登录成功");
        isLoginResult = true;
        isLogging = false;
        login.setEnabled(true);
        BaseApp.imIpAfterReady = bean.getImServerUrl();

        SpUtils.putToken(this, bean.getToken());
        BaseApp.userId = bean.getUserId();
        // The map id is written only when it differs from the stored one, which avoids a redundant
        // preference write.
        String spImServerUrl = SpUtils2.getString3(BaseApp.sContext, "MY_MAP_ID", "MAP_ID");
        if (!TextUtils.equals(spImServerUrl, bean.getMapId())) {
            SpUtils2.putString(BaseApp.sContext, "MY_MAP_ID", "MAP_ID", bean.getMapId());
        }
        if (bean.getToken() != null && bean.getToken().length() > 0)
            SpUtils.putToken(BaseApp.getInstance(), bean.getToken());
        ChatUtils.loginState(this, true, 1);
        // The engineer and celebrity request flags are saved only when one of them is 1. The
        // stored entity is reused if present; otherwise a new one is created for this user id.
        if (bean.getIsReqEngineer() == 1 || bean.getIsReqCelebrity() == 1) {
            ReliableUserStarReqEntity reliableUserStarReqEntity = ReliableUserStarReqDao.getInstance().getUserStarReq();
            if (reliableUserStarReqEntity == null) {
                reliableUserStarReqEntity = new ReliableUserStarReqEntity();
                reliableUserStarReqEntity.setUserId(bean.getUserId());
            }
            reliableUserStarReqEntity.setUserReq(bean.getIsReqEngineer());
            reliableUserStarReqEntity.setUserStarReq(bean.getIsReqCelebrity());
            reliableUserStarReqEntity.save();
        }

        // The phone number goes through NumericCipher.decode with key "1", the counterpart of the
        // encode call that fills the field in onResume.
        loadInitData(bean.getUserId(), mobileCode, NumericCipher.decode(mobileStr, "1"), pwdStr, new ActionListener() {
            @Override
            public void onFinished(boolean success, int code, String message) {
                // Switches to the UI thread before starting activities or showing toasts. On
                // success it records the debug flag, opens MainActivity and closes this screen.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            startActivity(MainActivity.class);
                            SpUtils.put(BaseApp.getInstance(), "appAPIDomain", ServerConfig.getInstance().getDebugFlag());
                            finishActivity();
                        } else {
                            ToastUtils2.i(message);
                        }
                    }


                });
            }
        });

    }

    public void onUpdataSuccess(ValidateEntivity bean) {}

    public void onReadSuccess(ReadyEntivity entivity) {}

    public void onReadyError(ApiException errorMessage) {
        // Re-enables retry after a failure in the ready step and shows the server's display
        // message.
        isLogging = false;
        login.setEnabled(true);
        ToastUtils(errorMessage.getDisplayMessage());
    }

    @Override
    public void onError(ApiException errorMessage) {
        // Both flags and the button are reset first, so every error code leaves the screen ready
        // for another attempt.
        isLoginResult = true;
        isLogging = false;
        login.setEnabled(true);
        switch (errorMessage.getCode()) {
            case 2:
                ToastUtils2.i("此账户已被注销");
                break;
            case 3:
                //用户不存在
                ToastUtils2.i(getResources().getString(R.string.no_register_account));
                break;
            case 4:
            case 5:
                // Codes 4 and 5 open the socket if it is missing or closed, then send the
                // credentials to AutoResultActivity. Its result returns through onActivityResult
                // with request 1000 and retries login.
                if (BaseApp.client == null || !BaseApp.client.isOpen()) {
                    BaseApp.getInstance().initSocketAUto(InstallationId.getInstallationId(this));
                }


                Bundle b = new Bundle();
                b.putString("mobileStr", mobileStr);
                b.putString("pwdStr", pwdStr);
                startActivityForResult(AutoResultActivity.class, 1000, b);
                break;
            case -1:
                ToastUtils2.i(errorMessage.getDisplayMessage());
                break;
            // Code 6 offers registration and routes through the same notice as the register link.
            case 6:
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(this);
                alertDialogBuilder2.buildAlertView();
                alertDialogBuilder2.setTitle("通知");
                alertDialogBuilder2.setCancelable(false);
                alertDialogBuilder2.setMessage(errorMessage.getDisplayMessage());
                alertDialogBuilder2.setNegativeButton("取消", null);
                alertDialogBuilder2.setPositiveButton("注册", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        importantTip();

                    }
                });
                alertDialogBuilder2.show();
                break;
            case 40:
                //手机号格式错误
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                alertDialogBuilder.buildAlertView();
                alertDialogBuilder.setTitle("失败提示");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("手机数据格式错误");
                alertDialogBuilder.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialogBuilder.show();
                break;
            // All ban codes share one non-cancelable dialog showing the server's message.
            case 101:
            case 102:
            case 22:
            case 33:
            case 11:
            case 12:
                //封禁
                AlertDialogBuilder alertDialogBuilder1 = new AlertDialogBuilder(this);
                alertDialogBuilder1.buildAlertView();
                alertDialogBuilder1.setTitle("封禁提示");
                alertDialogBuilder1.setCancelable(false);
                alertDialogBuilder1.setMessage(errorMessage.getDisplayMessage());
                alertDialogBuilder1.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialogBuilder1.show();
                break;
            case 100:
                //版本更新
                showUpdateVersion(errorMessage.getDisplayMessage());
                break;
            default:
                //其他错误弹出提示框
                AlertDialogBuilder alertDialogBuilder0 = new AlertDialogBuilder(this);
                alertDialogBuilder0.buildAlertView();
                alertDialogBuilder0.setTitle("失败提示");
                alertDialogBuilder0.setCancelable(false);
                // The numeric error code is appended directly to the message, so code 57 with
                // "failed" reads "failed57".
                alertDialogBuilder0.setMessage(errorMessage.getDisplayMessage()+errorMessage.getCode());
                alertDialogBuilder0.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialogBuilder0.show();
                // The report sent through CallbackHelper includes the code, message, phone text
                // and device. With sipType 4 it names a fixed address; otherwise it builds the
                // address from the current host and port.
                if ((int) SpUtils.get(BaseApp.getInstance(), "sipType", 0) == 4) {
                    CallbackHelper.showMessage(errorMessage.getCode() + " " + errorMessage.getDisplayMessage() + " " + userName.getText().toString().trim() + "  203.0.113.10:19090 " + systemModel + systemDeviceBrand);
                }else {
                    CallbackHelper.showMessage(errorMessage.getCode() + " " + errorMessage.getDisplayMessage() + " " + userName.getText().toString().trim() + "  api." + ServerConfig.getInstance().getHost() + ServerConfig.getInstance().getPort() + " " + systemModel + systemDeviceBrand);
                }

                break;
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    public void showDlg(String message) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.buildAlertView();
        alertDialogBuilder.setTitle("通知");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        alertDialogBuilder.show();

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Static, so it holds no reference to the activity. A message with what == 1 carries the IP
     * lookup result under "result", which is copied into the static ip field.
     */
    private static class LoginHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                ip = result;
            }
        }
    }

    public void getPort() {
        HandlerUtils.requestPorts(new HandlerUtils.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // A reply is accepted only when it has at least three comma-separated parts and
                // the first three are all digits. For example, "8080,8081,8082" is stored, while
                // "a,1,2" or "8080,8081" is ignored.
                if (!TextUtils.isEmpty(result)) {
                    String[] ipPortArray = result.split(",");
                    if (ipPortArray.length >= 3) {
                        if (StringUtils.isDigits(ipPortArray[0])&& StringUtils.isDigits(ipPortArray[1])&& StringUtils.isDigits(ipPortArray[2])) {
                            parseResult(result);
                        }
                    }

                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchNetwork(SwitchNetworkEvent event) {
        // Runs on the main thread because EventBus delivers with ThreadMode.MAIN.
        switchNetwork();

    }

    private void switchNetwork() {
        // Each event advances sipType one step around the cycle 0→4→1→2→3→0. Types 1 and 2 request
        // ports and leave "portArr" unchanged, while the other types clear it. parseResult stores
        // ports only if sipType is 1 or 2 when the reply arrives.
        int netType = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
        if (netType == 3) {
            ServerConfig.getInstance().setHost("gateway.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 0);
            SpUtils.put(BaseApp.getInstance(), "portArr", "");
        } else if (netType == 0) {
            SpUtils.put(BaseApp.getInstance(), "sipType", 4);
            SpUtils.put(BaseApp.getInstance(), "portArr", "");
        } else if (netType == 1) {
            getPort();
            ServerConfig.getInstance().setHost("gateway.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 2);
        } else if (netType == 2) {
            getPort();
            ServerConfig.getInstance().setHost("portal.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 3);
        } else if (netType == 4) {
            ServerConfig.getInstance().setHost("portal.example");
            SpUtils.put(BaseApp.getInstance(), "sipType", 1);
            SpUtils.put(BaseApp.getInstance(), "portArr", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is disposed here so its onComplete cannot toast after the screen is gone.
        YunxinApplication.closeConnectAuto();
        if (null != disposable)
            if (!disposable.isDisposed())
                disposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills both fields from the stored current user. The mobile is encoded with key "1",
        // matching the decode call in onSuccess.
        UserEntivity userEntivity = ChatUtils.getCurrentUser();
        if (userEntivity != null) {
            userName.setText(NumericCipher.encode(userEntivity.getMobile(), "1"));
            password.setText(userEntivity.getPassword());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * 显示版本更新提示框
     */
    private void showUpdateVersion(String msg) {
        // Shown for error code 100. It downloads from a fixed address once storage permission is
        // granted, and it is stored in alertDialog just like the dialog built in doUpate.
        NoAutoDismissDialog dialog = new NoAutoDismissDialog(this);
        dialog.build();
        dialog.setTitle("软件更新");
        dialog.setMessage(msg);
        dialog.setPositiveButton("更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestPermissions(LoginActivity.this, "更新下载应用需要文件存储权限", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ApkDownloader.download(LoginActivity.this, getString(R.string.app_name), R.mipmap.log, "https://download.example:2025/app.apk");
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
        alertDialog = dialog;
        alertDialog.show();
    }
}
