/*
 * Runs the last step of account creation. It takes the phone number, code and flags from the
 * intent, collects a nickname, password, optional referrer, avatar and a sex choice, then
 * registers, logs in and opens the main screen. judgeDataEntire checks the input and asks for the
 * sex choice. A non-empty referrer first goes through the presenter's emptyCheck and a recommender
 * dialog. uploadImage then uploads the avatar on a worker thread, or skips the upload, and posts
 * the URL as HEAD_IMG_URL to handler, whose handleMessage checks the input again and calls doReg.
 * On success onRegisterSuccess saves the user and logs in, and onSuccess stores the token and
 * loads initial data before switching to MainActivity.
 */
package com.yx.talk.view.activitys.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.utils.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DeviceInfoUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.FileUtils;
import com.base.baselib.utils.HandlerUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.InstallationId;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.callbacks.ResultCallback;
import com.base.baselib.utils.prefs.PreferenceStore;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.talk.R;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.LoginRegisterView;
import com.yx.talk.presenter.RegisterPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.widgets.dialog.MyCommonDlg;
import com.yx.talk.widgets.popup.InputPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.voiceengine.BuildInfo;

/**
 * Implements Handler.Callback so the avatar upload result comes back through handleMessage, and
 * InputPopupWindow.InputListener so picture-code actions in mPopup reach the presenter.
 */
@EventBusRegistered
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements LoginRegisterView, Handler.Callback, InputPopupWindow.InputListener {

    /**
     * Request code that gotoPhoto passes to the image selector; onActivityResult reads the chosen
     * paths under this code from the select_result extra.
     */
    public static final int CHOSE_IMG = 101;
    /**
     * Message what that carries the avatar URL from uploadImage to handleMessage; the URL is an
     * empty string when no image was picked.
     */
    private final static int HEAD_IMG_URL = 1001;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.referrer)
    EditText referrer;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.pre_v_back)
    View preVBack;
    /**
     * Path of the first image returned for CHOSE_IMG; the 3333 result branch also loads from it.
     */
    private String choesimgpath;
    /**
     * Avatar file set by each successful onActivityResult branch; uploadImage sends it only when
     * haveImg is true.
     */
    private File photoFile;
    private Uri imageUri;
    private String countryStr;
    /**
     * Built with this activity as callback while the activity is being constructed, so it is bound
     * to that thread's looper and handleMessage runs there, not on the upload thread.
     */
    private Handler handler = new Handler(this);
    private String userId;
    private String phoneNumStr;
    private String mobileStr = "+86";
    private String authCodeString;
    /**
     * Becomes true once an avatar has been picked; while it is false, uploadImage skips the upload
     * and registers with an empty head URL.
     */
    private boolean haveImg;
    private String headImgUrl = "";
    private String systemModel;
    private String systemDeviceBrand;
    private boolean isStatus = false;
    private InputPopupWindow mPopup;
    private String firMoble = "";
    private int callPhone = 1;
    private int isCallStatus = 1;
    private List<String> mList;
    /**
     * Stays 0 until the sex dialog answers, then becomes the chosen index plus one, so the first
     * option gives 1 and the second gives 2.
     */
    private int sex = 0;
    private boolean isCMCCPhoneCheck;
    private String info;
    private String realName = "";
    /**
     * Passed to doReg as coinId; keeps "6" unless the intent carries an authState extra.
     */
    private String authState = "6";
    /**
     * Used by the recommender dialog's confirm button, so registration continues only after the
     * referrer has been shown to the user.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            uploadImage(photoFile);
        }
    };
    /**
     * Static, so one value is shared across instances; IpHandler fills it and it stays null until
     * the first answer arrives; login receives it as is.
     */
    private static String ip;
    private IpHandler mHandler;

    /**
     * Calls the registration endpoint directly and hands the result to onRegisterSuccess; both
     * success and failure dismiss the loading dialog.
     */
    private void doReg(String headUrl, String mobile, String pwd,
                       String nickname, String validCode, String invitCode, String sex, String userName, String coinId) {
        // When isCMCCPhoneCheck is true the code sent is the MD5 of phoneNumStr with "000"
        // appended, and validCode is ignored; the subscription is disposed at ON_DESTROY, so no
        // callback reaches a destroyed activity.
        YunxinService.getInstance()
                .doReg(mobile, pwd,
                        isCMCCPhoneCheck ? Md5Utils.md5(phoneNumStr + "000") : validCode, headUrl, nickname,
                        BuildInfo.getDeviceModel(), BuildInfo.getBrand(),
                        InstallationId.getInstallationId(ChatUtils.context), "3",
                        "3", sex, coinId, info, userName)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ImFriendEntivity>(){
                    @Override
                    protected void onApiError(ApiException error) {
                        hideLoading();
                        isResisting = false;
                        register.setEnabled(true);
                        ToastUtils.showShort(error.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ImFriendEntivity friendResponse) {
                        hideLoading();
                        onRegisterSuccess(friendResponse, mobile, pwd);
                    }
                });
    }

    /**
     * 获取权限
     */
    private void getPersimmions() {
        // Asks for camera and external storage access with a rationale text; the photo picker
        // opens only from onGranted, so a refusal leaves the avatar unchanged.
        PermissionUtils.requestPermissions(this, "上传头像需要相册或相机和存储权限,用于读取照片和拍摄存储照片", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Opens a single-choice selector with camera and preview enabled; the result comes back in
     * onActivityResult under CHOSE_IMG.
     */
    private void gotoPhoto() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(true);
        builder.setSingle(true);
        builder.canPreview(true);
        builder.start(this, CHOSE_IMG);
    }

    private void judgeDataEntire() {
        // With no network the method returns at once and shows no dialog.
        if (!ChatUtils.checkNetwork(this)) return;
        final String nickStr = nick.getText().toString().trim();
        String phone = phoneNumStr;
        String password = pwd.getText().toString().trim();
        // Checks run in this order and stop at the first failure with a toast: empty nickname,
        // nickname over 10 characters, empty phone, empty password, password under 6 characters;
        // lengths count the trimmed text, so "  abc  " counts as 3.
        if ("".equals(nickStr)) {
            ToastUtils(getResources().getString(R.string.nickname_not_empty));
            return;
        }
        if (nickStr.length() > 10) {
            ToastUtils(getResources().getString(R.string.the_name_cannot_exceed));
            return;
        }
        if ("".equals(phone)) {
            ToastUtils(getResources().getString(R.string.phone_num_not_empty));
            return;
        }
        if ("".equals(password)) {
            ToastUtils(getResources().getString(R.string.pwd_not_empty));
            return;
        }
        if (password.length() < 6) {
            ToastUtils(getResources().getString(R.string.password_greater_than_six));
            return;
        }
        // The sex choice comes first; the callback receives the picked index as an Integer.
        new MyCommonDlg(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // Example: picking the second option passes 1, so sex becomes 2 and is later sent
                // as "2".
                sex = (Integer) result + 1;
                // A filled-in referrer is verified first; upload and registration then continue
                // from the recommender dialog instead of here.
                if (!referrer.getText().toString().trim().equals("")) {
                    showAffirmDialog();
                    return;
                }
                // isResisting keeps a second tap from starting another upload while one is in
                // progress.
                if (!isResisting) {
                    uploadImage(photoFile);
                }
            }
        }, "男", "女").show(getSupportFragmentManager());
    }

    private void register(String loginName, String password, String nickname,
                          String phoneNum, String code, String userName, String status) {
        // Maps the phone-check flag to "1" or "0", and passes the password in two argument
        // positions of the presenter call.
        String ismobile = isCMCCPhoneCheck ? "1" : "0";
        mPresenter.register(loginName, password, password, nickname, phoneNum, code, ismobile, userName, status);
        // registerCheck is stored as true as soon as the request is sent, before any result
        // arrives.
        SpUtils.put(this, "registerCheck", true);
    }

    private void showAffirmDialog() {
        if (!ChatUtils.checkNetwork(this)) return;
        String referrerStr = referrer.getText().toString().trim();
        // Sends the trimmed referrer text as both arguments of emptyCheck; the network check means
        // no request is made while offline.
        mPresenter.emptyCheck(referrerStr, referrerStr);
    }

    /**
     * Shows a non-cancellable agreement dialog with two clickable links; declining closes this
     * activity, and accepting marks the app as entered and opens MainActivity.
     */
    private void startDialog() {
        //加载dialog的布局
        View mView = LayoutInflater.from(this).inflate(R.layout.item_protocol_dialog, null, false);
        AlertDialog mDialog = new AlertDialog.Builder(this, R.style.CsutomDialog).create();
        mDialog.setView(mView);
        // Combined with the confirm and cancel handlers, this forces an explicit choice before the
        // dialog goes away.
        mDialog.setCancelable(false);//设置点击对话框以外的部分不会使对话框消失。
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {//这里设置宽度充满
            // Widens the window to full width and dims the screen behind it by half; this is done
            // after show so the window attributes exist.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            dialogWindow.setAttributes(params);
            TextView tvAgreement = (TextView) mView.findViewById(R.id.tv_agreement);
            TextView tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) mView.findViewById(R.id.tv_confirm);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，" +
                    "在您使用我们的产品前，请务必审慎阅读《悦聊软件许可服务协议》和《悦聊隐私政策》内的所有条款，尤其是:\n" +
                    " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                    " 2. 约定我们的限制责任、免责条款;\n" +
                    " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                    "如您对以上协议有任何疑问，可通过人工客服或发邮件至service@help.example与我们联系。" +
                    "您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，" +
                    "请点击“同意”，开始使用我们的产品和服务!");
            // The span covers characters 66 to 78 of the text appended above and opens the
            // agreement page in RegisterAgreementActivity; changing the text moves which
            // characters are clickable.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "软件许可服务协议");
                    bundle.putString("url", "http://docs.example/rjxy.html");
                    startActivity(RegisterAgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorAccent));
                    // 显示样式，是否下划线显示 true 显示，false 不显示
                    ds.setUnderlineText(false);
                }
            }, 66, 78, 0);
            // The second span covers characters 79 to 87 and opens the privacy page; the same
            // offset rule applies.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    bundle.putString("url", "http://docs.example/ysxy.html");
                    startActivity(RegisterAgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorAccent));
                    // 显示样式，是否下划线显示 true 显示，false 不显示
                    ds.setUnderlineText(false);
                }
            }, 79, 87, 0);
            // Without LinkMovementMethod the TextView ignores taps on the ClickableSpans.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreement.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                    finish();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                    ChatUtils.markNotFirstEnter();
                    startActivity(MainActivity.class);
                }
            });
        }
    }

    /**
     * True while an upload or registration is in progress; judgeDataEntire reads it, and the
     * failure paths of handleMessage and doReg reset it.
     */
    private boolean isResisting = false;

    /**
     * Shows the loading dialog, then reaches handleMessage with HEAD_IMG_URL either after a
     * worker-thread upload or at once with an empty URL.
     */
    private void uploadImage(File photoFile) {
        isResisting = true;
        LoadingDialogManager.getInstance().showWithMessage(this, "注册中...");
        if (haveImg) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The flag is cleared as soon as the worker starts, not when the upload ends.
                    isResisting = false;
                    // Runs the blocking upload off the main thread and gets a JSON string back,
                    // which is parsed below.
                    String string = FileTransfer.uploadChatFile(photoFile, "", ChatUtils.getCurrentUserId(), false);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String code = jsonObject.getString("code");
                        // Only code "1" counts as success; the first element of data is the stored
                        // URL, so {"code":"1","data":["u"]} yields "u".
                        if (code.equals("1")) {
                            LoadingDialogManager.getInstance().dismiss();
                            JSONArray array = jsonObject.getJSONArray("data");
                            String newHeadUrl = array.getString(0);
                            Message msg = handler.obtainMessage();
                            msg.what = HEAD_IMG_URL;
                            msg.obj = newHeadUrl;
                            handler.sendMessage(msg);
                        } else {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils(getResources().getString(R.string.upload_pic_failed));
                            // A non-success code closes the activity, while a JSON parse error
                            // only shows a toast and leaves the screen open.
                            finishActivity();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.upload_pic_failed));
                    }
                }
            }.start();
        } else {
            // Without an avatar the same message is posted with an empty URL, so registration
            // continues with no head image.
            Message msg = handler.obtainMessage();
            msg.what = HEAD_IMG_URL;
            msg.obj = "";
            handler.sendMessage(msg);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.view_activity_register;
    }

    @Override
    public void onError(ApiException throwable) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before any handler in this activity calls
        // mPresenter.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.register));
        countryStr = getString(R.string.china);
        mHandler = new IpHandler();
        // Starts the address lookup; the answer lands in IpHandler and fills the static ip used at
        // login.
        HandlerUtils.requestIp(mHandler, this);
        // Values from the previous screen; phoneNumStr is sent to the server as is and only
        // decoded for local storage and display.
        phoneNumStr = getIntent().getStringExtra("phoneNumStr");
        authCodeString = getIntent().getStringExtra("authCodeString");
        info = getIntent().getStringExtra("info");
        isCMCCPhoneCheck = getIntent().getBooleanExtra("isCMCCPhoneCheck", false);
        realName = getIntent().getStringExtra("name");
        if (getIntent().hasExtra("authState")) {
            authState = getIntent().getStringExtra("authState");
        }
        mPopup = new InputPopupWindow(this);
        // Warns when the password field loses focus while holding 1 to 5 characters; an empty
        // field gets no warning.
        pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String pwds = pwd.getText().toString().trim();
                    if (!TextUtils.isEmpty(pwds) && pwds.length() < 6) {
                        ToastUtils(getResources().getString(R.string.password_greater_than_six));
                    }
                }

            }
        });
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 检测editable 中是否含有空格
                if (s.toString().contains(" ")) {
                    // 删除所输入的空格
                    ToastUtils("密码中不能含有空格，已自动滤除空格。");
                    // Removes every space and moves the cursor to the end; setText triggers this
                    // watcher again, but the new text has no spaces, so it stops after one pass.
                    pwd.setText(s.toString().replace(" ", ""));
                    // 设置删除之后的新的光标所在位置
                    pwd.setSelection(pwd.getText().toString().length());
                }
            }
        });
        // Routes the popup's save and refresh actions to onBtnSaveListener and onTxtHuanListener.
        mPopup.setmItemClickListener(this);
    }

    @Override
    public void onPigCodeSuccess(ValidateEntivity response) {
        // The server returns the picture code as Base64 text, which is decoded into a bitmap for
        // the popup.
        mPopup.setPreviewBitmap(BitmapUtils2.decodeBase64(response.getInfo()));
    }

    @Override
    public void onCeckPigSuccess(ValidateEntivity response, String mobile) {
    }

    public void checkPhoneError(ApiException throwable) {
    }

    public void checkPhoneSuccess(ValidateEntivity response) {
    }

    public void onGetNotifyverficationError(ApiException throwable, String role) {
    }

    public void onGetNotifyverficationSuccess(ValidateEntivity response, String role) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so any earlier avatar is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Each branch loads the image into headImg, sets photoFile and marks haveImg; a
                // failure only logs the exception and leaves the flags unchanged.
                case 3333://相册或者相机
                    try {
                        ImageLoader.loadFile(this, choesimgpath, headImg);
                        photoFile = new File(choesimgpath);
                        haveImg = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 77://相册
                    try {

                        // Decodes a scaled bitmap from the returned Uri and saves it to the
                        // resolved path, so the uploaded file is the scaled copy.
                        Uri localUri = data.getData();
                        Bitmap bitmap = null;
                        bitmap = BitmapUtils.decodeScaledUri(this, localUri);

                        String imagePath = ChatUtils.getFilePathFromUri(getApplicationContext(), localUri);
                        ImageLoader.loadPath(this, imagePath, headImg);
                        photoFile = BitmapUtils.saveBitmap(bitmap, imagePath);
                        haveImg = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 66://照相
                    // Resolves imageUri to a path, then scales the file and saves the result over
                    // that path.
                    String path = ChatUtils.getFilePathFromUri(this, imageUri);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapUtils.decodeScaledFile(path);
                        photoFile = BitmapUtils.saveBitmap(bitmap, path);
                        ImageLoader.loadPath(this, path, headImg);
                        haveImg = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CHOSE_IMG://相册或者相机
                    // Only the first selected path is used; an empty list changes nothing, and a
                    // missing file only shows a toast.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    if (list.size() > 0) {
                        choesimgpath = list.get(0);
                        String s = "返回的路径s==" + choesimgpath;
                        File f = new File(choesimgpath);
                        if (f.exists()) {
                            ImageLoader.loadFile(this, choesimgpath, headImg);
                            photoFile = new File(choesimgpath);
                            haveImg = true;
                        } else {
                            ToastUtils(getResources().getString(R.string.file_not_exist));
                        }
                    }
            }
        }

    }

    //获取验证码
    protected void getValidateNum(final String phoneNum) {
        // BaseApp.code_flag chooses the variant of the code request; onGetValidateNumError
        // switches it from 1 to 2 for later calls.
        mPresenter.requestValidateNum(phoneNum,
                "SMS_REGISTER_CONTENT", BaseApp.code_flag);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HEAD_IMG_URL:
                headImgUrl = (String) msg.obj;
                final String nickStr = nick.getText().toString().trim();
                String phone = phoneNumStr;
                String password = pwd.getText().toString().trim();
                String code = authCodeString;
                String referrerCode = referrer.getText().toString().trim();
                if ("".equals(nickStr)) {
                    ToastUtils(getResources().getString(R.string.nickname_not_empty));
                    isResisting = false;
                    return false;
                }
                if (nickStr.length() > 10) {
                    ToastUtils(getResources().getString(R.string.the_name_cannot_exceed));
                    isResisting = false;
                    return false;
                }
                // Unlike judgeDataEntire, an empty phone or empty password is not checked again;
                // only length is checked here.
                if (password.length() < 6) {
                    ToastUtils(getResources().getString(R.string.password_greater_than_six));
                    isResisting = false;
                    return false;
                }
                // Arguments map as: phone to mobile, authCodeString to validCode, referrer to
                // invitCode, sex as a string, realName to userName, authState to coinId.
                doReg(headImgUrl, phone, password, nickStr, code, referrerCode, sex + "", realName, authState);
                break;
        }
        // Returns false in every case, so the message is never reported as handled.
        return false;
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.head_img, R.id.register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.u17_common_pink_btn:
                judgeDataEntire();
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.iv_head:
                getPersimmions();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 接收获取到的 IP 地址
    private static class IpHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ip = msg.getData().getString("result");
                    break;
                default:
                    break;
            }
        }
    }

    public void onGetUserByIdSuccess(ImFriendEntivity response) {
        // Shows the recommender's name, id and mobile with labels; its confirm button closes the
        // dialog and continues registration through clickListener.
        View mView = LayoutInflater.from(this).inflate(R.layout.farther_mation, null);
        TextView sureBtn, nameTv, idTv, moblT;
        sureBtn = mView.findViewById(R.id.pic_dismiss);
        nameTv = mView.findViewById(R.id.tv_name);
        idTv = mView.findViewById(R.id.tv_id);
        moblT = mView.findViewById(R.id.tv_mobel);
        Dialog mDialog = new Dialog(this, R.style.login_dialog);
        mDialog.setContentView(mView);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                clickListener.onClick(v);
            }
        });
        nameTv.setText(getString(R.string.recommender_name) + response.getRealName());
        idTv.setText(getString(R.string.recommender_no) + response.getId());
        moblT.setText(getString(R.string.recommender_phone) + response.getMobile());
        mDialog.show();

    }

    public void onGetUserByIdError(ApiException throwable) {
        // The text view id comes from another library's R class, so the layout must contain a view
        // with that id.
        View mView = LayoutInflater.from(this).inflate(R.layout.loding_mation, null);
        TextView textView = mView.findViewById(com.kwad.sdk.R.id.text);
        textView.setText(R.string.query_error);
        Dialog mDialog = new Dialog(this, R.style.login_dialog);
        mDialog.setContentView(mView);
        mDialog.show();

    }

    @Override
    public void onSuccess(LoginEntivity response) {
        BaseApp.imIpAfterReady = response.getImServerUrl();
        SpUtils.putToken(this, response.getToken());
        BaseApp.userId = response.getUserId();
        // The map id is written only when it differs from the stored value, which defaults to
        // "MAP_ID".
        if (!TextUtils.equals(SpUtils2.getString(BaseApp.sContext,
                "MY_MAP_ID", "MAP_ID"), response.getMapId())) {
            SpUtils2.putString(BaseApp.sContext, "MY_MAP_ID",
                    "MAP_ID", response.getMapId());
        }
        // Writes the token again through the application context when it is non-empty.
        if (!TextUtils.isEmpty(response.getToken())
                && response.getToken().length() > 0) {
            SpUtils.putToken(BaseApp.getInstance(), response.getToken());
        }
        ChatUtils.loginState(this, true, 1);
        // The phone is decoded before it goes to loadInitData; onFinished is wrapped in
        // runOnUiThread so the screen change or toast runs on the main thread whatever thread
        // reports it.
        loadInitData(response.getUserId(), mobileStr, (NumericCipher.decode(phoneNumStr, "1")),
                pwd.getText().toString().trim(), new ActionListener() {
                    @Override
                    public void onFinished(boolean success, int code, final String des) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    startActivity(MainActivity.class);
                                    finishActivity();
                                } else {
                                    ToastUtils2.show(des);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onBtnSaveListener(String pigCode) {
        // Both picture-code calls use firMoble, which starts as an empty string.
        mPresenter.checkPigCode(firMoble, pigCode);
    }

    @Override
    public void onTxtHuanListener() {
        mPresenter.requestPigCode(firMoble);
    }

    @Override
    public void onGetValidateNumSuccess(ValidateEntivity response) {

    }

    @Override
    public void onGetValidateNumError(ApiException throwable) {
        // After a failed code request with flag 1, later requests use flag 2; any other value is
        // left unchanged.
        if (BaseApp.code_flag == 1) BaseApp.code_flag = 2;
    }

    public void onReadSuccess(ReadyEntivity response) {
    }

    public void onReadyError(ApiException throwable) {
        ToastUtils(throwable.getDisplayMessage());
    }

    @Override
    public void onRegisterError(ApiException throwable) {
        // Dismisses the loading dialog and shows the server's message; isResisting and the button
        // state stay as they are.
        LoadingDialogManager.getInstance().dismiss();
        ToastUtils(throwable.getDisplayMessage());
    }

    @Override
    public void onRegisterSuccess(ImFriendEntivity response, String mobile, String pwd) {
        LoadingDialogManager.getInstance().dismiss();
        ToastUtils(getResources().getString(R.string.register_success));
        register.setEnabled(false);
        register.setOnClickListener(null);
        userId = response.getId() + "";
        // The decoded number is stored on the user and in the saved login, while the raw value is
        // kept in the newregister store and sent to login.
        response.setMobile(NumericCipher.decode(mobile, "1"));
        ChatUtils.saveLoginUser(response, mobileStr,
                NumericCipher.decode(mobile, "1"), pwd);
        PreferenceStore preferenceStore = new PreferenceStore(this, "newregister");
        preferenceStore.setString("newregister", mobile);
        // An empty model or brand falls back to a fixed label, so login always receives a
        // non-empty device description.
        if (TextUtils.isEmpty(DeviceInfoUtils.getSystemModel())) {
            systemModel = "Android设备";
        } else {
            systemModel = DeviceInfoUtils.getSystemModel();
        }
        if (TextUtils.isEmpty(DeviceInfoUtils.getDeviceBrand())) {
            systemDeviceBrand = "Android设备";
        } else {
            systemDeviceBrand = DeviceInfoUtils.getDeviceBrand();
        }
        // Logs in with the raw phoneNumStr and the static ip; the result arrives in onSuccess or
        // the presenter's error path.
        mPresenter.login(mobileStr,
                this, phoneNumStr,
                pwd, "", systemModel, systemDeviceBrand, "",
                ip);
    }
}
