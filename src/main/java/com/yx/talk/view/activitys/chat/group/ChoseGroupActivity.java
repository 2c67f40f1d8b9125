/*
 * Shows the current user's locally stored groups so one can be picked, carrying a message received
 * as the "msg" extra into that group's chat. initView binds the adapter and reads the "type" and
 * "msg" extras; getLoadeGroup then reads every group from ImGroupDao on a background thread and
 * hands the list to the adapter on the UI thread. mGroupEntivities is shared: the loader replaces
 * it, the string-event handler re-renders it, and a row click indexes into it. Choosing a group
 * opens ChatGroupActivity with the group id and message, posts two EventBus events and closes this
 * screen.
 */
package com.yx.talk.view.activitys.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseView;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.BlankPresenter;
import com.yx.talk.view.adapters.GroupAdpter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class ChoseGroupActivity extends BaseMvpActivity<BlankPresenter> implements BaseView, GroupAdpter.OnGroupClickListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    //群列表数据;
    private List<ImGroupEntivity> mGroupEntivities = new ArrayList<>();

    /**
     * Screen mode from the "type" extra: 1 uses the choose-group title and appends the group count
     * after loading; any other value, including the default 0, uses the share title.
     */
    int type=0;

    /**
     * Message from the "msg" extra, handed unchanged to ChatGroupActivity when a group is chosen;
     * null if the caller sent none.
     */
    private ImMessage getmessage;
    private GroupAdpter mGroupAdpter;
    private UserEntivity userEntivity;


    /**
     * Loads only once initView has set userEntivity; with no current user the list stays empty.
     * The DAO read runs off the main thread, and the adapter refresh and title change are posted
     * back with runOnUiThread because views may only be touched on the UI thread.
     */
    private void getLoadeGroup() {
        if (userEntivity == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Replaces the list reference rather than filling the old list, so later clicks
                // index whatever list was loaded last.
                mGroupEntivities = ImGroupDao.getInstance().getAllList();
                String st = "mgroup==" + mGroupEntivities.size();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mGroupAdpter.refresh(mGroupEntivities);
                        // E.g. with 3 groups and type 1, the title becomes the choose-group string
                        // followed by "（3）" in full-width brackets.
                        if (1==type) {
                            preTvTitle.setText(getResources().getString(R.string.str_chose_group) + "（" + mGroupEntivities.size() + "）");

                        }
                    }
                });
            }
        }).start();
    }


    private void initTitle() {
        // Must run before getLoadeGroup, whose UI callback reads type to decide whether to append
        // the count.
        type=getIntent().getIntExtra("type",0);
        if (1==type) {
            preTvTitle.setText(getResources().getString(R.string.str_chose_group));
        } else {
            preTvTitle.setText(getResources().getString(R.string.str_chose_group_share));
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chose_group;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new BlankPresenter();
        mPresenter.attachView(this);
        initTitle();
        getmessage= (ImMessage) getIntent().getSerializableExtra("msg");
        groupList.setLayoutManager(new LinearLayoutManager(this));
        mGroupAdpter = new GroupAdpter(this);
        mGroupAdpter.setItemClickListener( this);
        groupList.setAdapter(mGroupAdpter);
        // Set before getLoadeGroup is called, because the loader returns early while this is null.
        userEntivity = ChatUtils.getCurrentUser();
        groupList.addItemDecoration(new DividerItemDecorationUtils(this, 0,1,getResources().getColor(com.base.baselib.R.color.line_base)));

        getLoadeGroup();
    }

    @OnClick({R.id.pre_v_back})
    @Override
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Re-renders the list already held, without reading the DAO again, when this string event
        // arrives.
        if ("1117".equals(event)) {
            mGroupAdpter.refresh(mGroupEntivities);
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    /**
     * position is an adapter index into mGroupEntivities, so the adapter must show that same list
     * in the same order.
     */
    @Override
    public void onGroupListClick(View view, int postion) {
        ImGroupEntivity imGroupEntivity = mGroupEntivities.get(postion);
        Intent intent = new Intent(this, ChatGroupActivity.class);
        intent.putExtra("groupid", imGroupEntivity.getGroupId());
        intent.putExtra("msg", getmessage);
        // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing ChatGroupActivity in the task
        // are finished so that chat comes to the top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Posts the string "关闭" and then the integer 111 on the default bus before finishing; this
        // class only sends them.
        EventBus.getDefault().post("关闭");
        EventBus.getDefault().post(111);
        finishActivity();
    }
}
