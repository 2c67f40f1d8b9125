/*
 * Runs a real-name verification screen. On creation it asks the server for the user's current
 * verification and, based on the reply, shows the record locked, prefills a rejected record for
 * resubmission, or leaves the form open. The user captures two ID card photos with the camera, and
 * each is uploaded on a background thread. The returned URLs reach the UI thread through the
 * Handler, which also runs the 60-second countdown on the SMS code button. Submitting checks the
 * form, the ID number, the login password and both photo URLs, then passes encoded values to the
 * presenter, whose callbacks report success or map error codes to messages. authType, selectType
 * and the two photo URL fields are the state these paths share.
 */
package com.yx.talk.view.activitys.user;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.queryAuthModel;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.IdCardValidator;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.StringCodec;
import com.bytedance.gromore.R;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AuthUpdateView;
import com.yx.talk.presenter.AuthCheckPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.login.CountrySelectActivity;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AutoCheckActvity extends BaseMvpActivity<AuthCheckPresenter> implements AuthUpdateView, Handler.Callback {

    /**
     * Request code for the image picker; onActivityResult sends that result to the photo branch.
     */
    public static final int CHOSE_IMG = 101;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.username_ed)
    EditText usernameEd;
    @BindView(R.id.countryCode_id)
    TextView countryCode;
    @BindView(R.id.phoneNumber_id)
    EditText phoneNumber;
    @BindView(R.id.authCode_id)
    EditText authCode;
    @BindView(R.id.getSignId)
    TextView getSign;
    @BindView(R.id.docheckid)
    Button docheck;
    @BindView(R.id.idcard_id)
    EditText idcard;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.country_id)
    TextView country;
    @BindView(R.id.headImg)
    NiceImageView headImg;
    @BindView(R.id.headImg2)
    NiceImageView headImg2;
    @BindView(R.id.pwd_ed)
    EditText pwd_ed;
    /**
     * Request code for the country picker, whose result fills both the country name and the dial
     * code views.
     */
    public static final int REQUEST_COUNTRY = 1000;
    private String choesimgpath;
    private String countryStr;
    /**
     * Dial code shown beside the phone field, replaced by the picker's mobileCode extra.
     */
    private String mobileStr = "+86";
    private File headImgFile;
    /**
     * Message code that carries an uploaded photo URL from the upload thread to handleMessage.
     */
    public static final int HEAD_IMG_URL = 1005;
    /**
     * Photo slot that the next capture fills: 0 means headImg and idcard_front, any other value
     * headImg2 and idcard_back. It is read again when the upload reply arrives, so it must not
     * change between the pick and that reply.
     */
    private int selectType = 0;

    /**
     * Server URLs of the two uploaded photos; updateAuth refuses to submit while either is null,
     * and a code-4 query reply prefills both.
     */
    private String idcard_front, idcard_back;

    /**
     * Verification status: 2 until queryAuth answers, then 1 on success or the query's error code;
     * values 1 and 3 block the photo pickers.
     */
    private int authType = 2;

    /**
     * inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without allocating
     * pixels; if the file can't be decoded, both come back as -1.
     */
    public static int[] getImageWidthHeight(String imgPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        return new int[]{width, height};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_auth_check;
    }

    /**
     * Seconds left on the code button's countdown, restored to 60 when it runs out.
     */
    private int timeNum = 60;
    private static final int TIME_SUB = 1001;
    /**
     * Built with this activity as its Callback on the thread that creates the activity, so
     * handleMessage runs on the UI thread even for messages sent from the upload thread.
     */
    private Handler handler = new Handler(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AuthCheckPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.real_name_text));
        // The status query runs on every creation, and its reply decides whether the form stays
        // editable.
        queryAuth();
    }

    private void getPersimmions() {
        // Below API 23 permissions are granted at install time, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (PermissionRequest.isGranted(this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                gotoPhoto();
            } else {
                PermissionRequest request = PermissionRequest.with(this);
                request.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                request.request(new PermissionCallback() {
                    // called when permissions are denied
                    @Override
                    public void onDenied(List<String> foreverDenied, boolean finalState) {
                        if (finalState) {
                            normalDialog();
                        } else {
                            ToastUtils("获取权限失败");
                        }
                    }

                    // called when permissions are granted
                    @Override
                    public void onGranted(List<String> grantedPermission, boolean finalState) {
                        if (finalState) {
                            gotoPhoto();
                        } else {
                            normalDialog();
                        }
                    }
                });
            }
        } else {
            gotoPhoto();
        }
    }

    private void getValidateNum(String phoneNumber) {
        // The code type and BaseApp.code_flag are passed as they are; onError may change code_flag
        // from 1 to 2 before the next request.
        mPresenter.sendValidateCode(phoneNumber, "SMS_AUTH_CONTENT", BaseApp.code_flag);
    }

    /**
     * The two numeric ids choose the photo slot: the first sets selectType to 0 and the second to
     * 1. Both are ignored once authType is 1 or 3.
     */
    @Override
    @OnClick({R.id.pre_v_back, R.id.country_id, R.id.countryCode_id, R.id.getSignId, R.id.docheckid, 2131298159, 2131298160})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.country_id:
            case R.id.countryCode_id:
                startActivityForResult(CountrySelectActivity.class, REQUEST_COUNTRY);
                break;
            case R.id.getSignId:
                String phoneStr = phoneNumber.getText().toString().trim();
                boolean regexStr = ChatUtils.isValidPhone(phoneStr);
                // An empty phone field does nothing. An invalid number shows a toast and returns
                // before the button is disabled.
                if (phoneStr.length() > 0) {
                    if (!regexStr) {
                        String s = "phone==" + phoneStr;
                        ToastUtils(getResources().getString(R.string.format_phone_zh));
                        return;
                    }
                    // The button is disabled and the first tick is scheduled before the request
                    // goes out, so the countdown runs whatever the send result.
                    getSign.setEnabled(false);
                    getSign.setText(timeNum + "s");
                    getSign.setTextColor(getResources().getColor(R.color.gray));
                    handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
                    getValidateNum(phoneStr);
                }
                break;
            case R.id.docheckid:
                if (isReady()) {
                    updateAuth();
                }
                break;
            case 2131298159:
                if (authType != 1 && authType != 3) {
                    selectType = 0;
                    getPersimmions();
                }
                break;
            case 2131298160:
                if (authType != 1 && authType != 3) {
                    selectType = 1;
                    getPersimmions();
                }
                break;
        }
    }

    /**
     * Checks for empty fields in a fixed order (password, name, ID number), then checks the length
     * limits of 15 for the name and 20 for the ID number. Only the first failure is shown.
     */
    private boolean isReady() {
        if ("".equals(pwd_ed.getText().toString())) {
            ToastUtils("登录密码不能为空");
            return false;
        } else if ("".equals(usernameEd.getText().toString())) {
            ToastUtils(getResources().getString(R.string.name_str));
            return false;
        } else if ("".equals(idcard.getText().toString())) {
            ToastUtils(getResources().getString(R.string.idcard_str));
            return false;
        } else if (usernameEd.length() > 15) {
            ToastUtils("昵称长度不能大于15");
            return false;
        } else if (idcard.length() > 20) {
            ToastUtils("身份证号长度不能大于20");
            return false;
        }
        return true;
    }

    /**
     * 调用实名认证
     */

    private void updateAuth() {
        // With no network the submit stops before any field is read.
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }
        String nameStr = usernameEd.getText().toString().trim();
        String phoneStr = phoneNumber.getText().toString().trim();
        String authCodeStr = authCode.getText().toString().trim();
        String countryCodeStr = countryCode.getText().toString().trim();
        String idcardStr = idcard.getText().toString().trim();
        String pwdStr = pwd_ed.getText().toString().trim();
        // Upper-casing is done before both validation and encoding, so they see the same text.
        idcardStr = idcardStr.toUpperCase();


        // A non-empty message from the validator stops the submit and shows that text; an
        // exception thrown by the validator is only logged, and the submit continues.
        try {
            String error = IdCardValidator.validate(idcardStr);
            if (!"".equals(error)) {
                ToastUtils(error);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String password = ChatUtils.getCurrentUser().getPassword();
        // The typed password is accepted if it equals the stored value as typed or after
        // Md5Utils.md5.
        if (!pwdStr.equals(ChatUtils.getCurrentUser().getPassword()) && !Md5Utils.md5(pwdStr).equals(ChatUtils.getCurrentUser().getPassword())) {
            ToastUtils("登录密码不正确");
            return;
        }
        // Each URL is set by a successful upload or by a code-4 query reply; a capture whose
        // upload failed leaves its slot null.
        if (idcard_front == null) {
            ToastUtils("请上传身份证正面");
            return;
        }
        if (idcard_back == null) {
            ToastUtils("请上传身份证反面");
            return;
        }


        String userId = ChatUtils.getCurrentUserId();

        // The ID number is encoded with the same "2" argument that queryAuth later uses to decode
        // it.
        idcardStr = NumericCipher.encode(idcardStr, "2");

        // The phone, code and country values are cleared, so the presenter gets empty strings for
        // them whatever was typed.
        phoneStr = "";
        authCodeStr = "";
        countryCodeStr = "";


        // The name goes through StringCodec.encode, the mirror of the decode used when queryAuth
        // fills the form.
        mPresenter.updateAuth(StringCodec.encode(nameStr), userId, idcardStr, phoneStr, authCodeStr, "1", idcard_front, idcard_back);

    }


    @Override
    public void onUpdateAuthSuccess(ValidateEntivity baseModel, String realName, String idNo) {
        ToastUtils(baseModel.getInfo());
        finishActivity();
    }

    @Override
    public void onUpdateAuthError(ApiException apiException) {
        // Codes 0, 2 and 3 each map to a toast; any other code shows nothing.
        switch (apiException.getCode()) {
            case 0:
                ToastUtils(getResources().getString(R.string.phone_used));
                break;
            case 2:
                ToastUtils(getResources().getString(R.string.update_error));
                break;
            case 3:
                ToastUtils(apiException.getDisplayMessage());
                break;
        }
    }

    @Override
    public void onValidateNumSuccess(ValidateEntivity baseModel) {
        ToastUtils("发送成功");
    }

    @Override
    public void onError(ApiException e) {
        // The exception's own message is shown only for code -1; other codes get the generic
        // network error text.
        if (e.getCode() == -1) {
            ToastUtils(e.getDisplayMessage());
        } else {
            ToastUtils(getResources().getString(R.string.network_erro));
        }

        if (BaseApp.code_flag == 1) {
            BaseApp.code_flag = 2;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each TIME_SUB tick counts down before updating the label. The click shows 60s, one
        // second later 59s, and so on down to 1s. At the 60th tick the label resets, 60 is
        // restored and the button is enabled again.
        switch (msg.what) {
            case TIME_SUB:
                timeNum = timeNum - 1;
                if (timeNum > 0) {
                    getSign.setText(timeNum + "s");
                    handler.sendEmptyMessageDelayed(TIME_SUB, 1000);
                } else {
                    getSign.setText(R.string.get_code);
                    getSign.setTextColor(getResources().getColor(R.color.colorAccent));
                    timeNum = 60;
                    getSign.setEnabled(true);
                }
                break;
            case HEAD_IMG_URL:

                // The slot is chosen by selectType when the message arrives, not when the upload
                // started.
                if (selectType == 0) {
                    idcard_front = (String) msg.obj;
                } else {
                    idcard_back = (String) msg.obj;
                }
                break;
        }
        // Returning false lets the Handler also call its own handleMessage, which does nothing by
        // default.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COUNTRY:
                    countryStr = data.getStringExtra("country");
                    mobileStr = data.getStringExtra("mobileCode");
                    country.setText(countryStr);
                    countryCode.setText(mobileStr);
                    break;
                //选择照片返回结果
                case CHOSE_IMG:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> images = data.getStringArrayListExtra("select_result");
                        // Only the first path is used, and an empty list leaves the current slot
                        // as it was.
                        if (images.size() > 0) {
                            choesimgpath = images.get(0);
                            int[] imageWidthHeight = getImageWidthHeight(choesimgpath);
                            String logs = "返回的路径s==" + choesimgpath;
                            try {
                                if (selectType == 0) {
                                    ImageLoader.loadLocalImage(this, choesimgpath, headImg);
                                } else {
                                    ImageLoader.loadLocalImage(this, choesimgpath, headImg2);
                                }
                                headImgFile = new File(choesimgpath);
                                // The upload runs in the background, and its URL arrives later as
                                // a HEAD_IMG_URL message.
                                uploadImage(headImgFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Opens a single-choice picker limited to taking a new photo, whose result returns under
     * CHOSE_IMG.
     */
    private void gotoPhoto() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(true);
        builder.setSingle(true);
        builder.canPreview(true);

        builder.onlyTakePhoto(true);
        builder.start(AutoCheckActvity.this, CHOSE_IMG);
    }

    private void uploadImage(final File file) {
        // The upload thread dismisses this dialog on success, on a failure code and on an
        // exception.
        LoadingDialogManager.getInstance().showWithMessage(this, "正在上传图片");
        Thread uploadFileThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // uploadChatFile returns the server reply directly, so it is called here, off the
                // UI thread.
                final String mRet = FileTransfer.uploadChatFile(file, "", ChatUtils.getCurrentUserId(), false);
                org.json.JSONObject obj = null;
                try {
                    obj = new JSONObject(mRet);
                    String mess = "";
                    // Code "1" means success, and the first element of data is the stored URL. It
                    // is posted to the handler rather than assigned here, so the field is written
                    // on the UI thread.
                    if (obj.getString("code").equals("1")) {

                        mess = obj.getJSONArray("data").getString(0);
                        Message msg = handler.obtainMessage();
                        msg.what = HEAD_IMG_URL;
                        msg.obj = mess;
                        handler.sendMessage(msg);
                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.network_erro));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.network_erro));
                }


            }
        };
        uploadFileThread.start();
    }

    public void queryAuth() {

        // Success means verified and sets authType to 1. Every other state arrives as an API
        // error: its code becomes authType, and its message is parsed as a queryAuthModel JSON.
        YunxinService.getInstance().queryAuth()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<queryAuthModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        String errorLog = ": " + e.toString();
                        queryAuthModel queryAuthModel1 = null;

                        try {
                            // If the message isn't valid JSON the model stays null; codes 3 and 4
                            // then change nothing on screen, though authType is still set.
                            queryAuthModel1 = new Gson().fromJson(e.getDisplayMessage(), queryAuthModel.class);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        authType = e.getCode();
                        switch (authType) {
                            // Code 3 (under review) shows the stored record masked and locked, and
                            // hides the submit button and the phone rows.
                            case 3: {
                                if (queryAuthModel1 != null) {
                                    tv_state.setVisibility(View.VISIBLE);
                                    tv_state.setText("认证状态：正在审核中");

                                    usernameEd.setText(StringCodec.decode(queryAuthModel1.getRealName()));
                                    idcard.setText(ChatUtils.maskIdNumbersInString(NumericCipher.decode(queryAuthModel1.getIdNo(), "2")));
                                    ImageLoader.loadRemoteImage(AutoCheckActvity.this, queryAuthModel1.getIdcard_front(), headImg);
                                    ImageLoader.loadRemoteImage(AutoCheckActvity.this, queryAuthModel1.getIdcard_back(), headImg2);

                                    usernameEd.setEnabled(false);
                                    usernameEd.setFocusable(false);
                                    idcard.setEnabled(false);
                                    idcard.setFocusable(false);
                                    pwd_ed.setEnabled(false);
                                    pwd_ed.setFocusable(false);

                                    findViewById(R.id.docheckid).setVisibility(View.GONE);
                                    findViewById(R.id.authCode_account).setVisibility(View.GONE);
                                    findViewById(R.id.phoneNumber_account).setVisibility(View.GONE);

                                    findViewById(R.id.countryt_account).setVisibility(View.GONE);
                                    findViewById(R.id.mobilet_account).setVisibility(View.GONE);

                                }
                                break;
                            }
                            // Code 4 (rejected) shows the stored record but leaves it editable and
                            // reuses the old photo URLs, so resubmitting needs no new upload.
                            case 4:
                                if (queryAuthModel1 != null) {
                                    tv_state.setVisibility(View.VISIBLE);
                                    tv_state.setText("认证状态：审核失败");
                                    usernameEd.setText(StringCodec.decode(queryAuthModel1.getRealName()));
                                    idcard.setText(ChatUtils.maskIdNumbersInString(NumericCipher.decode(queryAuthModel1.getIdNo(), "2")));
                                    ImageLoader.loadRemoteImage(AutoCheckActvity.this, queryAuthModel1.getIdcard_front(), headImg);
                                    ImageLoader.loadRemoteImage(AutoCheckActvity.this, queryAuthModel1.getIdcard_back(), headImg2);

                                    idcard_front = queryAuthModel1.getIdcard_front();
                                    idcard_back = queryAuthModel1.getIdcard_back();
                                }
                                break;
                        }
                    }

                    @Override
                    protected void onSuccess(queryAuthModel result) {
                        authType = 1;
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("认证状态：实名认证已通过");
                        usernameEd.setText(StringCodec.decode(result.getRealName()));
                        // The ID number is decoded with the same "2" argument used when
                        // submitting, then masked before display.
                        idcard.setText(ChatUtils.maskIdNumbersInString(NumericCipher.decode(result.getIdNo(), "2")));


                        ImageLoader.loadRemoteImage(AutoCheckActvity.this, result.getIdcard_front(), headImg);
                        ImageLoader.loadRemoteImage(AutoCheckActvity.this, result.getIdcard_back(), headImg2);

                        usernameEd.setEnabled(false);
                        usernameEd.setFocusable(false);
                        idcard.setEnabled(false);
                        idcard.setFocusable(false);
                        pwd_ed.setEnabled(false);
                        pwd_ed.setFocusable(false);


                        findViewById(R.id.docheckid).setVisibility(View.GONE);

                        findViewById(R.id.authCode_account).setVisibility(View.GONE);
                        findViewById(R.id.phoneNumber_account).setVisibility(View.GONE);

                        findViewById(R.id.countryt_account).setVisibility(View.GONE);
                        findViewById(R.id.mobilet_account).setVisibility(View.GONE);

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from touching views after the activity is
        // destroyed.
        handler.removeMessages(TIME_SUB);
    }
}
