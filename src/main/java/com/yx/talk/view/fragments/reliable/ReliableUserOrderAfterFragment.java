/*
 * Shows a paged list of ReliableUserOrderAfterListBean entries, ten per page, with no status
 * filter. Refresh and onResume reset pageNum to 1, load-more increments it, and the first showing
 * loads whatever page pageNum holds. The success handler replaces the rows for page one, appends
 * for later pages, and tells the refresh layout whether another page exists. A failed or list-less
 * later page steps pageNum back, so the following pull requests the same page.
 */
package com.yx.talk.view.fragments.reliable;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.reliable.ReliableUserOrderAfterListBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableUserOrderAfterAdapter;

import java.util.List;

public class ReliableUserOrderAfterFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * The 1-based page to request next, shared by both listener callbacks, onResume and the
     * response handlers.
     */
    private int pageNum = 1;

    private ReliableUserOrderAfterAdapter reliableUserOrderAfterAdapter;


    /**
     * Sets no arguments, because every request goes to the same endpoint without a status.
     */
    public static ReliableUserOrderAfterFragment getInstance() {
        return new ReliableUserOrderAfterFragment();
    }

    @Override
    protected int getLayoutId() {
        // the order list's layout: one list that fills the tab (the buyer's after-sales layout holds the buyer's list)
        return R.layout.fragment_reliable_order_list;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        reliableUserOrderAfterAdapter = new ReliableUserOrderAfterAdapter();
        mRecyclerView.setAdapter(reliableUserOrderAfterAdapter);

        // Refresh restarts at page one and load-more advances one page. Both go through the same
        // request, and its handler branches on pageNum.
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getReliableUserOrderList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getReliableUserOrderList();
            }
        });
    }

    private void getReliableUserOrderList() {
        // Ten entries per page. The subscription is disposed at ON_DESTROY, so callbacks stop once
        // the fragment is destroyed.
        YunxinService.getInstance().getReliableUserOrderAfterList(pageNum, 10)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ReliableUserOrderAfterListBean>>>() {
                    @Override
                    protected void onSuccess(CommonListBean<List<ReliableUserOrderAfterListBean>> commonListBean) {
                        if (pageNum == 1) {//第一页
                            reliableUserOrderAfterAdapter.getData().clear(); //清空集合
                            // Notifying right after the clear means an empty or list-less first
                            // page still redraws as empty, so the null-list branch below needs no
                            // extra notify.
                            reliableUserOrderAfterAdapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();   //刷新完成
                            mSmartLayout.resetNoMoreData(); //重置加载更多标志
                        }

                        if (commonListBean != null) {
                            // For example, pageNo 1 with total 3 keeps load-more open, while
                            // pageNo 3 with total 3 sets the no-more-data state, which
                            // resetNoMoreData clears on the next page-one response.
                            if (commonListBean.getPageNo() < commonListBean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                //全部加载完毕
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }

                            if (commonListBean.getList() != null) {
                                //数据刷新
                                reliableUserOrderAfterAdapter.addData(commonListBean.getList());
                            } else {
                                // Undoes the load-more increment when a later page carries no
                                // list. On page one, nothing further is needed.
                                if (pageNum > 1)
                                    pageNum--;
                            }
                        }

                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        // Both indicators are finished because the failing call may be either a
                        // refresh or a load-more.
                        mSmartLayout.finishRefresh();   //刷新完成
                        mSmartLayout.finishLoadmore();
                        // A failed page 4 leaves pageNum at 3, and the next pull requests 4 again.
                        // The counter never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    @Override
    protected void onFragmentFirstVisible() {
        getReliableUserOrderList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before the request so the response replaces the rows instead of appending to them.
        pageNum = 1;
        getReliableUserOrderList();
    }
}
