/*
 * Loads after-sale orders ten per page into a list with pull-to-refresh and load-more. pageNum is
 * the shared cursor: refresh and resume reset it to 1, and load-more increments it before the
 * request. Failed or empty later pages step pageNum back, so the next load-more asks for the same
 * page again. Page 1 replaces the list and later pages append; the subscription is disposed at
 * ON_DESTROY.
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
import com.base.baselib.entry.reliable.ReliableOrderAfterListBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableOrderAfterAdapter;

import java.util.List;

/**
 * 售后订单列表
 **/
public class ReliableOrderAfterFragment extends BaseFragment {

    @BindView(R2.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ReliableOrderAfterAdapter reliableOrderAfterAdapter;
    /**
     * Page numbers start at 1; onSuccess treats page 1 as a full reload.
     */
    private int pageNum = 1;

    public static ReliableOrderAfterFragment getInstance() {
        return new ReliableOrderAfterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_order_after;
    }

    @Override
    protected void initView(View rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reliableOrderAfterAdapter = new ReliableOrderAfterAdapter();
        mRecyclerView.setAdapter(reliableOrderAfterAdapter);
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The increment happens before the request and is undone in onApiError if the
                // request fails.
                pageNum++;
                getReliableOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getReliableOrderList();
            }
        });

    }

    @Override
    protected void onFragmentFirstVisible() {
        getReliableOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume starting again from page 1.
        pageNum = 1;
        getReliableOrderList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    private void getReliableOrderList() {
        YunxinService.getInstance().getReliableOrderAfterList(pageNum, 10)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ReliableOrderAfterListBean>>>() {
                    @Override
                    protected void onApiError(ApiException t) {
                        // Both are finished because the failed request may have come from either
                        // gesture.
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // For example, if load-more from page 2 to page 3 fails, pageNum returns
                        // to 2 and the next load-more requests page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ReliableOrderAfterListBean>> returnData) {
                        // On page 1 the old rows are dropped and the no-more-data state is reset,
                        // so load-more works again after a refresh.
                        if (pageNum == 1) {
                            reliableOrderAfterAdapter.getData().clear();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (returnData != null) {
                            // More pages are offered while pageNo is below total; for example,
                            // pageNo 2 with total 5 keeps load-more, and pageNo 5 with total 5
                            // ends it.
                            if (returnData.getPageNo() < returnData.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (returnData.getList() != null) {
                                reliableOrderAfterAdapter.addData(returnData.getList());
                            } else if (pageNum > 1) {
                                pageNum--;
                            } else {
                                // On page 1 with no list, the rows were already cleared above, so
                                // this redraws the empty list.
                                reliableOrderAfterAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

}
