/*
 * Shows a grid of the group's administrators for the group whose "groupId" and "qid" arrive as
 * intent extras. Each onResume, and each Integer event equal to 9009, calls initDatas, which reads
 * locally stored member rows for the group, removes duplicates and maps each row to its friend
 * entity. setGroupUser then rebuilds mList from those entities, appends two extra entries and
 * hands the list to the adapter. initView must create mAdapter before any load, because
 * setGroupUser calls it.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.AdminEntivity;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.CommentItemFactory;
import com.yx.talk.view.adapters.GroupAdminAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class GroupAdminActivity extends BaseActivity  {

    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.gridView1)
    GridView gridView1;
    private List<AdminEntivity> mEntivities = new ArrayList<>();
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
    private GroupAdminAdapter mAdapter;

    private String qid,
            groupId;
    private List<ImFriendEntivity> mList = new ArrayList<>();
    private List<GroupFriendEntivity> entivities;

    @Override
    public int getContentViewId() {
        return R.layout.yx_activity_group_admin;
    }

    /**
     * 设置群成员
     */
    private void setGroupUser(List<ImFriendEntivity> list) {

        // Cleared before refilling because this runs on every resume and event; without it entries
        // would pile up across refreshes.
        if (mList != null)
            mList.clear();
        // A null list becomes empty, so with no administrators the grid still gets the two
        // appended entries.
        if (list == null)
            list = new ArrayList<>();
        // Any failure in asFriendList is printed and ignored, and the members are still listed.
        try {
            ChatUtils.asFriendList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < list.size(); i++) {
            ImFriendEntivity entivity = list.get(i);
            mList.add(CommentItemFactory.toMemberItem(entivity));
        }
        // two placeholder items appended after the members
        ImFriendEntivity entivity1 = new ImFriendEntivity();
        entivity1.setIMNo("2");
        ImFriendEntivity entivity2 = new ImFriendEntivity();
        entivity2.setIMNo("3");
        mList.add(entivity1);
        mList.add(entivity2);
        mAdapter.setMembers(mList);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ok.setText(getString(R.string.yx_btn_ok));
        ok.setVisibility(View.GONE);
        preTvTitle.setText("群管理员");
        // A missing extra leaves groupId null; the query below builds its argument with "" +
        // groupId, so it would search for the text "null".
        groupId = getIntent().getStringExtra("groupId");
        qid = getIntent().getStringExtra("qid");
        mAdapter = new GroupAdminAdapter(this, groupId, qid);
        gridView1.setAdapter(mAdapter);
    }

    @OnClick({R.id.pre_vBack, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_vBack:
                finishActivity();
                break;
            case R.id.ok:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDatas();
    }

    private void initDatas() {

        // Emptied first so a reload replaces the previous administrators instead of adding to
        // them.
        if (mFriendEntivities != null)
            mFriendEntivities.clear();
        List<GroupFriendEntivity> addEntivities = null;
        List<GroupFriendEntivity> entivities = new ArrayList<>();
        // group members with role "2" (administrators)
        addEntivities = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and role=?", "" + groupId, "2");
        addEntivities = ChatUtils.removeDuplicateMembers(addEntivities);
        // Guards against a null result from the deduplication call before copying.
        if (addEntivities != null)
            entivities.addAll(addEntivities);
        if (entivities.size() > 0) {
            for (int i = 0; i < entivities.size(); i++
                    )
                mFriendEntivities.add(entivities.get(i).getImFriend());
        }
        setGroupUser(mFriendEntivities);
    }

    /**
     * Delivered on the main thread because the handler ends by updating the grid adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void show(Integer event) {
        // Only this value reloads the list; any other Integer event is ignored.
        if (event.intValue() == 9009) {
            initDatas();
        }
    }

}
