/*
 * Manages two feed-privacy switches for one friend: "no look me" (type "0", hides your feed from
 * them) and "no look her" (type "1"). initView restores each switch from the friend entity, where
 * a stored "0" means on, and attaches listeners afterwards. Each real toggle sends value "0" for
 * on or "1" for off through SetFeedAuthPresenter. onSuccess then writes the value into the local
 * friend entity and saves it.
 */
package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ValidatePairView;
import com.yx.talk.presenter.SetFeedAuthPresenter;

public class SetCircleComplaintActivity extends BaseMvpActivity<SetFeedAuthPresenter> implements ValidatePairView {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.switch_nolookme)
    Switch switchNolookme;//不让他看,开启之后不让朋友看你的圈子
    @BindView(R.id.switch_nolookher)
    Switch switchNolookher;//不看他的
    private String friendId = "";
    private ImFriendEntivity imFriendEntivityK;//当前好友

    /**
     * Last state sent for each switch. The listeners compare against it so a callback that reports
     * no change sends nothing.
     */
    private boolean open_nolookme = false;//是否开启不让他看
    private boolean open_nolookher = false;//是否开启不看他
    @Override
    public int getContentViewId() {
        return R.layout.a_set_feed_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SetFeedAuthPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.circle_test_privacy_settings));

        // A missing or empty extra becomes "0" so Long.parseLong gets a number. If no friend is
        // found, both switches start off and onSuccess only shows a toast.
        friendId = getIntent().getStringExtra("friendId");
        if (friendId == null || "".equals(friendId)) {
            friendId = "0";
        }
        imFriendEntivityK = ChatUtils.findFriendById(Long.parseLong(friendId));
        if (imFriendEntivityK != null) {
            if("0".equals(imFriendEntivityK.getFeedPrivUser())){
                switchNolookme.setChecked(true);
                open_nolookme = true;
            }
            if("0".equals(imFriendEntivityK.getFeedPrivFriend())){
                switchNolookher.setChecked(true);
                open_nolookher = true;
            }
        }

        // Attached after the initial setChecked calls, so restoring the saved state sends no
        // request.
        switchNolookme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (open_nolookme && isChecked) {
                    //继续开启状态
                    return;
                }
                if (!open_nolookme && !isChecked) {
                    return;
                }
                // Checked sends value "0" and unchecked sends "1". Type "0" marks this switch for
                // onSuccess.
                String authValue = "";
                if (isChecked) {
                    authValue = "0";
                } else {
                    authValue = "1";
                }
                String authType = "0";
                setFeedAuth(authValue, authType);
                // The flag changes right after the request is issued, before any success callback
                // arrives.
                open_nolookme = isChecked;
            }
        });

        switchNolookher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (open_nolookher && isChecked) {
                    //继续开启状态
                    return;
                }
                if (!open_nolookher && !isChecked) {
                    return;
                }
                String authValue = "";
                if (isChecked) {
                    authValue = "0";
                } else {
                    authValue = "1";
                }
                String authType = "1";
                setFeedAuth(authValue, authType);
                open_nolookher = isChecked;
            }
        });
    }

    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        //返回
        finishActivity();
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
    public void onError(ApiException e) {
        // Only error code -1 shows a toast; other errors are silent.
        if(e.getCode() == -1) ToastUtils("设置失败");
    }

    /**
     * Type "0" updates feedPrivUser and any other type updates feedPrivFriend. Value "0" is stored
     * as "0" and anything else as "1", then the entity is saved.
     */
    @Override
    public void onSuccess(ValidateEntivity validate, String authValue, String authType) {
        if (imFriendEntivityK == null) {
            ToastUtils(getResources().getString(R.string.set_success));//设置成功
            return;
        }
        if ("0".equals(authType)) {
            if ("0".equals(authValue)) {
                imFriendEntivityK.setFeedPrivUser("0");
            } else {
                imFriendEntivityK.setFeedPrivUser("1");
            }
        } else {
            if ("0".equals(authValue)) {
                imFriendEntivityK.setFeedPrivFriend("0");
            } else {
                imFriendEntivityK.setFeedPrivFriend("1");
            }
        }
        imFriendEntivityK.save();
        ToastUtils(getResources().getString(R.string.set_success));//设置成功
    }

    private void setFeedAuth(String authValue, String authType) {
        // Sends the current user id, the friend id string, the value and the type. onSuccess takes
        // the same value and type to tell which setting to update.
        mPresenter.submitFeedAuth(ChatUtils.getCurrentUserId(), friendId, authValue, authType);
    }

}
