/*
 * Lists a group's members and lets the user narrow them with a search text. initView reads the
 * group id, qid, role and type from the intent. initViews then builds the list, and initData feeds
 * it the locally held roster through getGroupmembers. An empty roster falls back to the
 * presenter's member fetch, whose result ongetGroupMemberSuccess filters by the shared trim text.
 * mFriends is the one list the adapter shows, and showListUser only appends to it, so callers
 * clear it before each reload; bus events can reload the list, close the screen or refetch
 * members.
 */
package com.yx.talk.view.activitys.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.InitialLetterHelper;
import com.base.baselib.utils.LoadingDialogManager;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupMemberView2;
import com.yx.talk.presenter.GroupUsersPresenter;
import com.yx.talk.util.ItemClickListener;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.adapters.FriendAdpter;
import com.yx.talk.widgets.sidebar.CountrySortComparator;
import com.yx.talk.widgets.sidebar.SideBar;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class GroupUsersActivity extends BaseMvpActivity<GroupUsersPresenter> implements GroupMemberView2, ItemClickListener, TextWatcher {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.relative_no_result)
    LinearLayout relativeNoresult;
    @BindView(R.id.list_friend)
    RecyclerView listFriend;
    @BindView(R.id.friend_dialog)
    TextView friendDialog;
    @BindView(R.id.friend_sidebar)
    SideBar friendSidebar;
    /**
     * Current trimmed search text. afterTextChanged and dosearch set it; ongetGroupMemberSuccess
     * reads it to filter members and to fill the no-result view.
     */
    String trim = "";
    String uid = "";
    /**
     * From the intent extra "type". When it is 2, a tapped member's id goes back to the caller
     * instead of opening the member's detail page.
     */
    private int type = 0;

    /**
     * Rows behind the adapter. Adapter positions are one ahead of these indexes, so
     * onAgreeNewFriendClick reads position - 1.
     */
    private List<CountrySortModel> mFriends = new ArrayList<>();
    private FriendAdpter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private InitialLetterHelper countryChangeUtil;
    private CharacterParser characterParserUtil;
    private CountrySortComparator pinyinComparator;

    private String qid;
    private int lastVisibleItem = 0;
    /**
     * Number of local members of this group with role "2", counted in initViews.
     * onGroupUserSuccess and onRemoveGroupMemberSuccess move it up or down by one.
     */
    private int groupmanageNum = 0;
    /**
     * Id of the member last passed to removeGroupMember, kept so onRemoveGroupMemberSuccess can
     * delete that member's local record.
     */
    Long destId;
    private String groupId;
    private int role;


    /**
     * The reply arrives in ongetGroupMemberSuccess or ongetGroupMemberError.
     */
    private void getGroupMember(String groupId, String userId, String qid) {
        mPresenter.loadGroupMembers(groupId, userId, qid);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before initViews runs, because initData can call
        // getGroupMember straight away when the local roster is empty.
        mPresenter = new GroupUsersPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText(getString(R.string.group_manage));
        type = getIntent().getIntExtra("type", 0);
        ok.setVisibility(View.GONE);
        groupId = getIntent().getStringExtra("groupId");
        qid = getIntent().getStringExtra("qid");
        role = getIntent().getIntExtra("role", 0);
        initViews();
    }

    /**
     * Runs on Enter. Empty text sends no request; other text fetches from the server, and the
     * match against trim happens in ongetGroupMemberSuccess.
     */
    private void dosearch() {
        trim = searchEdit.getText().toString().trim();
        if (!"".equals(trim)) {
            getGroupMember(groupId, ChatUtils.getCurrentUserId(), qid);
        }
    }

    private void removeGroupMember(String destId) {
        // Long.valueOf throws NumberFormatException for a non-numeric id. It is stored before the
        // request so the success handler knows which member to delete.
        this.destId = Long.valueOf(destId);
        mPresenter.removeGroupMember(destId, groupId, ChatUtils.getCurrentUserId());
    }

    private void setGroupAdmin(String destId, String groupRole) {
        mPresenter.validateGroupMember(ChatUtils.getCurrentUserId(), "" + groupId, destId, groupRole);
    }


    private void updateGroupMember(String destId, String userId) {
        // A missing or empty group id returns without sending a request.
        if (groupId == null || TextUtils.isEmpty(groupId))
            return;
        mPresenter.updateGroupMember(destId, groupId, userId, "2", ChatUtils.getCurrentUserId(), "");
    }

    private void initViews() {
        // Reads this group's role "2" members from the local database and removes duplicates; when
        // none are found, groupmanageNum stays 0.
        List<GroupFriendEntivity> groupFriendEntivities = ChatUtils.removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and role=?", groupId, "2"));
        String string = groupFriendEntivities.toString();

        if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
            groupmanageNum = groupFriendEntivities.size();
        }

        friendSidebar.setVisibility(View.GONE);//看不到
        friendSidebar.setTextView(friendDialog);
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();
        searchEdit.addTextChangedListener(this);
        friendSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no row starts with the touched letter, and
                // then the list does not scroll.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listFriend.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        listFriend.setLayoutManager(mLayoutManager);
        // mFriends is replaced before the adapter is built with it, and later refreshes pass this
        // same list.
        mFriends = new ArrayList<>();
        mAdapter = new FriendAdpter(this, (ArrayList) mFriends);
        mAdapter.setItemClickListener(this);
        mAdapter.setHintHeadview(true);
        listFriend.setAdapter(mAdapter);
        listFriend.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(), 0, 1, getResources().getColor(R.color.line_color)));//line_color

        // Must come after the adapter is set, since initData refreshes it.
        initData();
        searchEdit.setOnKeyListener(onKeyListener);
    }

    private void initData() {
        if (mFriends == null) {
            mFriends = new ArrayList<>();
        }
        // Sorts only the rows present now; rows that showListUser appends later are not re-sorted.
        Collections.sort(mFriends, pinyinComparator);
        mAdapter.refresh(mFriends);
        // getGroupmembers is reached synchronously below, and it dismisses this dialog first.
        LoadingDialogManager.getInstance().show2(this);
        getGroupmembers(GroupMessageManager.getInstance().getGroupMembers(groupId));
    }

    /**
     * Also subscribed on the bus, so a List posted there is handled on the main thread in the same
     * way as the local roster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupmembers(List<GroupFriendEntivity> roster) {
        LoadingDialogManager.getInstance().dismiss();
        showListUser(roster);
        // With trim still "", the server result keeps every member, because every name contains
        // the empty string.
        if (roster.size() == 0) {// 本地没有数据我再从服务器拉取
            getGroupMember(groupId, ChatUtils.getCurrentUserId(), qid);
        }
    }

    private void showListUser(List<GroupFriendEntivity> roster) {
        for (int i = 0; i < roster.size(); i++) {
            // Each member becomes a sort model built with the character parser and letter helper,
            // and is added after the rows already in mFriends.
            mFriends.add(ChatUtils.toSortModel(roster.get(i).getImFriend(), characterParserUtil, countryChangeUtil));
        }
        mAdapter.refresh(mFriends);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_groupusers;
    }


    @Override
    public void onAgreeNewFriendClick(View view, int position) {
        // With type 2, the id goes back as a string extra "id" and the screen closes; otherwise
        // the detail page opens with id, yxId and type 0.
        if (2 == type) {
            Intent data = new Intent();
            data.putExtra("id", "" + mFriends.get(position - 1).getId());
            setResult(RESULT_OK, data);
            finishActivity();
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("id", mFriends.get(position - 1).getId());
            bundle.putString("yxId", mFriends.get(position - 1).getYxId());
            bundle.putInt("type", 0);
            startActivity(FriendDetailActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(IdTextPair dataSynEvent) {
        if (dataSynEvent != null) {
            // 9021 clears and reloads the local roster. 9020 closes the screen only when its text
            // equals this group's id. Other ids are ignored.
            switch (dataSynEvent.getId()) {
                case 9021:
                    mFriends.clear();
                    initData();
                    break;
                case 9020:
                    if (dataSynEvent.getText().equals("" + groupId)) {
                        ToastUtils("您已被踢出群组！");
                        finishActivity();
                    }
                    break;
            }
        }
    }

    /**
     * Role "1" adds one to groupmanageNum and any other role subtracts one; a null role throws
     * NullPointerException.
     */
    public void onGroupUserSuccess(ValidateEntivity validateEntivity, String role) {
        ToastUtils(getResources().getString(R.string.tip_setsuccess));
        if (role.equals("1")) {
            groupmanageNum++;
        } else {
            groupmanageNum--;
        }
    }

    @Override
    public void onError(ApiException e) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit hides tvContent. Non-empty text reloads the local roster, which showListUser
        // adds unfiltered; the trim filter applies only when that roster is empty and the server
        // fetch runs.
        trim = searchEdit.getText().toString().trim();
        tvContent.setVisibility(View.GONE);
        if (!"".equals(trim)) {
            mFriends.clear();
            initData();
        }
    }


    @Override
    @OnClick(R.id.pre_v_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void onUpdateGroupMemberSuccess(ValidateEntivity validateEntivity) {
        ToastUtils("设置成功！");

    }

    @Override
    public void onUpdateGroupMemberError(ApiException e) {
        ToastUtils(getResources().getString(R.string.tip_setfailed));

    }

    @Override
    public void ongetGroupMemberSuccess(SearchGroupUserEntity bean) {
        List<GroupFriendEntivity> info = bean.getInfo();
        // The member fetch takes no search text: only the members whose shown name holds it are kept.
        for (int i = info == null ? 0 : info.size() - 1; i >= 0; i--) {
            if (!ChatUtils.getFriendDisplayName(info.get(i).getImFriend()).contains(trim)) info.remove(i);
        }
        // When members remain, the no-result view is hidden and mFriends is replaced. When none
        // remain or info is null, the no-result view shows the search text and mFriends is left as
        // it was.
        if (info != null && info.size() > 0) {
            if (info.size() > 0) {//搜索到员工有结果
                relativeNoresult.setVisibility(View.GONE);
                mFriends.clear();
                showListUser(info);
            } else {//搜索完成没有结果
                relativeNoresult.setVisibility(View.VISIBLE);
                tvContent.setText(trim);
                mFriends.clear();
                showListUser(info);
            }
        } else {//搜索完成文件table中无数据
            relativeNoresult.setVisibility(View.VISIBLE);
            tvContent.setText(trim);
        }
    }

    @Override
    public void ongetGroupMemberError(ApiException e) {
    }

    @Override
    public void onRemoveGroupMemberSuccess(ValidateEntivity bean) {
        ToastUtils(getResources().getString(R.string.removesuccess));
        // Deletes only the first local record that matches this group and destId, then posts 9015
        // as an Integer on the bus.
        List<GroupFriendEntivity> groupFriendEntivities = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", groupId, "" + destId);
        if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
            groupFriendEntivities.get(0).delete();
        }
        EventBus.getDefault().post(9015);
        // Lowers the manager count only when the role lookup for destId returns 2.
        if (2 == ChatUtils.getGroupRole(groupId, "" + destId)) {
            groupmanageNum--;
        }
        // Cleared before the reload, because showListUser appends.
        mFriends.clear();
        LoadingDialogManager.getInstance().show2(this);
        getGroupmembers(GroupMessageManager.getInstance().getGroupMembers(groupId));
    }

    @Override
    public void onRemoveGroupMemberError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrenshUser(Integer eventCode) {
        // refrenshUser also receives the 9015 this screen posts, but only 9022 refetches. An
        // exception from the fetch is printed and then dropped.
        if (eventCode != null && eventCode.intValue() == 9022) {
            try {
                getGroupMember(groupId, ChatUtils.getCurrentUserId(), qid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter runs the search and is consumed. The key-up and all other
            // keys return false, so other handlers still get them.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                dosearch();
                return true;
            }
            return false;
        }
    };


}
