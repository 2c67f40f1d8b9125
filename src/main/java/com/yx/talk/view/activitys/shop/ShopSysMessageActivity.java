/*
 * Shows a paged list of system messages in a RecyclerView, loaded through BizMessagePresenter.
 * onStart restarts from page 0, and the adapter's load-more callback asks for the next page. The
 * presenter answers through onGetDataSuccess or onError, which update the adapter's load-more
 * state and dismiss the loading dialog. The page field is the only paging state, and both onStart
 * and onLoadMoreRequested change it.
 */
package com.yx.talk.view.activitys.shop;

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
import com.yx.talk.presenter.BizMessagePresenter;
import com.yx.talk.view.adapters.SysMessageListAdapter;

import java.util.List;

public class ShopSysMessageActivity extends BaseMvpActivity<BizMessagePresenter>
        implements MessageListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.rcv_sys_msg)
    RecyclerView rcvSysMsg;
    private SysMessageListAdapter adapter;
    /**
     * This is the zero-based index of the last page requested; onGetDataSuccess uses the page the
     * presenter hands back, not this field.
     */
    private int page = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_sys_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before onStart calls loadBizMessages on it.
        mPresenter = new BizMessagePresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.shop_sys_message));
        rcvSysMsg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; the first successful page fills it through setNewData.
        adapter = new SysMessageListAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter notice when the end of the list is reached and
        // call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rcvSysMsg);
        rcvSysMsg.setAdapter(adapter);
    }

    @OnClick(R.id.pre_v_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pre_v_back) {
            finishActivity();
        }
    }


    @Override
    public void onError(ApiException apiException) {
        // Marks the pending load-more as failed; page keeps whatever value it was already raised
        // to.
        adapter.loadMoreFail();
        hideLoading();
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onGetDataSuccess(List<ImMessage> list, int page) {
        // A null or empty page means there is nothing more, and loadMoreEnd stops further
        // load-more calls. Example: page 0 returns 10 items and replaces the list, page 1 returns
        // 4 and they are appended, and page 2 returns none and ends loading.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
            if (page == 0) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            adapter.loadMoreEnd();
        }
        hideLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start and loads the list again from page 0.
        page = 0;
        mPresenter.loadBizMessages(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised only when items are already shown, so with an empty list the request
        // repeats page 0 instead of skipping ahead to page 1.
        if (adapter.getData().size() > 0) {
            page++;
        }
        mPresenter.loadBizMessages(page);
    }
}
