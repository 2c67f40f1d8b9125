/*
 * Screen for group admin settings: two switches, one for a group-wide mute and one forbidding
 * members to add each other, plus rows leading to owner transfer, the admin list and the mute
 * list. The switch states are read from the locally stored group. Each change is sent to the
 * server through YunxinService; the local record is saved on success, or the switch is put back on
 * failure. An EventBus subscription, registered in initView and removed in onDestroy, closes the
 * screen when the integer 9009 is posted.
 */
package com.yx.talk.view.activitys.chat.group;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.chat.group.setting.GroupAdminActivity;

import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupManagementActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.transferLayout)
    RelativeLayout transferLayout;
    @BindView(R.id.administratorLayout)
    RelativeLayout administratorLayout;
    @BindView(R.id.mutedLayout)
    RelativeLayout mutedLayout;
    @BindView(R.id.isNoSeekAll)
    Switch isNoSeekAll;
    @BindView(R.id.isNoAddFriend)
    Switch isNoAddFriend;
    /**
     * Read from the "groupId" intent extra; every request and the local group lookup use it.
     */
    private String groupId;
    /**
     * Local group record. Switch changes are written to it only after the server accepts them.
     */
    private ImGroupEntivity mImGroupEntivity;

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The complete button is hidden on this screen, though its text is still set.
        ok.setVisibility(View.GONE);
        ok.setText(getString(R.string.complete));
        preTvTitle.setText(getString(R.string.group_admin));

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加入订阅
            EventBus.getDefault().register(this);
        }
        groupId = getIntent().getStringExtra("groupId");

        // A role value of 2 hides the transfer and admin rows, leaving only the mute row and the
        // switches.
        if (ChatUtils.getGroupRole("" + groupId, "" + ChatUtils.getCurrentUserId()) == 2) {
            transferLayout.setVisibility(View.GONE);
            administratorLayout.setVisibility(View.GONE);
        }

        mImGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupId);
        // "1" means on; any other value, including null, leaves the switch off.
        isNoAddFriend.setChecked("1".equals(mImGroupEntivity.getProhibitAddEach()));
        isNoSeekAll.setChecked("1".equals(mImGroupEntivity.getSpeakStatus()));


        // Listeners are attached after setChecked, so setting the initial states sends no
        // requests.
        isNoSeekAll.setOnCheckedChangeListener(this);
        isNoAddFriend.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the view id decides which request is sent.
        switch (buttonView.getId()) {
            case R.id.isNoSeekAll:
                isNoSeekAll(isChecked);
                break;
            case R.id.isNoAddFriend:
                isNoAddFriend(isChecked);
                break;
        }
    }

    @OnClick({R.id.pre_v_back, R.id.transferLayout, R.id.administratorLayout, R.id.mutedLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;

            // Transfer and mute both open GroupTransferActivity; only the "title" extra differs
            // between them.
            case R.id.transferLayout:
                //群主转让
                Intent intent = new Intent(this, GroupTransferActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("title",  "群主转让");
                startActivity(intent);
                overridePendingTransition(R.anim.newpage_in, R.anim.newpage_out);
                break;
            // The admin screen gets the group id and the record's qid in a Bundle.
            case R.id.administratorLayout:
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                bundle.putString("qid", mImGroupEntivity.getQid());
                startActivity(GroupAdminActivity.class, bundle);

                break;

            case R.id.mutedLayout:
                Intent intent1 = new Intent(this, GroupTransferActivity.class);
                intent1.putExtra("groupId", groupId);
                intent1.putExtra("title",  "禁言");
                startActivity(intent1);
                overridePendingTransition(R.anim.newpage_in, R.anim.newpage_out);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            //取消订阅
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Every Integer posted on the bus reaches this method; only 9009 closes the screen and others
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(Integer code) {
        switch (code) {
            case 9009:
                finishActivity();
                break;
            default:
                break;
        }
    }


    // 是否开启全员禁言
    private void isNoSeekAll(boolean checked) {
        // Turning the switch on sends "1" and off sends "0". The request is disposed at
        // ON_DESTROY, so no callback reaches a destroyed screen.
        YunxinService.getInstance().isNoSeekAll(groupId, checked ? "1" : "0")
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException exception) {
                        ToastUtils2.show(exception.getDisplayMessage());
                        // The listener is removed while the switch is reverted; otherwise
                        // setChecked would fire onCheckedChanged and send the opposite request.
                        isNoSeekAll.setOnCheckedChangeListener(null);
                        isNoSeekAll.setChecked(!checked);
                        isNoSeekAll.setOnCheckedChangeListener(GroupManagementActivity.this);
                    }

                    @Override
                    protected void onSuccess(InfoStringModel result) {
                        //成功
                        mImGroupEntivity.setSpeakStatus(checked ? "1" : "0");
                        // Saved only after success, so the stored status follows what the server
                        // accepted.
                        mImGroupEntivity.save();
                    }
                });
    }


    // 是否开启全员禁止加好友
    private void isNoAddFriend(boolean checked) {
        // Same flow as isNoSeekAll, for the add-friend flag: "1" or "0" is sent, then the record
        // is saved on success or the switch is reverted without a new request.
        YunxinService.getInstance().isNoAddFriendAll(groupId, checked ? "1" : "0")
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException exception) {
                        ToastUtils2.show(exception.getDisplayMessage());
                        isNoAddFriend.setOnCheckedChangeListener(null);
                        isNoAddFriend.setChecked(!checked);
                        isNoAddFriend.setOnCheckedChangeListener(GroupManagementActivity.this);
                    }

                    @Override
                    protected void onSuccess(InfoStringModel result) {
                        //成功
                        mImGroupEntivity.setProhibitAddEach(checked ? "1" : "0");
                        mImGroupEntivity.save();

                    }
                });
    }
}
