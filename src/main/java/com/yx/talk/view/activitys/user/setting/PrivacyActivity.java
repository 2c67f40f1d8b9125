/*
 * Lets the user change privacy switches and the chat background. Friend verification and phone
 * search are held as "1"/"0" strings and sent with the user id through PrivacyPresenter. On
 * success they are saved into the current UserEntivity on a background thread. A third switch
 * lives only in SpUtils under "dingxiangts". The chat-background row opens a dialog that answers
 * through the handler, either starting image selection, whose result goes to LookBGImageActivity,
 * or clearing the stored background path.
 */
package com.yx.talk.view.activitys.user.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.BGsetAll;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.SpUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PrivateSettingView;
import com.yx.talk.presenter.PrivacyPresenter;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.chat.chat.BlackFriendActivity;
import com.yx.talk.view.activitys.images.LookBGImageActivity;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私设置
 */

public class PrivacyActivity extends BaseMvpActivity<PrivacyPresenter> implements PrivateSettingView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.is_verify)
    Switch isVerify;
    @BindView(R.id.is_find_by_phone)
    Switch isFindByPhone;

    @BindView(R.id.is_find_by_dxts)
    Switch is_find_by_dxts;

    @BindView(R.id.blackList)
    LinearLayout blackList;
    @BindView(R.id.chatBg)
    LinearLayout chatBg;

    /**
     * Scratch holder for the "1"/"0" string just derived from a switch.
     */
    private String value;
    /**
     * These four copies of the current user's settings are always sent together, so changing one
     * switch resends the other's last value.
     */
    private String userId;
    private String searchMobile;
    private String needAuth;
    private String newNotification;
    private static final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Reset before each permission request and set after the first launch, so the selector opens
     * at most once per request even if onGranted fires again.
     */
    boolean isgo = false;

    /**
     * Receives messages from the background dialog opened in onClick; values other than 106 and
     * 107 are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 106:
                    // 选择图片
                    getPersimmions();
                    break;
                case 107:
                    // 取消更改
                    try {
                        // The current user's BGsetAll row has its path emptied, or a new row with
                        // an empty path is created when none exists; any exception is printed and
                        // the toast still shows.
                        List<BGsetAll> bGsetAll = SugarRecord.find(BGsetAll.class,"creatid=?", ChatUtils.getCurrentUserId());
                        if(bGsetAll!=null &&bGsetAll.size() >0) {
                            BGsetAll bgall =  bGsetAll.get(0);
                            bgall.setBgpath("");
                            bgall.save();
                        }else {
                            BGsetAll bgall =  new BGsetAll();
                            bgall.setCreatid(ChatUtils.getCurrentUserId());
                            bgall.setBgpath("");
                            bgall.save();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils(getResources().getString(R.string.cancel_update_ok));
                    break;
            }

        }
    };

    private void getPersimmions() {
        isgo = false;

        // Requests storage and camera; gotoPhoto runs only from onGranted.
        PermissionUtils.requestPermissions(this, "需要相册和存储权限,用于读取照片和存储照片", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    private void gotoPhoto() {

        if(!isgo){
            ImageSelector.ImageSelectorBuilder imageSelector = ImageSelector.builder();
            imageSelector.useCamera(true);
            imageSelector.setSingle(true);
            imageSelector.canPreview(true);
            imageSelector.start(this, CHOSE_IMG);
        }

        isgo = true;
    }

    /**
     * Only the exact string "1" counts as on; null, "0" or anything else reads as off.
     */
    private boolean judgeValue(String value) {
        return "1".equals(value);
    }

    private void updatePrivateSetting() {

        if (!ChatUtils.checkNetwork(this)) {
            return;
        }

        mPresenter.updatePrivacy(needAuth, newNotification, searchMobile, userId);
    }

    private void updateUI() {
        UserEntivity currentUser = ChatUtils.getCurrentUser();
        // With no current user the switches keep their layout state and get no listeners.
        if (currentUser != null) {
            userId = currentUser.getId() + "";
            searchMobile = currentUser.getSearchMobile();
            needAuth = currentUser.getNeedAuth();
            newNotification = currentUser.getNewNotification();

            // Checked state is set before the listeners are attached, so restoring saved values
            // does not send an update request.
            isFindByPhone.setChecked(judgeValue(searchMobile));
            isVerify.setChecked(judgeValue(needAuth));

            isVerify.setOnCheckedChangeListener(this);
            isFindByPhone.setOnCheckedChangeListener(this);


            // SpUtils yields the stored Boolean, or true when nothing is stored, so this switch
            // starts on.
            is_find_by_dxts.setChecked( (Boolean) SpUtils.get(this,"dingxiangts",true));
            is_find_by_dxts.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PrivacyPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText(getResources().getString(R.string.main_more_privacy));
        updateUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == CHOSE_IMG) {
            // The selector runs in single mode, so the first path is the chosen image; it goes to
            // LookBGImageActivity with an empty "toid" and type 0.
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result.size() > 0) {

                choesimgpath = result.get(0);
                String log = "返回的路径s==" + choesimgpath;
                Bundle b = new Bundle();
                b.putString("path", choesimgpath);
                b.putString("toid", "");
                b.putInt("type", 0);
                startActivity(LookBGImageActivity.class, b);

            }
        }


    }

    private String choesimgpath;
    public static final int CHOSE_IMG = 101;


    @Override
    public int getContentViewId() {
        return R.layout.privacy_activity;
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onUpdatePrivateSuccess(ValidateEntivity validateEntivity) {

        // Saving runs off the UI thread and copies whatever field values are current when the
        // thread runs.
        new Thread() {
            @Override
            public void run() {
                super.run();

                searchMobile = searchMobile + "";

                UserEntivity currentUser = ChatUtils.getCurrentUser();
                if (currentUser != null) {

                    currentUser.setSearchMobile(searchMobile);
                    currentUser.setNeedAuth(needAuth);
                    currentUser.setNewNotification(newNotification);
                    currentUser.save();
                }
            }
        }.start();

        ToastUtils(validateEntivity.getInfo());

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.is_verify: // 新朋友需要验证

                // Users whose getIsAuth is not 1 cannot change this switch. The listener is
                // removed while the switch is flipped back, so the revert does not re-enter this
                // method, and the user is sent to AutoCheckNewActvity. For example, turning it on
                // while unverified leaves it off.
                if (ChatUtils.getCurrentUser().getIsAuth() != 1) {
                    isVerify.setOnCheckedChangeListener(null);
                    isVerify.setChecked(!isChecked);
                    isVerify.setOnCheckedChangeListener(this);
                    ToastUtils2.show("请先进行实名认证");
                    startActivity(AutoCheckNewActvity.class);
                    return;
                } else {
                    value = isChecked ? "1" : "0";
                    needAuth = value;
                    updatePrivateSetting();
                }
                break;
            case R.id.is_find_by_phone: // 允许通过手机号搜索到我
                value = isChecked ? "1" : "0";
                searchMobile = value;
                updatePrivateSetting();
                break;

            case R.id.is_find_by_dxts:
                // Stored on the device only; no request is sent.
                SpUtils.put(this,"dingxiangts",isChecked);
                ToastUtils2.show("设置成功");
                break;
        }
    }

    @Override
    @OnClick({R.id.preVBack,R.id.blackList, R.id.chatBg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preVBack:
                finishActivity();
                break;
            case R.id.blackList:
                startActivity(BlackFriendActivity.class);
                break;
            case R.id.chatBg:
                DialogUtils.showBackgroundDialog(this,handler);
                break;
        }
    }

}
