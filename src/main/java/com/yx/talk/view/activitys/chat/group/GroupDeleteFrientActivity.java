/*
 * Lets the user pick members of a group and remove them through GroupDeleteFriendPresenter. The
 * first list comes from the intent extra "mFriendEntivities". Typing in the search box swaps the
 * adapter to stored members whose name starts with the text, and clearing the box goes back to the
 * first list. The ok button sends the adapter's checked ids to the presenter; on success the
 * matching stored member rows are deleted, 9015 is posted and the screen closes. A 9015 event
 * rebuilds the first list from the store, and a 9009 event closes the screen.
 */
package com.yx.talk.view.activitys.chat.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupMemberView;
import com.yx.talk.presenter.GroupDeleteFriendPresenter;
import com.yx.talk.view.adapters.GroupDelectFrientAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class GroupDeleteFrientActivity extends BaseMvpActivity<GroupDeleteFriendPresenter> implements GroupMemberView,
        GroupDelectFrientAdapter.OnFriendAgreeClickListener, TextWatcher {


    private GroupDelectFrientAdapter mAdapter;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.listFriend)
    RecyclerView listFriend;

    /**
     * Full list shown while the search box is empty; initView replaces it with the intent's list,
     * and updateGroupUserList refills it in place.
     */
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.relative_noresult)
    LinearLayout relativeNoresult;
    private int type;
    private UserEntivity userEntivity;

    /**
     * Search results shown while the search box has text; refilled in place on each change, so tap
     * positions index into it.
     */
    private List<ImFriendEntivity> mEntivities = new ArrayList<>();

    /**
     * 群聊ID.
     */
    private String groupId;
    private ImGroupEntivity mImGroupEntivity;

    private int role;

    /**
     * Rebuilds the full list from the stored member rows of groupId by role value, 1 first, then
     * 2, then 3, with each batch run through ChatUtils.removeDuplicateMembers, and maps each row
     * to its ImFriendEntivity. Two role-1 rows and one role-3 row give three entries, the role-1
     * members first.
     */
    private void updateGroupUserList() {
        if (mFriendEntivities != null) {
            mFriendEntivities.clear();
        }

        List<GroupFriendEntivity> mNowEntivities = new ArrayList<>();
        List<GroupFriendEntivity> mEntivities0 = ChatUtils.removeDuplicateMembers(SugarRecord.find
                (GroupFriendEntivity.class, "belong_group_id=? and role=?", groupId + "", "1"));
        List<GroupFriendEntivity> mEntivities1 = ChatUtils.removeDuplicateMembers(SugarRecord.find
                (GroupFriendEntivity.class, "belong_group_id=? and role=?", groupId + "", "2"));

        if (mEntivities0 != null && mEntivities0.size() > 0) {
            mNowEntivities.addAll(mEntivities0);
        }

        if (mEntivities1 != null && mEntivities1.size() > 0) {
            mNowEntivities.addAll(mEntivities1);
        }

        List<GroupFriendEntivity> mEntivities2 = ChatUtils.removeDuplicateMembers(SugarRecord.find
                (GroupFriendEntivity.class, "belong_group_id=? and role=?", groupId + "", "3"));
        if (mEntivities2 != null) {
            mNowEntivities.addAll(mEntivities2);
        }
        if (mNowEntivities.size() > 0) {
            int s = mNowEntivities.size();
            for (int i = 0; i < s; i++) {
                mFriendEntivities.add(mNowEntivities.get(i).getImFriend());
            }
        }

        ChatUtils.asFriendList(mFriendEntivities);
        mAdapter.refresh(mFriendEntivities);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new GroupDeleteFriendPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("删除群成员");
        ok.setText(R.string.del);
        ok.setVisibility(View.VISIBLE);
        userEntivity = ChatUtils.getCurrentUser();
        type = getIntent().getIntExtra("type", 0);
        role = getIntent().getIntExtra("role", 0);
        groupId = getIntent().getStringExtra("groupId");
        mImGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
        // The first list is the caller's serialized list, not a store query; the unchecked cast
        // expects a List of ImFriendEntivity under this key.
        mFriendEntivities = (List<ImFriendEntivity>) getIntent()
                .getSerializableExtra("mFriendEntivities");
        listFriend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        listFriend.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(),
                0, 1, getResources().getColor(R.color
                .divider_color)));
        mAdapter = new GroupDelectFrientAdapter(this, 1);
        listFriend.setAdapter(mAdapter);
        mAdapter.refresh(mFriendEntivities);
        // Row taps go to onAgreeNewFriendClick, which flips the tapped entry's selected flag.
        mAdapter.setItemClickListener(this::onAgreeNewFriendClick);
        // Added after the first refresh, so the intent's list is shown before any search can
        // replace it.
        searchEdit.addTextChangedListener(this);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_delete_group_frient;
    }


    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // getChecked gives the selected ids as one comma-separated string, the form
                // onRemoveGroupMemberSuccess splits again; the current user id is sent along with
                // them.
                mPresenter.removeGroupMember(mAdapter.getChecked(), groupId, ChatUtils.getCurrentUserId());
                break;
            default:
                break;
        }
    }


    @Override
    public void onAgreeNewFriendClick(View view, int postion) {
        // The position belongs to whichever list the adapter shows: the search results while the
        // box has text, the full list otherwise; using the other list would flip a different
        // member.
        List<ImFriendEntivity> shown = TextUtils.isEmpty(searchEdit.getText().toString())
                ? mFriendEntivities : mEntivities;
        shown.get(postion).setSelected(!shown.get(postion).isSelected());
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrenshUser(Integer integer) {
        if (integer != null) {
            // 9015 rebuilds the list from the store and 9009 closes the screen; any other integer,
            // or null, is ignored.
            if (integer == 9015) {//刷新成员列表
                updateGroupUserList();
            } else if (integer == 9009) {
                finishActivity();
            }
        }
    }

    @Override
    public void onRemoveGroupMemberError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    public void onSetGroupHeaderSuccess(ValidateEntivity entivity) {
        ToastUtils(getResources().getString(R.string.update_success));
        // 9015 also reaches this activity's own refrenshUser, which rebuilds the member list.
        EventBus.getDefault().post(9015);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text searches all stored members of the group by name prefix; typing "an"
        // queries name like "an%".
        if (!TextUtils.isEmpty(s.toString())) {
            List<GroupFriendEntivity> mEntivities = ChatUtils.removeDuplicateMembers(SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and name like ?", groupId + "", s
                    .toString() + "%"));
            if (this.mEntivities != null) this.mEntivities.clear();
            if (mEntivities != null && mEntivities.size() > 0) {
                for (int i = 0; i < mEntivities.size(); i++) {
                    this.mEntivities.add(mEntivities.get(i).getImFriend());
                }
            }

            mAdapter.refresh(this.mEntivities);
        } else {
            // Empty text shows the full list object again, so the selected flags set on it before
            // the search are still there.
            mAdapter.refresh(mFriendEntivities);
        }

    }


    @Override
    public void onRemoveGroupMemberSuccess(ValidateEntivity entivity) {
        ToastUtils(getResources().getString(R.string.del_group_member));
        // getChecked is read again after the server reply, so it still has to hold the ids that
        // were sent; "12,34" removes the stored row for uid 12 and the one for uid 34 in this
        // group.
        String[] uids = mAdapter.getChecked().split(",");
        for (String uid : uids) {
            List<GroupFriendEntivity> groupFriendEntivities = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", groupId, uid);
            if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
                GroupFriendEntivity g = groupFriendEntivities.get(0);
                // Only the first matching row for each uid is deleted.
                g.delete();
            }
        }
        // Posted before finishing so that subscribers to 9015 rebuild their member lists from the
        // rows just deleted.
        EventBus.getDefault().post(9015);
        finishActivity();
    }
}
