/*
 * Shows every member of one group in a grid, ordered owners, then admins, then normal members, as
 * read from GroupMessageManager. Typing in the search box swaps in a prefix match from local Sugar
 * records. onResume re-reads the intent extras and rebuilds the list, and an Integer event 9015
 * rebuilds it too. When a result for request code 101 returns ids, the presenter adds them to the
 * group. On success the friend is saved locally as a group member and events are posted, including
 * 9015, which brings the list back through updateGroupUserList.
 */
package com.yx.talk.view.activitys.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.utils.ChatUtils;
import com.kwad.sdk.R;
import com.orm.SugarRecord;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupMemberAddView;
import com.yx.talk.presenter.GroupFriendPresenter;
import com.yx.talk.util.CommentItemFactory;
import com.yx.talk.view.adapters.GroupFriendAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class GroupFrientActivity extends BaseMvpActivity<GroupFriendPresenter> implements GroupMemberAddView, TextWatcher {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.grid_view1)
    GridView gridView1;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    private GroupFriendAdapter mAdapter;
    /**
     * Role from the "role" extra; 1 and 2 make setGroupUser append two extra entries to the
     * display list.
     */
    private int role;
    private String groupId;
    private String title;
    private final int YAOQING_JOIN_RESULT = 101;
    /**
     * Raw member list filled by updateGroupUserList and by doAddGroupFriend. It is passed to the
     * adapter alongside mList and restored when the search box is emptied.
     */
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
    /**
     * Search results, cleared and refilled on each text change.
     */
    private List<ImFriendEntivity> mEntivities = new ArrayList<>();
    /**
     * Display list built by setGroupUser from converted members, plus extra entries for roles 1
     * and 2.
     */
    private List<ImFriendEntivity> mList = new ArrayList<>();

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_frient;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new GroupFriendPresenter();
        mPresenter.attachView(this);
        role = getIntent().getIntExtra("role", 0);
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        // The title extra is inserted inside the brackets as given; a missing extra prints "null".
        preTvTitle.setText("群聊成员(" + title + ")");
        mAdapter = new GroupFriendAdapter(this, 1);
        gridView1.setAdapter(mAdapter);
        searchEdit.addTextChangedListener(this);
    }


    @OnClick(R.id.pre_v_back)
    @Override
    public void onClick(View v) {
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onAddGroupMemberSuccess(ValidateEntivity data, String friendId, String groupId) {
        doAddGroupFriend(friendId, groupId);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text queries the group's local members whose name starts with it. For example,
        // typing "Li" runs name like "Li%", so "Lisa" matches and "Ali" does not.
        if (!TextUtils.isEmpty(s.toString())) {
            if (mEntivities != null) {
                mEntivities.clear();
            }
            // Duplicates are removed before conversion, so one member appears once even if stored
            // twice for this group.
            List<GroupFriendEntivity> groupFriendEntivities = ChatUtils.removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and name like ?", groupId + "", s.toString() + "%"));
            if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
                for (int i = 0; i < groupFriendEntivities.size(); i++) {
                    ImFriendEntivity temp = groupFriendEntivities.get(i).getImFriend();

                    mEntivities.add(CommentItemFactory.convert(temp));
                }
            }
            // Only search matches are shown, without the extra role entries.
            mAdapter.setMembers(mEntivities);
        } else {
            // Clearing the search restores the full display list built by setGroupUser.
            mAdapter.setMembersAndAdmins(mList, mFriendEntivities);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and the id string is passed to the presenter as returned,
        // under "uids".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case YAOQING_JOIN_RESULT:
                    String ids = data.getStringExtra("uids");
                    addGroupMember(groupId, ids);
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Extras are re-read on every resume, including the first show, so the list is rebuilt
        // from the current intent each time the screen returns.
        role = getIntent().getIntExtra("role", 0);
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        updateGroupUserList();
    }

    /**
     * 刷新
     *
     * @param eventCode
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrenshUser(Integer eventCode) {
        if (eventCode != null) {
            // Only the Integer 9015 triggers a reload; null and other codes are ignored.
            if (eventCode == 9015) {
                updateGroupUserList();
            }
        }
    }

    /**
     * 添加群成员
     *
     * @param groupId
     * @param ids
     */
    private void addGroupMember(String groupId, String ids) {
        // Success comes back through onAddGroupMemberSuccess, and failures show the server message
        // in onError.
        mPresenter.addGroupMember(groupId, ids, ChatUtils.getCurrentUserId());
    }

    /**
     * 添加群成员
     *
     * @param friendId
     * @param groupId
     */
    private void doAddGroupFriend(String friendId, String groupId) {
        // Builds the local group-member record from the friend already stored locally under
        // friendId, setting its uid and owning group.
        ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(friendId);
        GroupFriendEntivity imFriendEntivity = friendEntivity.getGroupFriendEntivity();
        imFriendEntivity.setUid(friendEntivity.getId());
        // groupId must be numeric here, because Long.valueOf throws otherwise.
        imFriendEntivity.setBelongGroupId(Long.valueOf(groupId));
        imFriendEntivity.save();
        ToastUtils(getResources().getString(R.string.invite_send_success));
        mFriendEntivities.add(imFriendEntivity.getImFriend());
        // Posts the saved member object, then 9015, which makes refrenshUser rebuild the list from
        // GroupMessageManager.
        EventBus.getDefault().post(imFriendEntivity);
        EventBus.getDefault().post(9015);
    }

    private void setGroupUser(List<ImFriendEntivity> users) {
        if (mList != null) {
            mList.clear();
        }
        if (users == null) {
            // A null list becomes empty, so the adapter still receives a list.
            users = new ArrayList<>();
        }
        // Failures in asFriendList are printed and the list is still shown.
        try {
            ChatUtils.asFriendList(users);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Roles 1 and 2 get two extra entries appended after the members, carrying only IMNo "2"
        // and "3"; other roles get just the converted members.
        if (role == 1 || role == 2) {
            for (int i = 0; i < users.size(); i++) {
                ImFriendEntivity temp = users.get(i);
                mList.add(CommentItemFactory.convert(temp));
            }
            ImFriendEntivity imFriendEntivity = new ImFriendEntivity();
            imFriendEntivity.setIMNo("2");
            ImFriendEntivity imFriendEntivity1 = new ImFriendEntivity();
            imFriendEntivity1.setIMNo("3");
            mList.add(imFriendEntivity);
            mList.add(imFriendEntivity1);
        } else {
            for (int i = 0; i < users.size(); i++) {
                ImFriendEntivity temp = users.get(i);
                mList.add(CommentItemFactory.convert(temp));
            }
            ImFriendEntivity imFriendEntivity = new ImFriendEntivity();
            imFriendEntivity.setIMNo("2");
        }

        // The group id is set on the adapter before the lists are handed over.
        mAdapter.setGroupId(groupId);
        mAdapter.setMembersAndAdmins(mList, users);
    }

    /**
     * 更新成员列表
     */
    private void updateGroupUserList() {
        // Rebuilt from scratch each time, so repeated refreshes do not duplicate members.
        if (mFriendEntivities != null) {
            mFriendEntivities.clear();
        }
        List<GroupFriendEntivity> groupFriendEntivities2 = new ArrayList<>();
        // The three queries are appended in the order owners, admins, then normal members, and
        // that order is what the grid shows; a null result is skipped.
        List<GroupFriendEntivity> groupFriendEntivities = GroupMessageManager.getInstance().getOwnerMembers(groupId);
        List<GroupFriendEntivity> adminEn = GroupMessageManager.getInstance().getAdminMembers(groupId);
        if (groupFriendEntivities != null) {
            groupFriendEntivities2.addAll(groupFriendEntivities);
        }

        if (adminEn != null) {
            groupFriendEntivities2.addAll(adminEn);
        }

        List<GroupFriendEntivity> normalMembers = GroupMessageManager.getInstance().getNormalMembers(groupId);
        if (normalMembers != null) {
            groupFriendEntivities2.addAll(normalMembers);
        }

        if (groupFriendEntivities2.size() > 0) {
            int size = groupFriendEntivities2.size();
            for (int i = 0; i < size; i++) {
                mFriendEntivities.add(groupFriendEntivities2.get(i).getImFriend());
            }

        }
        // mFriendEntivities is passed as the users list, so setGroupUser and the adapter share
        // this same list object.
        setGroupUser(mFriendEntivities);
    }

}
