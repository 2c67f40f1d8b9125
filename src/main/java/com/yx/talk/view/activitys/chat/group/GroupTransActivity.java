/*
 * Shows the current user's stored group notices, newest first, and lets the user open a group's
 * management screen or accept or refuse a notice. Notices are read from the local ImMessage table
 * into imMessages. The adapter shows that same list, and every click handler and presenter
 * callback indexes it by adapter position. Accepting or refusing a type 52 notice goes through
 * transGroupConfirm, and a type 59 notice through updateGroupMember. The success callbacks update
 * local records, show a toast and close the screen, while an Integer event of 9014 reloads the
 * list.
 */
package com.yx.talk.view.activitys.chat.group;

import android.app.NotificationManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.kwad.sdk.R;
import com.orm.SugarRecord;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupTransferView;
import com.yx.talk.presenter.GroupTransPresenter;
import com.yx.talk.view.activitys.chat.group.setting.ChatGroupMgrActivity;
import com.yx.talk.view.activitys.friend.SeachFriendsActivity;
import com.yx.talk.view.adapters.GroupTransAdpter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view, receiving the confirm and update callbacks, and as the
 * adapter's click listener, so all list actions come back through this class.
 */
@EventBusRegistered
public class GroupTransActivity extends BaseMvpActivity<GroupTransPresenter> implements GroupTransferView, GroupTransAdpter.AgreeClickListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right)
    ImageView right;

    @BindView(R.id.new_friends_list)
    RecyclerView newFriendsList;
    @BindView(R.id.activity_new_friends)
    LinearLayout activityNewFriends;
    private GroupTransAdpter mAdpter;
    private UserEntivity userEntivity;
    /**
     * The list object the adapter shows. Positions from clicks and from presenter callbacks index
     * into it, so whenever it is replaced it must be handed to the adapter again, as onAiteEvent
     * does.
     */
    private List<ImMessage> imMessages;


    @Override
    public int getContentViewId() {
        return R.layout.activity_group_trans;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before the adapter gets its listener, so no click
        // can reach a null presenter.
        mPresenter = new GroupTransPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText(getResources().getString(R.string.group_notifiction));
        // The user id is read in the query below, so a null current user throws before the list is
        // built.
        userEntivity = ChatUtils.getCurrentUser();
        mAdpter = new GroupTransAdpter(this);
        mAdpter.setItemClickListener(this);
        newFriendsList.setLayoutManager(new LinearLayoutManager(this));
        newFriendsList.addItemDecoration(new DividerItemDecorationUtils(this, 0, 1, getResources().getColor(R.color.black_divider)));
        newFriendsList.setAdapter(mAdpter);
        // group notices of the current user, newest first
        imMessages = SugarRecord.find(ImMessage.class, "BELONG_TO = ? and ( MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? )", new String[]{"" + userEntivity.getUserId(), "52", "59", "53", "54", "55", "9", "51", "64", "60", "61"}, null, "SEND_TIME desc", null);
        // The adapter gets the same list object, which keeps adapter positions and imMessages
        // indexes aligned.
        mAdpter.setmGroupEntivities(imMessages);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
        // Clears the posted notification with id 0 once the notices are on screen.
        notificationManager.cancel(0);

    }

    @Override
    public void onError(ApiException e) {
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
    @OnClick({R.id.pre_v_back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.right:
                startActivity(SeachFriendsActivity.class);
                break;
        }

    }

    @Override
    public void onAgreeNewFriendClick(int position, int type, String isBan) {
        // Type 0 opens group management for the notice's destination group, type 1 refuses, and
        // any other type accepts. For refuse and accept, only message types 52 and 59 lead to a
        // request; a notice of any other type does nothing.
        if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("groupid", imMessages.get(position).getDestId());
            startActivity(ChatGroupMgrActivity.class, bundle);
            return;
        }
        if (1 == type) {
            ImMessage imMessages2 = imMessages.get(position);

            //拒绝
            if (imMessages2 != null) {
                if (imMessages2.getMessageType() == 52) {
                    deleteZhuanGroup(position);
                } else if (imMessages2.getMessageType() == 59) {
                    // "0" is the refuse value; the presenter returns it as the type in
                    // onUpdateGroupMemberSuccess, which picks the refused branch from it.
                    updateGroupMember(position, "0", isBan);
                }
            }
        } else {
            ImMessage imMessages2 = imMessages.get(position);

            //同意
            if (imMessages2 != null) {
                if (imMessages2.getMessageType() == 52) {
                    agreeZhuanGroup(position);
                } else if (imMessages2.getMessageType() == 59) {
                    updateGroupMember(position, "1", isBan);
                }
            }

        }
    }

    private void agreeZhuanGroup(int position) {
        // Sends "1" with the whole list and the position, and onTransGroupConfirmSuccess gets the
        // same type and position back to find the notice.
        mPresenter.transGroupConfirm(imMessages, position, ChatUtils.getCurrentUserId(), "1");

    }

    private void deleteZhuanGroup(int position) {
        // "2" reaches onTransGroupConfirmSuccess as a non-"1" type, so only the notice is marked
        // refused there.
        mPresenter.transGroupConfirm(imMessages, position, ChatUtils.getCurrentUserId(), "2");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAiteEvent(Integer event) {
        // Only event 9014 reloads. The query repeats the one in initView, and because the list
        // object is replaced, the adapter must get it and be told to redraw.
        if (event == 9014) {
            imMessages = SugarRecord.find(ImMessage.class, "BELONG_TO = ? and ( MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? )", new String[]{"" + userEntivity.getUserId(), "52", "59", "53", "54", "55", "9", "51", "64", "60", "61"}, null, "SEND_TIME desc", null);
            mAdpter.setmGroupEntivities(imMessages);
            mAdpter.notifyDataSetChanged();
        }

    }

    @Override
    public void onTransGroupConfirmError(ApiException e, String type) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onTransGroupConfirmSuccess(ValidateEntivity validateEntivity, int position, String type) {
        // For "1", the current user becomes creator of the notice's group. The member whose uid is
        // the notice content's destId gets role "3", the current user's row gets role "1", and the
        // notice is saved with isAgree 1 before the screen closes.
        if (type.equals("1")) {
            //修改群群主
            ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + imMessages.get(position).getDestId());
            imGroupEntivity.setCreaterId(Long.parseLong(ChatUtils.getCurrentUserId()));
            imGroupEntivity.save();
            //修改原群主的状态为群成员
            List<GroupFriendEntivity> groupFriendEntivities = SugarRecord.find(GroupFriendEntivity.class,
                    "uid = ? and belong_group_id=?"
                    , imMessages.get(position).getContent().getDestId(), "" + imMessages.get(position).getDestId());
            // Only the first matching member row changes; with no match, that role stays as it
            // was.
            if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
                GroupFriendEntivity groupFriendEntivity = groupFriendEntivities.get(0);
                groupFriendEntivity.setRole("3");
                groupFriendEntivity.save();
            }
            //修改自己的群角色为群主
            List<GroupFriendEntivity> groupFriendEntivities1 = SugarRecord.find(GroupFriendEntivity.class, "uid = ? and belong_group_id=?", ChatUtils.getCurrentUserId(), "" + imMessages.get(position).getDestId());
            if (groupFriendEntivities1 != null && groupFriendEntivities1.size() > 0) {
                GroupFriendEntivity groupFriendEntivity = groupFriendEntivities1.get(0);
                groupFriendEntivity.setRole("1");
                groupFriendEntivity.save();
            }
            ImMessage imMessage = imMessages.get(position);
            imMessage.setIsAgree(1);
            SugarRecord.save(imMessage);
            ToastUtils(getResources().getString(R.string.caozuo_success));
            finishActivity();
        } else {
            // Any type other than "1" marks the notice refused (isAgree 2) and leaves group and
            // member data unchanged.
            ImMessage imMessage = imMessages.get(position);
            imMessage.setIsAgree(2);
            SugarRecord.save(imMessage);
            ToastUtils(getResources().getString(R.string.refuse_apply_success));
            finishActivity();
        }
    }

    private void updateGroupMember(int position, String type, String isBan) {
        ImMessage groupApply = imMessages.get(position);
        // The invitee ids and the group id come from the notice's content, not from the notice's
        // own destId.
        String inviteUserIds = groupApply.getContent().getInviteeId();
        String mGroupId = groupApply.getContent().getGroupId();

        // Without a non-empty group id, no request is sent and the click has no visible effect.
        if (mGroupId != null && !TextUtils.isEmpty(mGroupId)) {
            // The position travels through the presenter so that onUpdateGroupMemberSuccess can
            // find the same notice.
            mPresenter.updateGroupMember(position, "" + inviteUserIds, mGroupId, type, "1", ChatUtils.getCurrentUserId(), isBan);
        }

    }

    @Override
    public void onUpdateGroupMemberError(ApiException e, String type) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onUpdateGroupMemberSuccess(ValidateEntivity validateEntivity, String type, int position) {
        ImMessage imMessages2 = imMessages.get(position);
        // The type echoes the one updateGroupMember sent: "0" saves isAgree 2, and any other value
        // saves isAgree 1, before the screen closes.
        if ("0".equals(type)) {
            ToastUtils("拒绝成功！");
            imMessages2.setIsAgree(2);
        } else {
            ToastUtils("同意成功！");
            imMessages2.setIsAgree(1);
        }
        imMessages2.save();
        finishActivity();
    }
}
