/*
 * Shows system messages in a paged RecyclerView through an MVP presenter. The activity creates and
 * attaches the presenter, asks it for page 0 on each start and for later pages from the adapter's
 * load-more callback, and receives results in onGetDataSuccess or onError. The zero-based page
 * field is shared by these callbacks: load-more advances it and an error rolls it back. The page
 * number that comes back with the results decides whether the rows are replaced or appended.
 */
package com.yx.talk.view.activitys.reliable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.MessageListView;
import com.yx.talk.presenter.SysMessagePresenter;
import com.yx.talk.view.adapters.SysMessageListAdapter;

import java.util.List;

public class ReliableSysMessageActivity extends BaseMvpActivity<SysMessagePresenter> implements MessageListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.rcv_sys_msg)
    RecyclerView rcvSysMsg;


    private SysMessageListAdapter adapter;
    /**
     * Zero-based page last requested; never goes below 0 because onError decrements only when it
     * is positive.
     */
    private int page = 0;



    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created here and onStart and onLoadMoreRequested both call it, so it
        // must exist before either runs.
        mPresenter = new SysMessagePresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.sys_message));
        rcvSysMsg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SysMessageListAdapter(null);
        adapter.setOnItemClickListener(this);
        // Load-more is driven by the adapter itself, which calls onLoadMoreRequested when the list
        // scrolls near its end.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rcvSysMsg);
        rcvSysMsg.setAdapter(adapter);

    }


    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 0 on each start; page 0 replaces the rows through setNewData.
        page = 0;
        mPresenter.loadMessages(page);
    }

    @Override
    public void onError(ApiException apiException) {
        // A failed later page is rolled back so the next load-more asks for it again, e.g. failing
        // page 2 leaves page at 1 and retry requests 2.
        if (page > 0) {
            page -= 1;
        }
        adapter.loadMoreFail();
        hideLoading();
        Toast.makeText(this, apiException.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(ReliableSysMessageActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onGetDataSuccess(List<ImMessage> messages, int page) {
        // A null or empty result ends load-more with no more pages; otherwise page 0 replaces the
        // rows and any other page is appended.
        if (messages != null && messages.size() > 0) {
            adapter.loadMoreComplete();
            if (page == 0) {
                adapter.setNewData(messages);
            } else {
                adapter.addData(messages);
            }
        } else {
            adapter.loadMoreEnd();
        }
        hideLoading();
    }


    @Override
    public void onLoadMoreRequested() {
        // The page advances only if rows are already shown; with an empty list, page stays put and
        // the same page is requested again.
        if (adapter.getData().size() > 0) {
            page += 1;
        }
        mPresenter.loadMessages(page);
    }

    /**
     * Item taps are registered but do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_sys_message;
    }



}
