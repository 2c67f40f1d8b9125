package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.prefs.PreferenceStore;
import com.seltezo.pushlibrary.PushManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PrivacyView;
import com.yx.talk.presenter.MessageTipSetPresenter;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;

import com.base.baselib.utils.PermissionRequest;

//消息提醒页面
public class MessageTipSetActivity extends BaseMvpActivity<MessageTipSetPresenter> implements PrivacyView, CompoundButton.OnCheckedChangeListener {
    /**
     * These cache the current user's values. All four are sent together on every update.
     */
    String userId, needAuth, newNotification, searchMobile;
    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.isNotification)
    Switch isNotification;
    @BindView(R.id.toSystemSet)
    TextView toSystemSet;
    @BindView(R.id.ll_tutorial)
    View ll_tutorial;

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    private void updatePrivateSetting() {
        // Without network, no request is sent and nothing else happens here.
        if (!ChatUtils.checkNetwork(MessageTipSetActivity.this)) {
            return;
        }
        // The unchanged settings are resent from the cached user values along with
        // newNotification.
        mPresenter.updatePrivateSetting( needAuth, newNotification, searchMobile, userId);
    }

    private void updateUI() {
        UserEntivity entivity = ChatUtils.getCurrentUser();
        if (null != entivity) {
            userId = entivity.getId() + "";
            searchMobile = entivity.getSearchMobile();
            needAuth = entivity.getNeedAuth();
            newNotification = entivity.getNewNotification();
            isNotification.setChecked(judgeValue(newNotification));
            // The listener is attached after setChecked so that restoring the state does not
            // trigger an update.
            isNotification.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Only "1" means on. Null, "0" or any other string means off.
     */
    public boolean judgeValue(String value) {
        if ("1".equals(value)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MessageTipSetPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.title_message_tip));

        updateUI();
        toSystemSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PermissionRequest.startPermissionActivity(MessageTipSetActivity.this, "android.permission.NOTIFICATION_SERVICE");
            }
        });
        ll_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = "";
                int romType = PushManager.getInstance().getRomType(getApplicationContext());
                // Types 1 to 4 each choose a device-specific tutorial page. Any other value gets
                // the same page as type 3.
                switch (romType) {
                    case 1:
                        url = "http://help.example/android/tutorial/index.html" + "?device=huawei";
                        break;
                    case 2:
                        url = "http://help.example/android/tutorial/index.html" + "?device=oppo";
                        break;
                    case 3:
                        url = "http://help.example/android/tutorial/index.html" + "?device=xiaomi";
                        break;
                    case 4:
                        url = "http://help.example/android/tutorial/index.html" + "?device=vivo";
                        break;
                    default:
                        url = "http://help.example/android/tutorial/index.html" + "?device=xiaomi";
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "消息提醒设置教程");
                bundle.putString("url", url);
                startActivity(RegisterAgreementActivity.class, bundle);



            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.isNotification:
                // The server value is "1" for on and "0" for off.
                if (isChecked) {
                    newNotification = "1";
                } else {
                    newNotification = "0";
                }
                // The local preference stores "1" for on but "2" for off, which differs from the
                // "0" sent to the server.
                if (isChecked) {

                    new PreferenceStore(BaseApp.getInstance(), "newnotifiction").setString("newnotifiction", "1");
                } else {

                    new PreferenceStore(BaseApp.getInstance(), "newnotifiction").setString("newnotifiction", "2");
                }
                // This is sent after both the field and the preference are updated.
                updatePrivateSetting();
                break;
        }

    }

    /**
     * This is required by the interface and left empty. The back button is bound to the
     * no-argument onClick.
     */
    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.preVBack)
    public void onClick() {
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onUpdatePrivateSettingSuccess(final ValidateEntivity entivity) {
        // The new newNotification is saved to the local user record on a separate thread, and only
        // if a current user exists.
        new Thread() {
            @Override
            public void run() {
                super.run();
                UserEntivity updateEntivity = ChatUtils.getCurrentUser();
                if (null != updateEntivity) {
                    updateEntivity.setNewNotification(newNotification);
                    updateEntivity.save();
                    ToastUtils(entivity.getInfo());
                }
            }
        }.start();

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_messsage_tip_set;
    }
}
