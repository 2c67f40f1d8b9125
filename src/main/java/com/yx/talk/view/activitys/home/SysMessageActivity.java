/*
 * Shows system messages in a paged list. The presenter loads a page number and reports back
 * through onGetDataSuccess or onError. Page 0 replaces the list, later pages are appended, and an
 * empty page tells the adapter there is nothing more to load. The page counter is reset on every
 * onStart, advanced when the adapter asks for more, and stepped back when a load fails.
 */
package com.yx.talk.view.activitys.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.MessageListView;
import com.yx.talk.presenter.SysMessagePresenter2;
import com.yx.talk.view.adapters.SysMessageListAdapter;

import java.util.List;

public class SysMessageActivity extends BaseMvpActivity<SysMessagePresenter2> implements MessageListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.rcv_sys_msg)
    RecyclerView rcvSysMsg;

    private SysMessageListAdapter adapter;
    /**
     * Zero-based number of the page last requested. The start, load-more and error paths all share
     * it.
     */
    private int page = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sys_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SysMessagePresenter2();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.sys_message_txt));
        rcvSysMsg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. The first page arrives from the load started in
        // onStart.
        adapter = new SysMessageListAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rcvSysMsg);
        rcvSysMsg.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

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
    public void onError(ApiException e) {
        // Undoes the increment from onLoadMoreRequested, so a retry asks for the same page again.
        // For example, a failing page 3 drops the counter to 2, and the next load-more raises it
        // back to 3. The counter is never lowered below 0.
        if (page > 0) {
            page -= 1;
        }
        adapter.loadMoreFail();
        hideLoading();
    }

    @Override
    public void onGetDataSuccess(List<ImMessage> dataList, int page) {
        // A null or empty result ends paging, so the adapter stops asking for more.
        if (dataList == null || dataList.size() <= 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            // The page from the callback, not the field, decides whether the data replaces the
            // list or is appended to it.
            if (page == 0)
                adapter.setNewData(dataList);
            else {
                adapter.addData(dataList);
            }
        }
        hideLoading();
    }

    @Override
    public void onLoadMoreRequested() {
        // While the list is empty the counter stays put, so page 0 is requested again instead of
        // skipping ahead to page 1.
        if (adapter.getData().size() > 0) {
            page += 1;
        }
        mPresenter.loadSysMessages(page);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page each time the activity starts.
        page = 0;
        mPresenter.loadSysMessages(page);
    }
}
