/*
 * Lets the current user submit an enterprise verification and shows the state of an earlier
 * submission. The submission holds a company name, a legal person and three images: business
 * licence, ID front and ID back. On start, initView asks AuthPresenter for the saved record.
 * onGetAuthNoteSuccess then shows the status panel, while onGetAuthNoteError with code -1 shows
 * the input form. Tapping an image slot goes through the permission check to the image selector,
 * onActivityResult previews the picked file, uploadImage sends it on a worker thread, and handler
 * stores the returned server path in mBusiness, mFront or mBackside. Submitting through ll_send
 * needs all five values non-empty, and a verified user can also pick a friend to authorize, which
 * ends in a chat message.
 */
package com.yx.talk.view.activitys.billing;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.blankj.utilcode.util.GsonUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AuthView;
import com.yx.talk.presenter.AuthPresenter;
import com.yx.talk.entivity.LeglizeEntivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业认证
 */
public class LeglizeActivity extends BaseMvpActivity<AuthPresenter> implements AuthView {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.ed_legal_name)
    EditText edLegalName;
    @BindView(R.id.img_business_license)
    ImageView imgBusinessLicense;
    @BindView(R.id.img_front_photo)
    ImageView imgFrontPhoto;
    @BindView(R.id.img_backside_photo)
    ImageView imgBacksidePhoto;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_auth_layout)
    LinearLayout llAuthLayout;
    @BindView(R.id.rel_authorize)
    RelativeLayout relAuthorize;
    @BindView(R.id.rel_cancel_authorize)
    RelativeLayout relCancelAuthorize;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.layout_auth)
    LinearLayout layoutAuth;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    /**
     * These request codes also serve as the Message.what values in handler, so the same number
     * routes a picked image to its preview and its uploaded path to its field.
     */
    public static final int CHOSE_IMG = 101;
    public static final int FRONT_IMG = 102;
    public static final int BACKSIDE_IMG = 103;
    /**
     * Request code for the friend picker; onActivityResult acts on it only when the picker also
     * returns this value as the result code.
     */
    private static final int FRIENDMP = 105;
    private String head;
    /**
     * Server paths of the uploaded images, set only by handler after a successful upload; an empty
     * string means not uploaded yet and blocks submission in onClick.
     */
    private String mBusiness = "";
    private String mFront = "";
    private String mBackside = "";
    private File headImgFile;
    private DaoSession mDaoSession;
    private UserEntivity userEntivity;
    private ChatMessageSender mConversationUtils;
    private String fromid;
    /**
     * id, name and head hold the friend chosen in the picker until onGetAuthorizatioSuccess
     * addresses the message; id must parse with Integer.parseInt there.
     */
    private String id;
    private String name;
    private String choesimgpath;
    /**
     * Record parsed in onGetAuthNoteSuccess; the ok button copies it back into the form, so it is
     * set only after that callback has run.
     */
    private LeglizeEntivity bean;

    /**
     * Checks camera and storage permissions on Android 6.0 and later before opening the selector;
     * on older versions it goes straight to gotoPhoto. slotName is carried into the callback, so a
     * grant opens the same slot that was tapped.
     */
    private void getPersimmions(final String slotName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(LeglizeActivity.this, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                gotoPhoto(slotName);
            } else {
                PermissionRequest request = PermissionRequest.with(LeglizeActivity.this);
                request.permission(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                request.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A refusal with the never flag ends in normalDialog, and so does a
                        // partial grant in onGranted. Only a plain refusal just shows a toast.
                        if (never) {
                            normalDialog();
                        } else {
                            //部分权限未正常授予
                            ToastUtils("获取权限失败");
                        }

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            gotoPhoto(slotName);
                        } else {
                            //部分权限未正常授予
                            normalDialog();

                        }
                    }


                });
            }
        } else {
            gotoPhoto(slotName);
        }
    }

    /**
     * Maps the slot name to its request code. The names must match the literals passed from
     * onClick exactly. Any other name leaves slot at 0, which no onActivityResult case handles.
     */
    private void gotoPhoto(String slotName) {
        int slot = 0;
        switch (slotName) {
            case "imgBusinessLicense":
                slot = CHOSE_IMG;

                break;
            case "imgFrontPhoto":
                slot = FRONT_IMG;
                break;
            case "imgBacksidePhoto":
                slot = BACKSIDE_IMG;
                break;
        }
        ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
        // Single selection with camera and preview; onActivityResult only reads the first returned
        // path.
        imageSelectorBuilder.useCamera(true);
        imageSelectorBuilder.setSingle(true);
        imageSelectorBuilder.canPreview(true);
        // slot comes back as the requestCode of onActivityResult.
        imageSelectorBuilder.start(this, slot);
    }

    /**
     * Bound to the main looper, because the activity is created on the main thread, so the upload
     * thread hands its result here instead of touching fields and dialogs itself. msg.what is the
     * slot code and msg.obj the server path; the dialog is dismissed and a success toast shown
     * before the matching field is filled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialogManager.getInstance().dismiss();
            ToastUtils("上传成功");
            // A what other than the three slot codes only dismisses the dialog and shows the
            // toast.
            switch (msg.what) {
                case CHOSE_IMG:
                    mBusiness = (String) msg.obj;
                    break;
                case FRONT_IMG:
                    mFront = (String) msg.obj;
                    break;
                case BACKSIDE_IMG:
                    mBackside = (String) msg.obj;
                    break;
            }
        }
    };


    /**
     * Shows a loading dialog, then uploads on a new thread so the network call stays off the main
     * thread. The reply is parsed as JSON: code "1" means success and the first element of data is
     * the stored path, e.g. {"code":"1","data":["/x/a.jpg"]} sends "/x/a.jpg" to handler under the
     * given slot. Any other code or a parse failure dismisses the dialog and shows the input_error
     * string.
     */
    private void uploadImage(final File file, final int slot) {
        LoadingDialogManager.getInstance().showWithMessage(LeglizeActivity.this, "正在上传图片");
        new Thread() {
            @Override
            public void run() {
                super.run();
                String result = FileTransfer.uploadChatFile(file, "", ChatUtils.getCurrentUserId(), false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        // Only index 0 is used, even if the array holds more paths.
                        String data = jsonObject.getJSONArray("data").getString(0);
                        // what carries the slot so handler knows which of the three fields to
                        // fill.
                        Message message = handler.obtainMessage();
                        message.what = slot;
                        message.obj = data;
                        handler.sendMessage(message);
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.input_error));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogManager.getInstance().dismiss();
                            ToastUtils(getResources().getString(R.string.input_error));
                        }
                    });
                }

            }
        }.start();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_layout_legalize;
    }

    /**
     * The presenter is attached before loadAuthNote is called, since its callbacks come back
     * through this view, and the reply decides whether the form or the status panel shows.
     * tvDescription stays hidden unless the status turns out to be a failure.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AuthPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("资料认证");
        mDaoSession = BaseApp.getDaoSession();
        userEntivity = ChatUtils.getCurrentUser();
        fromid = ChatUtils.getCurrentUserId();
        mConversationUtils = new ChatMessageSender(LeglizeActivity.this);
        mPresenter.loadAuthNote(ChatUtils.getCurrentUserId());
        tvDescription.setVisibility(View.GONE);
    }

    /**
     * The three image cases differ only in the preview view and the slot passed on. Each takes the
     * first path under "select_result", shows it at once from the local file and starts the
     * upload, so the slot field changes only when the upload succeeds. The friend case reads the
     * chosen friend's name, id and avatar and requests an authorization for that id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOSE_IMG:
                if (resultCode == RESULT_OK) {
                    // A cancelled pick returns something other than RESULT_OK and changes nothing.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images.size() > 0) {
                        choesimgpath = images.get(0);
                        String logPata = "返回的路径s==" + choesimgpath;
                        try {

                            ImageLoader.load(this, choesimgpath, imgBusinessLicense);

                            headImgFile = new File(choesimgpath);
                            uploadImage(headImgFile, CHOSE_IMG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            case FRONT_IMG:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");

                    if (images.size() > 0) {
                        choesimgpath = images.get(0);
                        String logPata = "返回的路径s==" + choesimgpath;
                        try {

                            ImageLoader.load(this, choesimgpath, imgFrontPhoto);

                            headImgFile = new File(choesimgpath);
                            uploadImage(headImgFile, FRONT_IMG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
            case BACKSIDE_IMG:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");

                    if (images.size() > 0) {
                        choesimgpath = images.get(0);
                        String logPata = "返回的路径s==" + choesimgpath;
                        try {

                            ImageLoader.load(this, choesimgpath, imgBacksidePhoto);

                            headImgFile = new File(choesimgpath);
                            uploadImage(headImgFile, BACKSIDE_IMG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
            case FRIENDMP:
                if (resultCode == FRIENDMP) {
                    name = data.getStringExtra("friendname");
                    id = data.getStringExtra("friendid");
                    head = data.getStringExtra("headurl");
                    String a = name + ":::" + id + ":::" + head;
                    // The reply arrives in onGetAuthorizatioSuccess, which uses the id, name and
                    // head stored just above.
                    mPresenter.loadAuthorization(ChatUtils.getCurrentUserId(), id);
                }
                break;
        }

    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.img_business_license, R.id.img_front_photo, R.id.img_backside_photo,
            R.id.ll_send, R.id.rel_authorize, R.id.rel_cancel_authorize,R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // Switches from the status panel back to the form and fills it from bean, so a
                // pending or failed submission can be edited.
                llAuthLayout.setVisibility(View.VISIBLE);
                layoutAuth.setVisibility(View.GONE);
                edCompanyName.setText(bean.getEnterpriceName());
                edLegalName.setText(bean.getJurPer());
                ImageLoader.load(LeglizeActivity.this,bean.getBusinessLicense(),imgBusinessLicense);
                ImageLoader.load(LeglizeActivity.this,bean.getIdCardFront(),imgFrontPhoto);
                ImageLoader.load(LeglizeActivity.this,bean.getIdCardReverse(),imgBacksidePhoto);

                break;
            case R.id.img_business_license:
                getPersimmions("imgBusinessLicense");
                break;
            case R.id.img_front_photo:
                getPersimmions("imgFrontPhoto");
                break;
            case R.id.img_backside_photo:
                getPersimmions("imgBacksidePhoto");
                break;
            case R.id.ll_send:


                // The checks run in form order and stop at the first empty value, so only one
                // toast shows. The image checks look at the uploaded server paths, not at the
                // previews.
                if (edCompanyName.getText().toString().isEmpty()) {
                    ToastUtils("企业或者店铺名称不能为空");
                    return;
                } else if (edLegalName.getText().toString().isEmpty()) {
                    ToastUtils("法人信息不能为空");
                    return;
                } else if (mBusiness.isEmpty()) {
                    ToastUtils("营业执照不能为空");
                    return;
                } else if (mFront.isEmpty()) {
                    ToastUtils("身份证正面照不能为空");
                    return;
                } else if (mBackside.isEmpty()) {
                    ToastUtils("身份证反面照不能为空");
                    return;
                }

                // The auth call runs on a new thread, and onGetAuthSuccess posts its view changes
                // through runOnUiThread. The images are passed in the order licence, back side,
                // front.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.auth(ChatUtils.getCurrentUserId(),
                                edCompanyName.getText().toString(),
                                edLegalName.getText().toString(), mBusiness, mBackside, mFront);
                    }
                }).start();
                break;
            case R.id.rel_cancel_authorize:
                //取消授权
                //进入取消认证界面
                startActivity(CancelAuthActivity.class);
                break;

            case R.id.rel_authorize:
                //授权
                //进入联系人界面
                Bundle bundle = new Bundle();
                bundle.putString("tags", "13");
                // The picker's answer returns to onActivityResult under FRIENDMP.
                startActivityForResult(SelecteLocalFriendActivity.class, FRIENDMP, bundle);
                break;


        }

    }

    @Override
    public void onError(ApiException apiException) {
        ToastUtils(apiException.getDisplayMessage());
    }

    /**
     * Builds a message for the friend picked in onActivityResult, using the server's info text as
     * the enterprise name, and sends it at once through mConversationUtils. Integer.parseInt
     * throws if the stored id is not numeric.
     */
    @Override
    public void onGetAuthorizatioSuccess(ValidateEntivity entinity) {
        MessageContent mContent = new MessageContent();
        mContent.setContactId(id);
        mContent.setHeadUrl(head);
        mContent.setNickName(name);
        mContent.setEnterpriceName(entinity.getInfo());
        mConversationUtils.sendFriendMessageNow(mContent, 42, Integer.parseInt(id));
    }

    @Override
    public void onGetAuthorizatioError(ApiException apiException) {
        ToastUtils(apiException.getDisplayMessage());
    }

    /**
     * Parses the info JSON into bean and sets up the status panel by exact match on the status
     * text. Pending ("待认证") and failed ("认证失败") show the edit button; failed also shows the
     * server's description and another badge. Verified ("已认证") hides edit and shows authorize and
     * cancel-authorize, and any other status hides all three actions.
     */
    @Override
    public void onGetAuthNoteSuccess(ValidateEntivity entinity) {
        llAuthLayout.setVisibility(View.GONE);
        layoutAuth.setVisibility(View.VISIBLE);
        ok.setText("修改");
        bean = GsonUtils.fromJson(entinity.getInfo(), LeglizeEntivity.class);
         tvAuthState.setText(bean.getStatus());
        if(bean.getStatus().equals("待认证")){
            ok.setVisibility(View.VISIBLE);
            relAuthorize.setVisibility(View.GONE);
            relCancelAuthorize.setVisibility(View.GONE);
        }else if(bean.getStatus().equals("认证失败")){
            ok.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(bean.getDescription());
            tvAuthState.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_authorize_state1));
            ok.setVisibility(View.VISIBLE);
            relAuthorize.setVisibility(View.GONE);
            relCancelAuthorize.setVisibility(View.GONE);
        }else if(bean.getStatus().equals("已认证")){
            tvAuthState.setTextColor(getResources().getColor(R.color.black));
            tvAuthState.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_authorize_state2));
            ok.setVisibility(View.GONE);
            relAuthorize.setVisibility(View.VISIBLE);
            relCancelAuthorize.setVisibility(View.VISIBLE);
        }else{
            ok.setVisibility(View.GONE);
            relAuthorize.setVisibility(View.GONE);
            relCancelAuthorize.setVisibility(View.GONE);
        }

    }

    /**
     * After a successful submission, shows the server message and switches to the status panel,
     * marked pending, with llAuth hidden.
     */
    @Override
    public void onGetAuthSuccess(ValidateEntivity entinity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils(entinity.getInfo());
                llAuthLayout.setVisibility(View.GONE);
                layoutAuth.setVisibility(View.VISIBLE);
                tvAuthState.setText("待认证");
                llAuth.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Only code -1 shows the empty form; any other error changes nothing on screen.
     */
    @Override
    public void onGetAuthNoteError(ApiException apiException) {
        if (apiException.getCode() == -1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llAuthLayout.setVisibility(View.VISIBLE);
                    layoutAuth.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Shares the LoadingDialogManager dialog with uploadImage, and hideLoading dismisses the same
     * instance.
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(LeglizeActivity.this);
    }
}
