/*
 * Shows one tab of ReliableUserOrderBean entries for the status chosen by the creation argument,
 * ten per page. Refresh and onResume restart at page one, load-more advances pageNum, and the
 * first showing loads the page pageNum holds. The request handler clears the adapter before
 * page-one results and appends later pages. It marks the end of the list by comparing the returned
 * page number with the total. When a later page fails or has no list, pageNum is moved back one so
 * the same page is fetched on the next pull.
 */
package com.yx.talk.view.fragments.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.reliable.ReliableUserOrderBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableUserOrderAdapter;

import java.util.List;

/**
 * Expects to be built by getInstance, because initView reads the "position" argument from the
 * arguments Bundle.
 */
public class ReliableUserOrderListFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * The next 1-based page. Refresh and onResume set it to 1, load-more adds one, and a failed or
     * empty later page takes one away.
     */
    private int pageNum = 1;

    private ReliableUserOrderAdapter reliableUserOrderAdapter;

    /**
     * Status code passed to the service. -1 remains only if the position argument falls outside 0
     * to 5.
     */
    private int orderState = -1;

    /**
     * The position saved here is the value initView turns into orderState.
     */
    public static ReliableUserOrderListFragment getInstance(int typePosition) {
        ReliableUserOrderListFragment fragment = new ReliableUserOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", typePosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_order_list;
    }

    @Override
    protected void initView(View view) {
        // Without the key, the default 0 is used. Positions 0 to 5 become the same status, so
        // position 2 requests status 2 and position 6 keeps -1.
        int orderType = getArguments().getInt("position", 0);
        if (orderType == 0) {
            orderState = 0;
        } else if (orderType == 1) {
            orderState = 1;
        } else if (orderType == 2) {
            orderState = 2;
        } else if (orderType == 3) {
            orderState = 3;
        } else if (orderType == 4) {
            orderState = 4;
        } else if (orderType == 5) {
            orderState = 5;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reliableUserOrderAdapter = new ReliableUserOrderAdapter();
        mRecyclerView.setAdapter(reliableUserOrderAdapter);
        // Refresh and load-more differ only in how they set pageNum before the shared request.
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getReliableOrderList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getReliableOrderList();
            }
        });
    }

    private void getReliableOrderList() {
        // Ten entries per page, for the status and page held in the fields. Disposal at ON_DESTROY
        // stops callbacks after the fragment is destroyed.
        YunxinService.getInstance().getReliableUserOrderList(orderState, pageNum, 10)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ReliableUserOrderBean>>>() {
                    @Override
                    protected void onSuccess(CommonListBean<List<ReliableUserOrderBean>> commonListBean) {
                        // Clearing waits for a successful response, so the old rows stay visible
                        // if a refresh fails.
                        if (pageNum == 1) {//第一页
                            reliableUserOrderAdapter.getData().clear(); //清空集合
                            mSmartLayout.finishRefresh();   //刷新完成
                            mSmartLayout.resetNoMoreData(); //重置加载更多标志
                        }

                        if (commonListBean != null) {
                            // For example, pageNo 1 with total 4 keeps load-more available, while
                            // pageNo 4 with total 4 switches to no-more-data until resetNoMoreData
                            // runs on the next page-one response.
                            if (commonListBean.getPageNo() < commonListBean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                //全部加载完毕
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }

                            if (commonListBean.getList() != null) {
                                //数据刷新
                                reliableUserOrderAdapter.addData(commonListBean.getList());
                            } else {
                                // A list-less later page rolls pageNum back so it is requested
                                // again. On page one, the rows were cleared without a
                                // notification, so this call redraws the empty list.
                                if (pageNum > 1)
                                    pageNum--;
                                else
                                    reliableUserOrderAdapter.notifyDataSetChanged(); //无数据时强制刷新
                            }
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        // The failed request may have been a refresh or a load-more, so both
                        // indicators are stopped.
                        mSmartLayout.finishRefresh();   //刷新完成
                        mSmartLayout.finishLoadmore();
                        // A failed page 2 returns pageNum to 1, and the next pull asks for page 2
                        // again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * Uses the current pageNum, which is 1 unless a refresh or load-more has already run.
     */
    @Override
    protected void onFragmentFirstVisible() {
        getReliableOrderList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //返回页面时刷新当前数据
        pageNum = 1;
        // With pageNum at 1, the response follows the page-one path and replaces the list rather
        // than appending.
        getReliableOrderList();
    }
}
