/*
 * Lists the groups stored for the current user and opens a group chat when a row is tapped.
 * getLoadeGroup reads all groups on a worker thread and posts them to the main thread, where they
 * become mGroupEntivities and the adapter is redrawn; ReadyEntivity events replace the list
 * directly. Reloads come from initView, every onResume, code 1101 and group-name updates with code
 * 2001, while code 1117 only redraws. Row taps index mGroupEntivities, so it must be the list the
 * adapter last received.
 */
package com.yx.talk.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.yx.talk.entivity.UpdateGroupEntivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.adapters.GroupAdpter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yx.talk.R;

@EventBusRegistered
public class GroudFragment extends BaseFragment implements GroupAdpter.OnGroupClickListener {
    /**
     * Message code the Handler answers by redrawing the adapter from mGroupEntivities.
     */
    private static final int REFRESH_GROUP_LIST = 1000;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    private GroupAdpter mGroupAdpter;
    /**
     * Set once in initView; while null, getLoadeGroup does nothing.
     */
    private UserEntivity userEntivity;

    private int richScanCode = 1;

    private List<ImGroupEntivity> mGroupEntivities = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_GROUP_LIST:
                    // The redraw reads the field, not msg.obj, so the field must be set before the
                    // message is sent.
                    mGroupAdpter.refresh(mGroupEntivities);
                    break;
            }
        }
    };

    /**
     * Nothing loads without a current user. The loaded list replaces mGroupEntivities on the main
     * thread together with a redraw, then "1117" is sent, the code onEventMainThread answers by
     * redrawing.
     */
    private void getLoadeGroup() {
        if (null != userEntivity) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<ImGroupEntivity> list = ImGroupDao.getInstance().getAllList();
                    // The list is stored and drawn together on the main thread, so the field and
                    // the adapter change at the same time.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mGroupEntivities = list;
                            mGroupAdpter.refresh(list);
                        }
                    });
                    EventBus.getDefault().post("1117");
                }
            }).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groud;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initView(View view) {
        // Read before the first getLoadeGroup below, which loads nothing unless it is non-null.
        userEntivity = ChatUtils.getCurrentUser();
        groupList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGroupAdpter = new GroupAdpter(getActivity());
        mGroupAdpter.setItemClickListener(this);
        groupList.setAdapter(mGroupAdpter);
        groupList.addItemDecoration(new DividerItemDecorationUtils(getActivity(),
                0, 1, getResources().getColor(R.color.black_divider)));
        getLoadeGroup();
    }


    @Override
    public void onGroupListClick(View v, int pos) {
        Bundle bundle = new Bundle();
        // pos indexes mGroupEntivities directly; the chat screen gets the whole entity as
        // "groupSeri" and its id as "groupid".
        ImGroupEntivity entivity = mGroupEntivities.get(pos);
        bundle.putSerializable("groupSeri", entivity);
        bundle.putLong("groupid", entivity.getGroupId());
        startActivity(getActivity(), ChatGroupActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String code) {
        // 1101 reloads from the database; 1117 only redraws the list already held.
        if ("1101".equals(code)) {
            getLoadeGroup();
        }
        if ("1117".equals(code)) {
            mGroupAdpter.refresh(mGroupEntivities);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadyEntivity(ReadyEntivity readyEntivity) {
        // Replaces the list with the event's groups, then queues a redraw instead of drawing here.
        mGroupEntivities = readyEntivity.getGroupsInfo();
        Message msg = handler.obtainMessage();
        msg.what = REFRESH_GROUP_LIST;
        msg.obj = mGroupEntivities;
        handler.sendMessage(msg);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as from initView, so the list is reread each time the
        // fragment returns.
        getLoadeGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupName(UpdateGroupEntivity updateGroupEntivity) {
        // Only code 2001 triggers a reload; other codes are ignored.
        if (updateGroupEntivity.getCode() == 2001) {
            getLoadeGroup();
        }
    }
}
