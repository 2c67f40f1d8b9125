/*
 * Shows the current user's groups from the local store as a list and opens a group's chat when a
 * row is tapped. Loads run on a background thread, started from initView, onResume, the "1101"
 * event and an UpdateGroupEntivity with code 2001. Each load hands its list to mGroupEntivities on
 * the main thread and then posts "1117", and the handler for that event pushes the list into the
 * adapter. Tap positions index into mGroupEntivities, so taps rely on the adapter showing that
 * same list. The header's ok button starts SelecteGroupFriendActivity.
 */
package com.yx.talk.view.activitys.chat.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.entivity.UpdateGroupEntivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.adapters.GroupListAdpter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 群聊🍺
 */
@EventBusRegistered
public class GroupActivity extends BaseActivity implements GroupListAdpter.OnGroupItemClickListener {
    @BindView(R.id.groupList)
    RecyclerView groupList;
    private GroupListAdpter mGroupAdpter;

    /**
     * Replaced rather than changed by each load, on the main thread; tap handling reads positions
     * from it, so it must match what the adapter shows.
     */
    private List<ImGroupEntivity> mGroupEntivities = new ArrayList<>();
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;


    /**
     * Returns at once when there is no current user id, so no load runs and no "1117" is posted;
     * otherwise the store read and any deletes run off the main thread.
     */
    private void getLoadeGroup() {
        if (TextUtils.isEmpty(ChatUtils.getCurrentUserId())) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ImGroupEntivity> entivityList = ImGroupDao.getInstance().getAllList();
                // Each load fills a list of its own that replaces the shown one on the main thread,
                // so loads from onResume, "1101" or code 2001 that overlap neither add the same rows
                // twice nor change the list the adapter and clicks are reading.
                final List<ImGroupEntivity> groups = new ArrayList<>();
                if (null != entivityList) {
                    if (entivityList != null && entivityList.size() > 0) {
                        for (int i = 0; i < entivityList.size(); i++) {
                            ImGroupEntivity entivity = entivityList.get(i);
                            // A row with a null id, or an id of zero or below, is deleted from the
                            // store instead of shown; with ids 5, 0 and null, only 5 is kept and
                            // the other two rows are removed.
                            if (entivity.getGroupId() == null || (entivity.getGroupId() > 0) != true) {
                                SugarRecord.delete(entivity);
                            } else {
                                groups.add(entivity);
                            }
                        }
                    }
                }
                //群列表加载完成
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mGroupEntivities = groups;
                        // The adapter is refreshed in the "1117" handler, so the list has to be
                        // set before the event is posted.
                        EventBus.getDefault().post("1117");
                    }
                });
            }
        }).start();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getString(R.string.group));
        ok.setVisibility(View.VISIBLE);
        ok.setText(getString(R.string.finish));
        groupList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and its tap listener must exist before the first load, because the "1117"
        // handler calls refresh on it.
        mGroupAdpter = new GroupListAdpter(this);
        mGroupAdpter.setItemClickListener(this);
        groupList.setAdapter(mGroupAdpter);
        groupList.addItemDecoration(new DividerItemDecorationUtils(this,
                0, 1, getResources().getColor(R.color
                .divider_color)));
        getLoadeGroup();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group;
    }

    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                startActivity(SelecteGroupFriendActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String action) {
        //重新加载群列表
        if ("1101".equals(action)) {
            getLoadeGroup();
        }
        //群列表加载完成
        if ("1117".equals(action)) {
            // This reads the list the loader handed over on the main thread just before "1117".
            mGroupAdpter.refresh(mGroupEntivities);
        }
    }

    @Override
    public void onGroupListClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The position comes from the adapter and is used on mGroupEntivities; the "1117" handler
        // keeps the two on the same list.
        ImGroupEntivity entivity = mGroupEntivities.get(position);
        if (entivity == null) {
            return;
        }
        //群已封禁
        if ("1".equals(entivity.getBan_status())) {
            // A ban status of "1" stops the tap with a toast, and no chat is opened.
            ToastUtils2.show(getString(R.string.group_ban_stats));
            return;
        }
        // ChatGroupActivity gets the id as a long under "groupid"; unboxing needs a non-null id,
        // and the loader's filter only keeps rows that have one.
        bundle.putLong("groupid", entivity.getGroupId());
        startActivity(ChatGroupActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, so changes made to the stored groups while it
        // was hidden show up.
        getLoadeGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupName(UpdateGroupEntivity entivity) {
        // Only code 2001 starts a reload; an event with any other code is ignored here.
        if (entivity.getCode() == 2001) {
            getLoadeGroup();
        }
    }

}
