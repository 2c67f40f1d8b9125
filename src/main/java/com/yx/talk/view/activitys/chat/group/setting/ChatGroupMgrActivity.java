/*
 * Runs the group-chat settings screen. On start it loads the group record from the local Sugar
 * store, picks which controls to show from the current user's role code and the group's dismissed
 * flag, fills the member grid, and asks GroupMgrPresenter for fresh members and the latest notice.
 * Clicks and switch changes either open other screens, some for a result handled in
 * onActivityResult, or call the presenter. The presenter's success callbacks then update local
 * records and post EventBus messages. groupid, mImGroupEntivity, myRoleCode and mFriendEntivities
 * are shared by all these paths. EventBus registration starts in initView and ends in onDestroy.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.NoticeBean;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.orm.SugarRecord;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupView2;
import com.yx.talk.presenter.GroupMgrPresenter;
import com.yx.talk.entivity.UpdateGroupEntivity;
import com.yx.talk.util.CommentItemFactory;
import com.yx.talk.view.activitys.chat.chat.ChatHistoryActivity;
import com.yx.talk.view.activitys.chat.group.GroupFrientActivity;
import com.yx.talk.view.activitys.chat.group.GroupLevelSelectActivity;
import com.yx.talk.view.activitys.chat.group.GroupManagementActivity;
import com.yx.talk.view.activitys.chat.group.GroupNoticeListActivity;
import com.yx.talk.view.activitys.chat.group.GroupQRcodeActivity;
import com.yx.talk.view.activitys.chat.group.GroupUsersActivity;
import com.yx.talk.view.activitys.complaint.GroupComplaintActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.images.ImageCropViewActivity;
import com.yx.talk.view.activitys.user.AlterNickSignActivity;
import com.yx.talk.view.adapters.GroupMemberAdpter;
import com.yx.talk.view.adapters.GroupFriendAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the presenter's view callback target, the member grid's click listener, the listener for
 * all three switches and the confirm listener of the clear-history dialog, so each interface's
 * callbacks land in the methods below.
 */
public class ChatGroupMgrActivity extends BaseMvpActivity<GroupMgrPresenter> implements GroupView2, GroupMemberAdpter.OnMemberClickListener,
        CompoundButton.OnCheckedChangeListener, DialogUtils.ConfirmListener {

    /**
     * Request code for the member picker; its result carries comma-free "uids" and "uheads"
     * strings that onActivityResult hands to addGroupMember.
     */
    private final int YAOQING_JOIN_RESULT = 101;
    /**
     * Same value as the literal case 102 in onActivityResult, which is where the image selector
     * started from the head click returns.
     */
    public static final int CHOSE_IMG = 102;
    /**
     * Request code for the nickname editor; the edited text comes back under "resultStr".
     */
    private static final int REQUEST_GROUP_NICK = 1001;
    /**
     * Request code for picking a member to transfer the group to; the chosen id comes back under
     * "id".
     */
    private static final int REQUEST_GROUP_USER_SELECT = 1002;
    /**
     * Request code for the group-name editor; like the nickname editor it returns "resultStr".
     */
    private static final int REQUEST_GROUP_NAME = 1000;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.gridView1)
    GridView gridView1;
    @BindView(R.id.layout_lin)
    LinearLayout layout_lin;
    @BindView(R.id.group_management)
    LinearLayout group_management;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.txt_gonggao)
    TextView txt_gonggao;
    @BindView(R.id.linear_group_gg)
    LinearLayout linear_group_gg;
    @BindView(R.id.txt_brife)
    TextView txt_brife;
    @BindView(R.id.is_show_username)
    Switch is_show_username;
    @BindView(R.id.group_id)
    TextView group_id;
    @BindView(R.id.group_up)
    LinearLayout group_up;
    @BindView(R.id.add_set)
    LinearLayout add_set;
    @BindView(R.id.group_nick)
    TextView groupNick;
    @BindView(R.id.linear_group_nick)
    LinearLayout linearGroupNick;
    @BindView(R.id.linear_group_name)
    LinearLayout linearGroupName;
    @BindView(R.id.group_nick_head)
    ImageView group_nick_head;
    @BindView(R.id.linear_group_head)
    LinearLayout linear_group_head;
    @BindView(R.id.is_not_disturb)
    Switch isNotDisturb;
    @BindView(R.id.is_top_chat)
    Switch isTopChat;
    @BindView(R.id.activity_chat_group_mgr)
    LinearLayout activityChatGroupMgr;
    @BindView(R.id.group_ewm)
    LinearLayout groupEwm;
    @BindView(R.id.assignment_group)
    Button assignment_group;
    @BindView(R.id.exit_group)
    Button exitGroup;
    @BindView(R.id.txt_look_users)
    TextView txt_look_users;


    @BindView(R.id.clear_chat_message)
    LinearLayout clearChatMessage;
    @BindView(R.id.find_all_chat_message)
    LinearLayout findAllChatMessage;
    @BindView(R.id.linear_group_complaint)
    LinearLayout linear_group_complaint;

    /**
     * Read from the "groupid" extra, 0 when absent; every DAO lookup and query uses its string
     * form "" + groupid as the key.
     */
    private long groupid;
    /**
     * Parsed once in initView from ChatUtils.getCurrentUserId, and used as the string "" + userId
     * in queries and presenter calls.
     */
    Long userId;
    private String title;
    private String head = "";

    /**
     * Local group record, which can be null when the store has no row for groupid; several paths
     * test it before use.
     */
    private ImGroupEntivity mImGroupEntivity;
    /**
     * Full member list rebuilt from GroupMessageManager; the grid shows a trimmed copy, and the
     * add-member screen receives all of it.
     */
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();

    private GroupFriendAdapter mGroupMemberAdpter;

    /**
     * 0 when the last toggled switch was checked and 1 when it was unchecked. setIgnore sends it,
     * and onSetIgonreSuccess saves it to the group row.
     */
    private int receiveTip = 0;
    /**
     * Lets initData check the do-not-disturb switch without a server call. The listener is already
     * attached then, so setChecked(true) fires onCheckedChanged, which sees false, skips setIgnore
     * and flips this back to true for real user toggles.
     */
    private boolean isChangeTr = true;
    /**
     * Placeholder until initData reads the real role; values 1 and 2 unlock editing controls, and
     * any other value is treated as a plain member.
     */
    private int myRoleCode = 3;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_group_mgr;
    }

    /**
     * Display list handed to the grid adapter: copied member entries plus marker entries that only
     * carry an IMNo.
     */
    private List<ImFriendEntivity> mList = new ArrayList<>();
    /**
     * Main-thread receiver for the head-upload thread: what 0 carries the uploaded URL in obj. It
     * closes the loading dialog, stores the URL on the group row, then sends it to the server.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                LoadingDialogManager.getInstance().dismiss();
                String url = (String) msg.obj;
                // Re-reads the row instead of trusting mImGroupEntivity, and falls back to the
                // in-memory record only when the store has none.
                ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupid);
                if (imGroupEntivity != null) {
                    imGroupEntivity.setHeadUrl(url);
                    imGroupEntivity.save();
                } else {
                    mImGroupEntivity.setHeadUrl(url);
                    mImGroupEntivity.save();
                }
                // Runs after the local save, so the new head is stored even if the server call
                // later fails.
                setGroupHead(url);
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before getIntentData, because initGroupMember's sibling calls
        // getNoReadNotice and updateGroupUserList go through mPresenter.
        mPresenter = new GroupMgrPresenter();
        mPresenter.attachView(this);
        // The guard stops a second registration when the same instance passes through here again,
        // since EventBus rejects duplicate subscribers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        userId = Long.valueOf(ChatUtils.getCurrentUserId());
        preTvTitle.setText(getString(R.string.group_chat_setting));

        // Order matters: getIntentData loads mImGroupEntivity and builds the grid adapter, and
        // initData depends on both.
        getIntentData();
        initData();
    }

    /**
     * Shows the locally cached members at once, then asks the server for the current list;
     * ongetGroupMemberSuccess rebuilds the grid a second time from the refreshed store. Without a
     * group record nothing happens, because getGroupMember reads its qid.
     */
    private void updateGroupUserList() {
        // Clears in place rather than replacing the list, because the adapter was given this same
        // list object in initGroupMember.
        if (null != mFriendEntivities) {
            mFriendEntivities.clear();
        }
        if (mImGroupEntivity != null) {

            List<GroupFriendEntivity> groupFriendEntivities = GroupMessageManager.getInstance().getGroupMembers("" + groupid);
            if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
                int size = groupFriendEntivities.size();
                for (int i = 0; i < size; i++) {
                    // Each cached member row is turned into its friend entity, which is what the
                    // grid and the add-member screen work with.
                    mFriendEntivities.add(groupFriendEntivities.get(i).getImFriend());
                }
            }
            setGroupUser(mFriendEntivities);
            getGroupMember(groupid, ChatUtils.getCurrentUserId());
        }
    }


    private String uheads;

    /**
     * Loads the group, restores the top-chat state and wires the grid, notice request and switch
     * listeners.
     */
    private void getIntentData() {
        groupid = getIntent().getLongExtra("groupid", 0);
        mImGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupid);
        //repair logic for group which was lost group id
        if (mImGroupEntivity != null && mImGroupEntivity.getGroupId() == null) {
            mImGroupEntivity.setGroupId(groupid);
        }

        // A stored TipEntity of dest type 2 for this user and group is what marks the group as
        // pinned; onSetTopSuccess creates it and onCancleTopSuccess deletes it.
        TipEntity tipEntity = TipEntity.getTopTip("" + userId, "" + groupid, 2);
        if (tipEntity != null && tipEntity.getDestId().equals("" + groupid) && tipEntity.getUserId().equals("" + userId) && tipEntity.getDestType() == 2) {
            // Runs before the listeners are attached below, so restoring the checked state does
            // not trigger setTop.
            isTopChat.setChecked(true);
        }


        // Creates the adapter that setGroupUser writes to, so it must run before initData calls
        // updateGroupUserList.
        initGroupMember();
        // When no group row exists, the request goes out with a null qid.
        getNoReadNotice();
        // Listeners are attached only after the initial state is set; initData's later setChecked
        // on the disturb switch is handled through isChangeTr.
        isNotDisturb.setOnCheckedChangeListener(this);
        isTopChat.setOnCheckedChangeListener(this);
        is_show_username.setOnCheckedChangeListener(this);
    }

    List<String> strings;
    String groupNickStr;
    private String groupNameStr;

    /**
     * Applies role and dismissed-state visibility, fills name, description, head, id and switches
     * from the group row, then loads members and the member nickname.
     */
    private void initData() {

        // Role is looked up per group and user; the rest of this method and setGroupUser branch on
        // it.
        myRoleCode = ChatUtils.getGroupRole("" + groupid, "" + ChatUtils.getCurrentUserId());

        if (null != mImGroupEntivity) {
            ImageLoader.loadImage(this, mImGroupEntivity.getHeadUrl(), group_nick_head);
            group_id.setText(groupid + "");


            if (null != mImGroupEntivity) {

                // A dismissed group, with flag "1", turns the exit button into the local
                // data-clearing action and hides management regardless of role.
                if (TextUtils.equals(mImGroupEntivity.getIsDismiss(), "1")) {
                    exitGroup.setText("清除数据");
                    assignment_group.setVisibility(View.GONE);

                    group_management.setVisibility(View.GONE);

                } else {
                    // The transfer button is set to GONE in every branch of this block. Only role
                    // 1 gets the dismiss label, and roles 1 and 2 see the management row.
                    if (myRoleCode == 1) {
                        assignment_group.setVisibility(View.GONE);
                        group_management.setVisibility(View.VISIBLE);
                        exitGroup.setText("解散群组");
                    } else if (myRoleCode == 2) {
                        assignment_group.setVisibility(View.GONE);
                        group_management.setVisibility(View.VISIBLE);
                        exitGroup.setText("删除并退出");
                    } else {
                        assignment_group.setVisibility(View.GONE);

                        group_management.setVisibility(View.GONE);
                        exitGroup.setText("删除并退出");
                    }
                }
            }

            updateGroupUserList();

            // The show-name switch has no listener at this point? It does: it was attached in
            // getIntentData, so a true value here reaches onCheckedChanged and saves the record
            // and posts 9010 again.
            is_show_username.setChecked(mImGroupEntivity.isshowname());
            groupName.setText(mImGroupEntivity.getName());

            // A missing receive-tip value is stored as 1 on the in-memory record, so the switch
            // below starts unchecked.
            if (mImGroupEntivity.getReceiveTip() == null || mImGroupEntivity.getReceiveTip().equals("") || mImGroupEntivity.getReceiveTip().equals("null")) {
                mImGroupEntivity.setReceiveTip(1);
            }

            // This local shadows the field of the same name, so the field keeps its own value and
            // is changed only by onCheckedChanged.
            int receiveTip = mImGroupEntivity.getReceiveTip();


            // Only 0 and 1 are handled. For 0 the switch is checked with isChangeTr cleared first;
            // any other value leaves the switch as it was.
            switch (receiveTip) {
                case 0:
                    isChangeTr = false;
                    isNotDisturb.setChecked(true);
                    break;
                case 1:
                    isNotDisturb.setChecked(false);
                    break;
            }
            txt_brife.setText(mImGroupEntivity.getDescriptions());

        }

        // Only role 1 sees add_set; group_up is hidden for every role.
        if (1 == myRoleCode) {
            group_up.setVisibility(View.GONE);
            add_set.setVisibility(View.VISIBLE);
        } else {
            if (2 == myRoleCode) {
                group_up.setVisibility(View.GONE);
                add_set.setVisibility(View.GONE);

            } else {
                group_up.setVisibility(View.GONE);
                add_set.setVisibility(View.GONE);

            }

        }

        // Roles 1 and 2 may change the group head, matching the role check repeated in onClick
        // before the image selector opens.
        if (1 == myRoleCode || 2 == myRoleCode) {
            linear_group_head.setVisibility(View.VISIBLE);
        } else {
            linear_group_head.setVisibility(View.GONE);

        }
        // Runs even without a group row, since it queries member records directly.
        setnicknametext();
    }


    /**
     * Needs mImGroupEntivity for its qid; callers reach it only when that record has been loaded.
     */
    private void getGroupMember(long groupid, String userId) {
        mPresenter.getGroupMember("" + groupid, userId, mImGroupEntivity.getQid());
    }

    /**
     * 更新群昵称
     */
    private void updateGroupMemberMark() {

        if (!ChatUtils.checkNetwork(this)) return;
        groupNickStr = groupNick.getText().toString();
        mPresenter.updateGroupMemberMark("" + groupid, "" + userId, groupNickStr);
    }


    /**
     * 修改当前群名称
     */
    private void updateGroup() {
        if (!ChatUtils.checkNetwork(this)) return;
        groupNameStr = groupName.getText().toString();
        mPresenter.updateGroup(groupNameStr, "" + groupid, "" + userId);
    }


    /**
     * The local userId shadows the field; the server receives the id string straight from
     * ChatUtils.
     */
    private void addGroupMember(String groupid, String uids) {
        String userId = ChatUtils.getCurrentUserId();
        mPresenter.addGroupMember(groupid, uids, userId);
    }

    /**
     * For each friend the DAO returns for these uids, it saves a member row linked to this group,
     * appends it to the list and posts the row and 9015. refrenshUser answers each 9015 with a
     * full reload.
     */
    private void doAddGroupFriend(String[] uids, String groupId) {
        for (ImFriendEntivity entivity : ImFriendDao.getInstance().getAllList(uids)) {
            GroupFriendEntivity groupFriendEntivity = entivity.getGroupFriendEntivity();
            groupFriendEntivity.setUid(entivity.getId());
            groupFriendEntivity.setBelongGroupId(Long.valueOf(groupid));
            groupFriendEntivity.save();
            mFriendEntivities.add(groupFriendEntivity.getImFriend());
            EventBus.getDefault().post(groupFriendEntivity);
            EventBus.getDefault().post(9015);
        }
        setGroupUser(mFriendEntivities);
        ToastUtils(getResources().getString(R.string.add_success));
    }

    /**
     * 获取群公告
     */
    private void getNoReadNotice() {
        mPresenter.getNoteList(ChatUtils.getCurrentUserId(), groupid + "", "1", mImGroupEntivity == null ? null : mImGroupEntivity.getQid());
    }

    /**
     * Returns the first count entries of strings; count must not exceed the list size or arraycopy
     * throws IndexOutOfBoundsException.
     */
    private String[] getUrls(int count) {
        String[] urls = new String[count];
        System.arraycopy(strings.toArray(), 0, urls, 0, count);
        return urls;
    }


    /**
     * Sends the current receiveTip value; the type argument "2" matches the FROM_TYPE "2" used for
     * group rows in this class's queries.
     */
    private void setIgnore(String groupId) {
        mPresenter.setIgnore(groupId, "2", String.valueOf(receiveTip), ChatUtils.getCurrentUserId());
    }

    private void setTop(String groupId) {
        mPresenter.setTop(groupId, "2", ChatUtils.getCurrentUserId());
    }

    /**
     * Takes the numeric id and sends its string form; the result returns in onCancleTopSuccess or
     * onCancleTopError.
     */
    private void cancleTop(Long id) {
        mPresenter.cancelTop(id + "", "2", "" + userId);
    }

    /**
     * Uses the record's stored group id, not the groupid field, to address the server.
     */
    private void setGroupHead(String url) {
        mPresenter.setGroupHeader(ChatUtils.getCurrentUserId(), "" + mImGroupEntivity.getGroupId(), url);
    }

    /**
     * For a dismissed group, confirming skips the server and runs onQuitGroupSuccess with a null
     * reply, which only clears local data. Otherwise the presenter asks the server to remove the
     * user.
     */
    private void quitGroup(final String id) {


        String string = "是否确认退出此群组？";
        if (isGroupDismiss(false)) {
            string = "是否确认清除本地数据？";
        }

        AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(this);
        mAlertDialogBuilder.buildAlertView();
        mAlertDialogBuilder.setTitle("提示");
        mAlertDialogBuilder.setMessage(string);
        mAlertDialogBuilder.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGroupDismiss(false)) {
                    onQuitGroupSuccess(null, id);
                } else {

                    mPresenter.quitGroup(id, userId + "");
                }
            }
        });
        mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mAlertDialogBuilder.show();
    }


    /**
     * Generic presenter errors are ignored; each operation has its own error callback that shows a
     * toast.
     */
    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onQuitGroupSuccess(ValidateEntivity validate, String id) {
        SugarRecord imGroupEntivity = ImGroupDao.getInstance().getGroupItem(id);
        if (imGroupEntivity != null) {
            imGroupEntivity.delete();
        }
        // FROM_TYPE "2" limits the delete to group messages, so a private chat whose peer id
        // equals the group id is left alone.
        List<MessageEntivity> messageEntivities = SugarRecord.find(MessageEntivity.class, "( FROM_ID =? or DEST_ID = ? ) and FROM_TYPE =?", id, id, 2 + "");
        if (messageEntivities.size() > 0) {
            for (int j = 0; j < messageEntivities.size(); j++) {
                SugarRecord.delete(messageEntivities.get(j));
            }
        }

        EventBus.getDefault().post("1101");
        EventBus.getDefault().post(1003);
        Intent it = new Intent(this, MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        if (null != validate) {
            ToastUtils(validate.getInfo());
        }

    }

    @Override
    public void onQuitGroupError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    /**
     * Confirmation dialog for dismissing the group; the server answer comes back in
     * onDismissGroupSuccess or onDismissGroupError.
     */
    private void dismissGroup(final String id) {

        AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(this);
        mAlertDialogBuilder.buildAlertView();
        mAlertDialogBuilder.setTitle("提示");
        mAlertDialogBuilder.setMessage("是否确认解散此群组？");
        mAlertDialogBuilder.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.dismissGroup(id, ChatUtils.getCurrentUserId());

            }
        });
        mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mAlertDialogBuilder.show();
    }

    @Override
    public void onDismissGroupSuccess(ValidateEntivity validate) {

        ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupid + "");
        if (imGroupEntivity != null) {
            imGroupEntivity.setIsDismiss("1");
            imGroupEntivity.delete();
        }

        List<MessageEntivity> messageEntivities = SugarRecord.find(MessageEntivity.class, "FROM_ID =? or DEST_ID = ?", groupid + "", groupid + "");
        for (int j = 0; j < messageEntivities.size(); j++) {
            SugarRecord.delete(messageEntivities.get(j));
        }
        EventBus.getDefault().post("1101");
        EventBus.getDefault().post(1003);
        Intent it = new Intent(this, MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);

        ToastUtils(validate.getInfo());
    }

    @Override
    public void onDismissGroupError(ApiException e) {

        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onAddGroupMemberSuccess(ValidateEntivity validate, String msg, final String uids) {
        getGroupMember(groupid, userId + "");
        try {
            JSONObject jsonObject = new JSONObject(validate.getInfo());
            final JSONArray alreadyjoin = jsonObject.optJSONArray("fail");
            final JSONArray jsonArray = jsonObject.optJSONArray("ok");
            if (alreadyjoin != null && alreadyjoin.length() > 0) {

                AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(ChatGroupMgrActivity.this);
                mAlertDialogBuilder.buildAlertView();
                mAlertDialogBuilder.setTitle("提示");
                mAlertDialogBuilder.setMessage("成功加入：" + jsonArray.length()+"\n失败：" + alreadyjoin.length()+ "（注销）");
                mAlertDialogBuilder.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                mAlertDialogBuilder.show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAddGroupMemberError(ApiException e) {

        ToastUtils(e.getDisplayMessage());

    }


    /**
     * Adapter type 1; bindMember routes grid clicks to onGroupMemberListClick. The adapter starts
     * with the shared mFriendEntivities object, before any data is loaded.
     */
    private void initGroupMember() {
        mGroupMemberAdpter = new GroupFriendAdapter(this, 1);
        mGroupMemberAdpter.bindMember(this);
        gridView1.setAdapter(mGroupMemberAdpter);
        mGroupMemberAdpter.setMembers(mFriendEntivities);
    }

    private void transGroup(String userId) {
        mPresenter.transGroup(groupid + "", ChatUtils.getCurrentUserId(), userId);
    }

    @Override
    public void onTransGroupSuccess(ValidateEntivity validate) {
        ToastUtils(getResources().getString(R.string.operate_success));
    }


    /**
     * Only error code -1 produces a message; any other failure is silent.
     */
    @Override
    public void onTransGroupError(ApiException e) {

        if (e.getCode() == -1) {
            ToastUtils("无法转让给自己");
        }
    }

    /**
     * The saved name, toast and "1101" event depend on a local row existing. The
     * UpdateGroupEntivity with code 2001 is posted either way, carrying the name that was sent.
     */
    @Override
    public void onUpdateGroupSuccess(ValidateEntivity validate) {

        ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupid + "");
        if (imGroupEntivity != null) {
            imGroupEntivity.setName(groupNameStr);
            imGroupEntivity.save();
            ToastUtils(validate.getInfo());
            EventBus.getDefault().post("1101");
        }
        UpdateGroupEntivity entivity = new UpdateGroupEntivity();
        entivity.setCode(2001);
        entivity.setName(groupNameStr);
        entivity.setId(groupid + "");
        EventBus.getDefault().post(entivity);


    }

    @Override
    public void onUpdateGroupError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void ongetGroupMemberError(ApiException e) {

    }

    /**
     * Saves the server members on a background thread, then rebuilds the list on the UI thread
     * from the local store. It does not call getGroupMember again, so the refresh does not loop.
     */
    @Override
    public void ongetGroupMemberSuccess(final SearchGroupUserEntity entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ChatUtils.saveGroupFriends(entity.getInfo(), groupid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mFriendEntivities != null) {
                            mFriendEntivities.clear();
                        }
                        List<GroupFriendEntivity> groupFriendEntivities = GroupMessageManager.getInstance().getGroupMembers("" + groupid);
                        if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
                            int size = groupFriendEntivities.size();
                            for (int i = 0; i < size; i++) {
                                mFriendEntivities.add(groupFriendEntivities.get(i).getImFriend());
                            }
                        }
                        setGroupUser(mFriendEntivities);
                    }
                });

            }
        }).start();


    }

    /**
     * Builds the grid list. Roles 1 and 2 show up to 18 members plus marker entries with IMNo "2"
     * and "3"; others show up to 19 plus one "2" entry. No markers are added for a dismissed
     * group. With 25 members, role 1 gives 18+2 and role 3 gives 19+1 cells, and the view-all link
     * shows.
     */
    private void setGroupUser(List<ImFriendEntivity> listdata) {
        if (listdata == null) {
            listdata = new ArrayList<>();
        }

        // mList is the adapter's backing list, so it is cleared and refilled rather than replaced.
        if (mList != null) {
            mList.clear();
        }
        try {
            // Any exception from the conversion is swallowed, so the title and grid are still
            // filled from listdata.
            ChatUtils.asFriendList(listdata);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept as a string so the view-all click can pass the member count as the next screen's
        // title.
        title = listdata.size() + "";
        preTvTitle.setText(getString(R.string.group_chat_setting) + "(" + listdata.size() + ")");

        if (this.myRoleCode == 1 || this.myRoleCode == 2) {

            if (listdata.size() > 18) {
                for (int i = 0; i < 18; i++) {
                    ImFriendEntivity entivity = listdata.get(i);
                    mList.add(CommentItemFactory.copyFriend(entivity));
                }
                txt_look_users.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < listdata.size(); i++) {
                    ImFriendEntivity entivity = listdata.get(i);
                    mList.add(CommentItemFactory.copyFriend(entivity));
                }
                txt_look_users.setVisibility(View.GONE);
            }
            // No marker cells are added for a dismissed group or when no row is loaded, so the
            // grid then holds only members.
            if (mImGroupEntivity != null&& !TextUtils.equals(mImGroupEntivity.getIsDismiss(), "1")){
                ImFriendEntivity item = new ImFriendEntivity();
                item.setIMNo("2");
                mList.add(item);

                ImFriendEntivity item2 = new ImFriendEntivity();
                item2.setIMNo("3");
                mList.add(item2);
            }

        } else {

            if (listdata.size() > 19) {
                for (int i = 0; i < 19; i++) {
                    ImFriendEntivity entivity = listdata.get(i);
                    mList.add(CommentItemFactory.copyFriend(entivity));
                }
                txt_look_users.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < listdata.size(); i++) {
                    ImFriendEntivity entivity = listdata.get(i);
                    mList.add(CommentItemFactory.copyFriend(entivity));

                }
                txt_look_users.setVisibility(View.GONE);
            }

            if (mImGroupEntivity != null&&!TextUtils.equals(mImGroupEntivity.getIsDismiss(), "1")) {
                ImFriendEntivity item = new ImFriendEntivity();
                item.setIMNo("2");
                mList.add(item);
            }

        }


        // The adapter gets both the trimmed display list and the full member list.
        mGroupMemberAdpter.setGroupId(groupid + "");
        mGroupMemberAdpter.setMembersAndAdmins(mList, listdata);
    }


    private String choesimgpath;

    @Override
    public void onSetGroupHeaderSuccess(ValidateEntivity entivity) {
        ToastUtils(getResources().getString(R.string.operate_success));
        EventBus.getDefault().post(9015);
    }

    @Override
    public void onSetGroupHeaderError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 3333://裁切图片成功返回
                // The cropped file is shown locally at once, before the upload finishes.
                ImageLoader.loadImage(this, choesimgpath, group_nick_head);
                LoadingDialogManager.getInstance().showWithMessage(this, "头像上传中...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(choesimgpath);
                        // The upload call blocks until the server answers, and its JSON reply is
                        // parsed just below. It answers "" when nothing could be sent and "0" when
                        // the server refused the file: then the dialog is closed and the failure
                        // shown, and the group keeps its head.
                        String uploadFile = FileTransfer.uploadChatFile(file, "", ChatUtils.getCurrentUserId(), false);
                        String s1 = "s1==" + uploadFile;
                        if (uploadFile.length() < 2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialogManager.getInstance().dismiss();
                                    ToastUtils(getResources().getString(R.string.toast_file_upload_fault));
                                }
                            });
                            return;
                        }
                        // The first entry of the reply's data list becomes the head URL. When the
                        // list is empty the handler still receives "", and that empty URL is saved
                        // and sent.
                        ImageEntity imageEntity = new Gson().fromJson(uploadFile, ImageEntity.class);
                        String uploadBase64Url = "";
                        if (imageEntity != null && imageEntity.getData() != null && imageEntity.getData() != null && imageEntity.getData().size() > 0) {
                            uploadBase64Url = imageEntity.getData().get(0);
                        }


                        // The reply is handed to the main thread through the handler, because the
                        // group row and views are updated there.
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = uploadBase64Url;
                        handler.sendMessage(msg);
                    }
                }).start();
                break;
            // Takes the first selected path, checks the file exists, then starts the cropper at
            // 600 by 600 with request code 3333, which brings control back to the case above.
            case 102:
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    choesimgpath = images.get(0);
                    String s = "返回的路径s==" + choesimgpath;
                    File file = new File(choesimgpath);

                    //裁剪图片
                    if (file.exists()) {
                        Uri.fromFile(file);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", choesimgpath);
                        bundle.putInt("x", 600);
                        bundle.putInt("y", 600);
                        bundle.putInt("requestCode", 3333);
                        startActivityForResult(ImageCropViewActivity.class, 3333, bundle);
                    } else {
                        ToastUtils(getResources().getString(R.string.file_not_exist));
                    }

                }
                break;
            // Stores uheads for later and sends the uids string unchanged; the reply arrives in
            // onAddGroupMemberSuccess.
            case YAOQING_JOIN_RESULT:
                String uids = data.getStringExtra("uids");
                uheads = data.getStringExtra("uheads");
                addGroupMember(groupid + "", uids);
                break;
            // The text view is set before updateGroup runs, because updateGroup reads its value
            // from the view.
            case REQUEST_GROUP_NAME:
                String resultStr = data.getStringExtra("resultStr");
                groupName.setText(resultStr);
                updateGroup();
                break;
            // Same pattern as the name: the view text set here is what updateGroupMemberMark
            // sends.
            case REQUEST_GROUP_NICK:
                String result = data.getStringExtra("resultStr");
                groupNick.setText(result);
                updateGroupMemberMark();
                break;
            // The selected member id goes to transGroup as the new holder; onTransGroupError
            // reports code -1 with its own message.
            case REQUEST_GROUP_USER_SELECT:
                String id = data.getStringExtra("id");
                transGroup(id);

                break;
        }


    }

    @Override
    public void onGroupMemberListClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("role", ChatUtils.getGroupRole("" + groupid, ChatUtils.getCurrentUserId() + ""));
        bundle.putString("groupId", mImGroupEntivity.getGroupId() + "");
        bundle.putString("qid", mImGroupEntivity.getQid());
        startActivity(GroupUsersActivity.class, bundle);
    }

    @Override
    public void onSetIgonreSuccess(ValidateEntivity entivity, String groupId) {
        ToastUtils(entivity.getInfo());
        ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
        if (imGroupEntivity != null) {
            imGroupEntivity.setReceiveTip(receiveTip);
            imGroupEntivity.save();
        }
    }

    @Override
    public void onSetIgonreError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSetTopSuccess(ValidateEntivity entivity) {
        ToastUtils(entivity.getInfo());
        List<MessageEntivity> arrayList = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE = ? and BELONG_TO = ? ", userId + "", groupid + "", groupid + "", userId + "", "2", userId + "");
        for (int i = 0; i < arrayList.size(); i++) {
            MessageEntivity messageEntivity = arrayList.get(i);
            messageEntivity.setIstop(1);
            messageEntivity.save();
        }

        // An existing pin record means nothing more has to be stored; the early return still posts
        // 1004 so listeners refresh.
        TipEntity tipEntity = TipEntity.getTopTip("" + userId, "" + groupid, 2);
        if (tipEntity != null) {
            EventBus.getDefault().post(1004);
            return;
        }
        TipEntity entity = new TipEntity();
        entity.setDestId(groupid + "");
        entity.setUserId(userId + "");
        entity.setDestType(2);
        entity.save();
        EventBus.getDefault().post(1004);
    }

    @Override
    public void onSetTopError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onCancleTopSuccess(ValidateEntivity entivity) {
        TipEntity tipEntity = TipEntity.getTopTip("" + userId, "" + groupid, 2);
        if (tipEntity != null) {
            tipEntity.delete();
        }
        List<MessageEntivity> arrayList = SugarRecord.find(MessageEntivity.class, "FROM_TYPE = ? and ((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and BELONG_TO = ?",
                "2", userId + "", groupid + "", groupid + "", userId + "", userId + "");
        for (int i = 0; i < arrayList.size(); i++) {
            MessageEntivity messageEntivity = arrayList.get(i);
            messageEntivity.setIstop(0);
            messageEntivity.save();
        }
        EventBus.getDefault().post(1004);
        ToastUtils(entivity.getInfo());
    }

    @Override
    public void onCancleTopError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onEvent(int index) {
        if (index == 53) {
            finishActivity();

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
    @OnClick({R.id.clear_chat_message, R.id.pre_v_back, R.id.add_set, R.id.exit_group, R.id.group_ewm, R.id.find_all_chat_message,
            R.id.linear_group_name, R.id.linear_group_nick, R.id.txt_look_users, R.id.linear_group_gg, R.id.group_nick_head,
            R.id.linear_group_complaint, R.id.linear_group_brife, R.id.assignment_group, R.id.add, R.id.group_up,
            R.id.group_management})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.clear_chat_message:
                // Shows a one-option dialog; picking it calls confirm with that same string, which
                // confirm compares before deleting.
                DialogUtils.showRadioDialog(this, null, new String[]{getResources().getString(R.string.clear_chat_message)},
                        this).show();
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.add_set:
                if (isGroupDismiss(true)) return;

                bundle.putString("groupId", groupid + "");
                startActivity(AddGroupSetActivity.class, bundle);
                break;
            case R.id.exit_group:
                // A dismissed group always goes through quitGroup, whose confirm clears local data
                // only. Otherwise role 1 dismisses the group and every other role quits it.
                if (mImGroupEntivity != null && TextUtils.equals(mImGroupEntivity.getIsDismiss(), "1")) {
                    quitGroup(mImGroupEntivity != null ? groupid + "" : "32");
                    return;
                }
                if (this.myRoleCode == 1) {
                    dismissGroup(mImGroupEntivity != null ? groupid + "" : "32");
                } else {
                    quitGroup(mImGroupEntivity != null ? groupid + "" : "32");
                }
                break;
            case R.id.find_all_chat_message:
                //查找聊天记录
                bundle.putString("uid", groupid + "");
                bundle.putString("startMsgId", "");
                bundle.putInt("isGroup", 2);
                startActivity(ChatHistoryActivity.class, bundle);
                break;
            case R.id.group_ewm:
                if (isGroupDismiss(true)) return;
                //群二维码
                bundle.putString("headUrl", mImGroupEntivity.getHeadUrl());
                bundle.putString("name", groupName.getText().toString());
                bundle.putString("qrString", groupid + "");
                bundle.putString("qid", mImGroupEntivity.getQid());
                bundle.putInt("type", 1);
                startActivity(GroupQRcodeActivity.class, bundle);
                break;
            case R.id.group_up:
                if (isGroupDismiss(true)) return;

                bundle.putString("groupid", "" + groupid);
                startActivity(GroupLevelSelectActivity.class, bundle);
                break;
            case R.id.assignment_group:
                if (isGroupDismiss(true)) return;
                //转让群主
                //选群成员
                bundle.putInt("type", 2);
                bundle.putInt("role", ChatUtils.getGroupRole("" + groupid, ChatUtils.getCurrentUserId() + ""));
                bundle.putString("groupId", mImGroupEntivity.getGroupId()+"");
                bundle.putString("qid", mImGroupEntivity.getQid());
                startActivityForResult(GroupUsersActivity.class, REQUEST_GROUP_USER_SELECT, bundle);
                break;
            case R.id.add:
                if (isGroupDismiss(true)) return;

                // 添加群成员
                bundle.putInt("type", 1);
                bundle.putInt("role", ChatUtils.getGroupRole("" + groupid, ChatUtils.getCurrentUserId() + ""));
                ArrayList<ImFriendEntivity> newList = new ArrayList<>();

                for (int i = 0, size = mFriendEntivities.size(); i < size; i++) {
                    ImFriendEntivity item = mFriendEntivities.get(i);
                    item.setCurrentid(item.getId());
                    newList.add(item);
                }
                bundle.putSerializable("mFriendEntivities", newList);
                startActivityForResult(SelecteGroupFriendActivity.class, YAOQING_JOIN_RESULT, bundle);

                break;
            // The role is read again here, not taken from myRoleCode, so a role change since
            // opening is respected before the image selector opens.
            case R.id.group_nick_head:
                if (null != mImGroupEntivity) {
                    if (isGroupDismiss(true)) return;

                    int roleCodeForCurrentUser = ChatUtils.getMyGroupRole("" + mImGroupEntivity.getGroupId());
                    if (1 == roleCodeForCurrentUser || 2 == roleCodeForCurrentUser) {
                        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                        builder.useCamera(true);
                        builder.setSingle(true);
                        builder.canPreview(true);
                        builder.start(this, CHOSE_IMG);
                    }

                }
                break;
            // This case compares the view id with a numeric literal instead of an R constant. For
            // roles 1 and 2 it opens the description editor with the current text.
            case 2131298152:
                if (null != mImGroupEntivity) {
                    if (isGroupDismiss(true)) return;

                    int roleCodeForCurrentUser = ChatUtils.getMyGroupRole("" + mImGroupEntivity.getGroupId());
                    if (1 == roleCodeForCurrentUser || 2 == roleCodeForCurrentUser) {
                        bundle.putString("groupId", "" + mImGroupEntivity.getGroupId());
                        bundle.putString("brife", mImGroupEntivity.getDescriptions());
                        startActivity(GroupBrifeEditActivity.class, bundle);
                    }
                }
                break;
            case R.id.linear_group_gg:
               GroupNoticeListActivity.startActivity(this,""+groupid);
                break;
            // Only roles 1 and 2 can open the name editor; for others the click does nothing.
            case R.id.linear_group_name:
                if (isGroupDismiss(true)) return;
                if (1 == myRoleCode || 2 == myRoleCode) {
                    bundle.putString("titleName", "群聊名称");
                    bundle.putString("title", getString(R.string.has_change_group_name));
                    bundle.putString("hint", groupName.getText().toString());
                    startActivityForResult(AlterNickSignActivity.class, REQUEST_GROUP_NAME, bundle);
                }
                //群聊名称
                break;
            // Any role may change its own group nickname, unless the group is dismissed.
            case R.id.linear_group_nick:
                if (isGroupDismiss(true)) return;

                //我在群中昵称 设置
                bundle.putString("titleName", "群聊昵称");
                bundle.putString("title", getString(R.string.has_change_group_nick));
                bundle.putString("hint", groupNick.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_GROUP_NICK, bundle);
                break;
            case R.id.txt_look_users:
                bundle.putInt("type", 1);
                bundle.putInt("role", ChatUtils.getGroupRole("" + groupid, ChatUtils.getCurrentUserId() + ""));
                bundle.putString("groupId", mImGroupEntivity.getGroupId()+"");
                bundle.putString("title", this.title);
                startActivity(GroupFrientActivity.class, bundle);
                break;

            case R.id.linear_group_complaint://群投诉
                bundle.putString("groupID", "" + groupid);
                startActivity(GroupComplaintActivity.class,bundle);
                break;


            case R.id.group_management:
                if (isGroupDismiss(true)) return;

                bundle.putString("groupId", mImGroupEntivity.getGroupId()+"");
                //群聊管理
                startActivity(GroupManagementActivity.class, bundle);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(Integer index) {
        if (index == 9008) {
            mImGroupEntivity = ImGroupDao.getInstance().getGroupItem("" + groupid);
            txt_brife.setText(mImGroupEntivity.getDescriptions());
        } else if (index == 9009) {

            finishActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(EventMessage event) {
        if (event != null && event.getCode() == 9012 && event.getContent().equals("" + mImGroupEntivity.getGroupId())) {
            recreate();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            receiveTip = 0;
        } else {
            receiveTip = 1;
        }
        switch (buttonView.getId()) {
            case R.id.is_not_disturb:

                // A false isChangeTr marks the programmatic check from initData; it is consumed
                // once and reset.
                if (isChangeTr) {
                    setIgnore("" + groupid);
                } else {
                    isChangeTr = true;
                }

                break;
            case R.id.is_top_chat:
                // The switch state chooses between pinning and unpinning; the pin record itself
                // changes only in the success callbacks.
                if (isTopChat.isChecked()) {
                    setTop(mImGroupEntivity.getGroupId() + "");
                } else {
                    cancleTop(mImGroupEntivity.getGroupId());
                }
                break;
            // The show-name choice is only saved locally, with no server call; 9010 tells other
            // listeners to re-read it.
            case R.id.is_show_username:
                mImGroupEntivity.setIsshowname(is_show_username.isChecked());
                mImGroupEntivity.save();
                EventBus.getDefault().post(9010);

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrenshUser(Integer integer) {
        if (null != integer) {
            if (integer == 9015) {
                updateGroupUserList();
            }else if (integer == 9022) {
                try {
                    getGroupMember(groupid,ChatUtils.getCurrentUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(GroupFriendEntivity entivity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(IdTextPair pair) {
        if (pair != null) {
            switch (pair.getId()) {
                case 9020:
                    if (pair.getText().equals(groupid + "")) {
                        ToastUtils("您已被踢出群组！");
                        finishActivity();
                    }
                    break;
                case 9021:
                    updateGroupUserList();
                    break;
            }

        }
    }

    @Override
    public void onUpdateGroupMemberMarkSuccess(ValidateEntivity validate) {

        ImMessage imMessage = new ImMessage();
        imMessage.getContent().setFromName(groupNickStr);
        imMessage.setFromType(2);
        imMessage.setFromId(groupid);
        imMessage.setMessageType(27);
        imMessage.setDestId(userId);
        EventBus.getDefault().post(imMessage);
        ToastUtils(validate.getInfo());
        ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupid + "");
        if (imGroupEntivity != null) {
            imGroupEntivity.setMarkName(groupNickStr);
        }

        List<GroupFriendEntivity> list = ChatUtils.getGroupMembers(groupid);
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i).getUid() + "";
                if (id.equals(ChatUtils.getCurrentUserId())) {
                    list.get(i).setName(groupNickStr);
                    list.get(i).setMarkName(groupNickStr);
                    list.get(i).save();
                }
            }
        }

    }

    @Override
    public void onUpdateGroupMemberMarkError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetNoteList(GetNoticeListEntity mNoticeBean) {
        if (mNoticeBean.getList().size() > 0) {
            layout_lin.setVisibility(View.VISIBLE);
            txt_gonggao.setText(mNoticeBean.getList().get(0).getTitle() + "\n" + mNoticeBean.getList().get(0).getContent());
        } else {
            layout_lin.setVisibility(View.GONE);
        }
    }

    /**
     * A group counts as dismissed only when a row is loaded and its flag is "1"; with no row every
     * action is allowed.
     */
    private boolean isGroupDismiss(boolean showToast) {
        if (mImGroupEntivity != null && TextUtils.equals(mImGroupEntivity.getIsDismiss(), "1")) {
            if (showToast) {
                ToastUtils2.show("群已解散，不能进行此操作");
            }
            return true;
        }
        return false;
    }

    @Override
    public void confirm(String message) {
        if (message.equals(getResources().getString(R.string.clear_chat_message))) {
            LoadingDialogManager.getInstance().showWithMessage(this, getString(R.string.please_wait));

            new Thread(new Runnable() {
                @Override
                public void run() {
                    String currentUserId = ChatUtils.getCurrentUserId();
                    String id = mImGroupEntivity.getGroupId() + "";
                    SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and FROM_TYPE = ? and ( FROM_ID = ? or DEST_ID = ? )", currentUserId, "2", id + "", id + "");
                    SugarRecord.deleteAll(MessageEntivity.class, "BELONG_TO = ? and FROM_TYPE = ? and ( FROM_ID = ? or DEST_ID = ? )", currentUserId, "2", id + "", id + "");

                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LoadingDialogManager.getInstance().dismiss();
                    EventBus.getDefault().post("1104");
                }
            }).start();

        }
    }

    /**
     * Shows the name from the first member row matching the current user and group; with no row,
     * the nickname view keeps its layout text.
     */
    private void setnicknametext() {
        @SuppressWarnings("unchecked")
        List<GroupFriendEntivity> find = SugarRecord.find(GroupFriendEntivity.class, "uid = ? and belong_group_id=?", ChatUtils.getCurrentUserId(), groupid + "");
        if (find.size()>0){
            String nickName = find.get(0).getName();
            groupNick.setText(nickName);

        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
