/*
 * Shows the current user's real-name authentication state and drives its update flow. initView
 * binds the views and starts queryAuth. The query result sets authType and authState, chooses
 * which layout sections and texts are visible, and writes the status into the cached UserEntivity.
 * Tapping either ID-card image sets selectType, asks for permissions and opens ImageSelector;
 * onActivityResult shows the picked image and uploads it on a background thread, storing the
 * returned URL in idcard_front or idcard_back. The submit button runs IdAuthHelper verification
 * and upload, then marks the user authenticated both locally and in the view.
 */
package com.yx.talk.view.activitys.user;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.queryAuthModel;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.IdCardValidator;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.StringCodec;
import com.base.baselib.utils.ValueHolder;
import com.base.baselib.api.RxSchedulers;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.auth.IdAuthHelper;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoCheckNewActvity extends BaseActivity implements View.OnClickListener {

    public static final int HEAD_IMG_URL = 1005;
    private View preVBack;
    private TextView preTvTitle;

    private LinearLayout ll_continer_1;
    private LinearLayout ll_look_user_msg;
    private TextView tv_state;
    private TextView tv_user_msg;

    private EditText  et_pwd;
    private LinearLayout ll_pwd_check;

    private TextView tv_user_auth_tip;
    private ImageView iv_user_info_tip;

    private LinearLayout ll_id_card;
    private ImageView iv_card_top;
    private ImageView iv_card_tip;
    private ImageView iv_card_back;
    private EditText et_name;
    private EditText et_id_card;

    private LinearLayout ll_user_cointain;
    //用户实名认证
    private TextView tv_name_show;
    private TextView tv_id_card_show;

    private Button doCheck;
    /**
     * 0 means the front card image and 1 the back. onClick sets it before the picker opens;
     * gotoPhoto, onActivityResult and the upload thread read it later to pick the capture mode,
     * the target ImageView and the URL field.
     */
    private int selectType;
    public static final int CHOSE_IMG = 101;
    private String choesimgpath;
    private File headImgFile;

    /**
     * Server URLs returned by uploadImage; updateAuth sends both of them with the submission.
     */
    private String idcard_front;
    private String idcard_back;


    private int step = 2;

    /**
     * Set to true only by checkPwd, and only when the entered password matches.
     */
    private boolean checkPwdPass = false;



    @Override
    public int getContentViewId() {
        return R.layout.activity_new_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Looked up by R.id.pre_back, the same id onClick matches to finish the activity.
        preVBack = findViewById(R.id.pre_back);
        preTvTitle = (TextView) findViewById(R.id.pre_tv_title);
        preTvTitle.setText(getResources().getString(R.string.my_auth));

        ll_continer_1 = (LinearLayout)findViewById(R.id.ll_continer_1);
        ll_look_user_msg = (LinearLayout)findViewById(R.id.ll_look_user_msg);
        tv_state = (TextView)findViewById(R.id.tv_state);
        tv_user_msg = (TextView)findViewById(R.id.tv_user_msg);
        et_pwd = (EditText) findViewById(R.id.et_pwd);

        ll_pwd_check = (LinearLayout)findViewById(R.id.ll_pwd_check);
        tv_user_auth_tip = (TextView)findViewById(R.id.tv_user_auth_tip);
        iv_user_info_tip = (ImageView)findViewById(R.id.iv_user_info_tip);

        ll_id_card = (LinearLayout)findViewById(R.id.ll_id_card);
        iv_card_top = (ImageView)findViewById(R.id.iv_card_top);
        iv_card_tip = (ImageView)findViewById(R.id.iv_card_tip);
        iv_card_back = (ImageView)findViewById(R.id.iv_card_back);
        et_name = (EditText)findViewById(R.id.et_name);
        et_id_card = (EditText)findViewById(R.id.et_id_card);

        ll_user_cointain = (LinearLayout)findViewById(R.id.ll_user_cointain);
        tv_name_show = (TextView)findViewById(R.id.tv_name_show);
        tv_id_card_show = (TextView)findViewById(R.id.tv_id_card_show);

        doCheck = (Button)findViewById(R.id.doCheck);

        preVBack.setOnClickListener(this);
        doCheck.setOnClickListener(this);
        iv_card_top.setOnClickListener(this);
        iv_card_back.setOnClickListener(this);
        ll_look_user_msg.setOnClickListener(this);

        // Runs last because its callbacks write to the views looked up above.
        queryAuth();
    }


    /**
     * Below API 23, permissions are granted at install time, so the picker opens directly;
     * otherwise it opens only once both permissions are held or granted.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.hasPermissions(this, Manifest.permission.CAMERA,Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                gotoPhoto();
            }else {
                PermissionRequest request = PermissionRequest.with(this);
                request.permissions(Manifest.permission.CAMERA,Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                request.request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // A partial grant counts as a refusal here and shows the same
                                // dialog as a full denial.
                                if (allGranted) {
                                    //已获取全部权限
                                    gotoPhoto();
                                } else {
                                    normalDialog();
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean allDenied) {
                                if (allDenied){

                                    normalDialog();
                                } else {
                                    ToastUtils("");
                                }
                            }
                        });
            }

        } else {
            gotoPhoto();
        }
    }

    /**
     * Allows one image with camera and preview; for the front card (selectType 0) only taking a
     * photo is allowed. The result returns under CHOSE_IMG to onActivityResult.
     */
    private void gotoPhoto() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(true);
        builder.setSingle(true);
        builder.canPreview(true);
        builder.onlyTakePhoto(selectType==0?true:false);
        builder.start(this, CHOSE_IMG);
    }

    private void showCheckPwdLayout() {
        ll_continer_1.setVisibility(View.GONE);
        ll_pwd_check.setVisibility(View.VISIBLE);
        ll_id_card.setVisibility(View.GONE);
        ll_user_cointain.setVisibility(View.GONE);
        doCheck.setText("");
    }

    /**
     * 获取到图片的宽和高
     * **/
    public static int[] getImageWidthHeight(String path) {
        // With inJustDecodeBounds set, BitmapFactory reads only the image header: no bitmap is
        // allocated, but outWidth and outHeight are filled in, so a 4000x3000 photo yields {4000,
        // 3000}. If the file can't be decoded, BitmapFactory sets both values to -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); // 此时返回的bitmap为null
        /**
         * options.outHeight为原始图片的高
         */

        return new int[]{options.outWidth,options.outHeight};
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled; any other result just goes to the superclass.
        switch (requestCode) {
            case CHOSE_IMG:
               if (Activity.RESULT_OK == resultCode){
                   // ImageSelector returns the chosen paths under "select_result"; since selection
                   // is single, only the first entry is used.
                   ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                   if (selectResult.size() > 0){
                       choesimgpath = selectResult.get(0);

                       getImageWidthHeight(choesimgpath);

                       String pathText = "" + choesimgpath;
                       try {
                           // The front image also hides its overlay tip; the back image has no tip
                           // to hide.
                           if (selectType==0){
                               ImageLoader.display(this,choesimgpath,iv_card_top);
                               iv_card_tip.setVisibility(View.GONE);
                           }else {
                               ImageLoader.display(this,choesimgpath,iv_card_back);
                           }
                           // The upload starts only after the image is shown; if displaying or
                           // building the File throws, the exception is logged and nothing is
                           // uploaded.
                           headImgFile = new File(choesimgpath);
                           uploadImage(headImgFile);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
               }

                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pre_back:
                finishActivity();
                break;
            case R.id.ll_look_user_msg:
                // The details section opens only for an authenticated user whose status is not
                // "4", or when the query returned code 3; for any other authType the tap does
                // nothing.
                if (authType==1&& !TextUtils.equals("4",authState)){
                    ll_continer_1.setVisibility(View.GONE);
                    ll_pwd_check.setVisibility(View.GONE);
                    ll_id_card.setVisibility(View.GONE);
                    ll_user_cointain.setVisibility(View.VISIBLE);
                }else if (authType==3){
                    ll_continer_1.setVisibility(View.GONE);
                    ll_pwd_check.setVisibility(View.GONE);
                    ll_id_card.setVisibility(View.GONE);
                    ll_user_cointain.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_card_top:
                selectType = 0;
                getPersimmions();
                break;
            case R.id.iv_card_back:
                selectType = 1;
                getPersimmions();
                break;
            case R.id.doCheck:

                // Captured before the async call: 1 when the user is already authenticated
                // (authType 1), otherwise 0. It is passed on to uploadAuthInfo2 in the callback.
                int authFlag = authType == 1? 1 : 0;
                IdAuthHelper.verifyIdCard(this, 1, new IdAuthHelper.IdCardAuthCallback() {
                    @Override
                    public void onResult2(String realName, String idNo, String authImg) {
                        IdAuthHelper.uploadAuthInfo2(AutoCheckNewActvity.this, realName, idNo, authImg, authFlag, new IdAuthHelper.UploadCallback() {
                            @Override
                            public void onUploaded() {
                                // After a successful upload, authType becomes 1 and authState is
                                // cleared. A later tap on ll_look_user_msg therefore passes its
                                // check, because "" is not equal to "4".
                                ll_continer_1.setVisibility(View.VISIBLE);
                                ll_pwd_check.setVisibility(View.GONE);
                                ll_id_card.setVisibility(View.GONE);
                                tv_user_auth_tip.setVisibility(View.VISIBLE);
                                iv_user_info_tip.setVisibility(View.GONE);
                                authType = 1;
                                authState = "";
                                tv_state.setText("");
                                doCheck.setText("");
                                // Updates the cached user without a new query; the null check
                                // skips this when no user is cached. The ValueHolder event is
                                // posted either way.
                                UserEntivity user = ChatUtils.getCurrentUser();
                                if(user != null) {
                                    user.setIsAuth(1);
                                    user.setmAuth(0);
                                    user.save();
                                }
                                EventBus.getDefault().post(new ValueHolder("0"));
                            }
                        });
                    }
                });
                break;


        }
    }

    /**
     * The loading dialog is shown on the calling thread. The blocking FileTransfer.uploadChatFile
     * call runs on a new thread, and the dialog is dismissed on every path of that thread.
     */
    private void uploadImage(File file) {
        LoadingDialogManager.getInstance().showWithMessage(this, "正在上传图片");
        (new Thread() {
            @Override
            public void run() {
                super.run();
                String uploadChatFile = FileTransfer.uploadChatFile(file, "", ChatUtils.getCurrentUserId(), false);

                //解析uploadChatFile数据
                try {
                    JSONObject fileObject = new JSONObject(uploadChatFile);
                    // A successful response has code "1" and a data array whose first element is
                    // the file URL; any other code is reported as an image-size error.
                    if (fileObject.getString("code").equals("1")) {
                        JSONArray dataArray = fileObject.getJSONArray("data");
                        String fileUrl = dataArray.getString(0);
                        if (selectType==0){
                            idcard_front = fileUrl;
                        }else {
                            idcard_back = fileUrl;
                        }

                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.img_sizi_too_long));
                    }

                } catch (Exception e) {
                    // Any exception here, such as an unparsable or null response or a missing key,
                    // is reported as a network error.
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.network_erro));
                }


            }
        }).start();
    }




    /**
     * An empty entry shows a toast and returns false. The typed text is then compared both as
     * entered and as its MD5 hash, so it matches whether the cached password is stored plain or
     * hashed: if md5("abc") is stored and the user types "abc", the second test matches.
     */
    private boolean checkPwd(){
        String pwd = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)){
            ToastUtils2.show("");
            return false;
        }
        if (pwd.equals(ChatUtils.getCurrentUser().getPassword()) || Md5Utils.md5(pwd).equals(ChatUtils.getCurrentUser().getPassword())) {
            checkPwdPass = true;
            return  true;
        }else {
            ToastUtils("登录密码不正确");
            return false;
        }
    }

    /**
     * Starts at 2 until queryAuth answers. It becomes 1 after a successful query or upload;
     * otherwise it holds the API error code, of which 2, 3 and 4 are handled.
     */
    private int authType = 2;
    private String authState = "";

    //查询认证
    public void queryAuth(){
        // RxSchedulers applies the threading, and AutoDispose ends the subscription at ON_DESTROY
        // so the callbacks can't touch views after the activity is destroyed.
        YunxinService.getInstance()
                .queryAuth()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<queryAuthModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        String errorText = "" + e.toString();
                        ll_continer_1.setVisibility(View.VISIBLE);
                        ll_pwd_check.setVisibility(View.GONE);
                        ll_id_card.setVisibility(View.GONE);
                        queryAuthModel entivity = null;
                        try {
                            // The error's display message is parsed as a queryAuthModel; if
                            // parsing fails, entivity stays null and cases 3 and 4 skip their view
                            // updates.
                            entivity = new Gson().fromJson(e.getDisplayMessage(), queryAuthModel.class);
                        } catch (Exception de) {
                            de.printStackTrace();
                        }
                        // The error code selects the display: 2 greys the user-info text, 3 shows
                        // the decoded name and masked ID number, 4 shows the server's reason in a
                        // toast. Any other code changes only the sections above.
                        authType = e.getCode();
                        switch (authType){

                            case 2:
                                tv_state.setText("");
                                tv_user_msg.setTextColor(Color.parseColor("#ABABAB"));
                                doCheck.setText("");
                                break;
                            case 3:
                                if (entivity!=null){
                                    tv_state.setText("");
                                    doCheck.setText("");
                                    tv_name_show.setText(StringCodec.decode(entivity.getRealName()));
                                    // The ID number is passed through NumericCipher.encode with
                                    // "2" and then masked before it is shown.
                                    tv_id_card_show.setText(ChatUtils.maskIdNumbersInString(NumericCipher.encode(entivity.getIdNo(), "2")));
                                    doCheck.setBackgroundResource(R.drawable.button_sure_bg);
                                }
                                break;
                            case 4:
                                if (entivity!=null){
                                    tv_state.setText("");
                                    doCheck.setText("");
                                    ToastUtils2.show(entivity.getReal_text());
                                }
                                break;
                        }

                        // Every error path stores the raw error code as the cached user's isAuth.
                        UserEntivity user = ChatUtils.getCurrentUser();
                        user.setIsAuth(e.getCode());
                        user.save();
                    }

                    @Override
                    protected void onSuccess(queryAuthModel entivity) {
                        ll_continer_1.setVisibility(View.VISIBLE);
                        ll_pwd_check.setVisibility(View.GONE);
                        ll_id_card.setVisibility(View.GONE);
                                authType = 1;
                                authState = entivity.getAuthStatus();
                                tv_state.setText("");
                                doCheck.setText("");
                                if (TextUtils.equals("4",entivity.getAuthStatus())){
                                    tv_user_auth_tip.setVisibility(View.VISIBLE);
                                    iv_user_info_tip.setVisibility(View.GONE);
                                }else {
                                    tv_user_auth_tip.setVisibility(View.GONE);
                                    iv_user_info_tip.setVisibility(View.VISIBLE);
                                }
                                tv_name_show.setText(StringCodec.decode(entivity.getRealName()));
                                tv_id_card_show.setText(ChatUtils.maskIdNumbersInString(NumericCipher.encode(entivity.getIdNo(), "2")));

                                // The cached user receives both the server's isAuth value and its
                                // status string.
                                UserEntivity user = ChatUtils.getCurrentUser();
                                user.setIsAuth(entivity.getIsAuth());
                                user.setAuthStatus(entivity.getAuthStatus());
                                user.save();
                    }
                });
    }




    /***
     * 提交身份信息
     */
    private void updateAuth(String realName, String idNumber) {

        // Returns without any message when checkNetwork reports no connection.
        if(!ChatUtils.checkNetwork(this)) {
            return;
        } else {
            // Upper-casing means a lowercase letter in the number is validated and sent in upper
            // case.
            idNumber = idNumber.toUpperCase();
            try {
                // A non-empty message from the validator stops the submission with a toast. If the
                // validator throws, the exception is logged and the submission goes ahead.
                String errorMessage = IdCardValidator.validate(idNumber);
                if (!"".equals(errorMessage)) {
                    this.ToastUtils(errorMessage);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String userId = ChatUtils.getCurrentUserId();
            String authFlag = "0";
            // Same rule as the submit button: "1" for a user who is already authenticated,
            // otherwise "0", but sent as a string.
            if (authType == 1) {
                authFlag = "1";
            }
            // The name goes through StringCodec.encode and the ID number through
            // NumericCipher.decode with "2", the reverse of the transforms used for display in
            // queryAuth. The two card URLs are whatever the last uploads stored.
            YunxinService.getInstance()
                    .updateAuth(StringCodec.encode(realName), userId, NumericCipher.decode(idNumber, "2"), "", "", "1", this.idcard_front, this.idcard_back, authFlag)
                    .compose(RxSchedulers.applySchedulers())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<ValidateEntivity>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            // Code 0 refreshes the state with a new query; 2 reports the ID number
                            // as already in use; 3 shows the server message; any other code is
                            // ignored.
                            switch(e.getCode()) {
                                case 0:

                                    queryAuth();

                                    break;
                                case 2:
                                    ToastUtils(getResources().getString(R.string.auth_idcard_have));
                                    break;
                                case 3:
                                    ToastUtils(e.getDisplayMessage());
                                    break;
                                default:

                            }
                        }

                        @Override
                        protected void onSuccess(ValidateEntivity result) {
                            // Shows the server's info text, then queries again so the sections and
                            // cached user reflect the new state.
                            ToastUtils(result.getInfo());
                            queryAuth();
                        }
                    });
        }

    }

}
