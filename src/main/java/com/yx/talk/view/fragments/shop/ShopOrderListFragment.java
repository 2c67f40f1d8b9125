/*
 * Shows one tab of the user's shop orders as a pull-to-refresh list loaded ten orders per page.
 * getInstance stores the tab position, initView maps it to an order state and wires refresh and
 * load-more, and onFragmentFirstVisible sends the first request. getShopOrderList is the single
 * loader: it reads the shared pageNum and orderState, fills the adapter and ends the
 * SmartRefreshLayout indicators. A ShopUpdateOrderEventBean event from EventBus also reloads the
 * list from page 1.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ShopOrderListBean;
import com.base.baselib.entry.shop.ShopUpdateOrderEventBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopOrderListAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单管理
 */
@EventBusRegistered
public class ShopOrderListFragment extends BaseFragment {
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ShopOrderListAdapter shopOrderListAdapter;

    /**
     * The 1-based page to request. It is raised before a load-more and lowered again on a failure
     * or a null page list, never below 1.
     */
    private int pageNum = 1;
    /**
     * Positions outside 0 to 5 leave the initial -1, which is the same value position 0 sends.
     */
    private int orderState = -1;

    public static ShopOrderListFragment getInstance(int position) {
        ShopOrderListFragment fragment = new ShopOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getShopOrderList() {
        // The state, the page and a page size of 10 go to the server. AutoDispose drops the
        // subscription at ON_DESTROY.
        YunxinService.getInstance().getShopOrderList(orderState, pageNum, 10).compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopOrderListBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // Rolls back the load-more step so the failed page is asked for again; a
                        // failure on page 1 leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopOrderListBean>> bean) {
                        // Page 1 comes from a first load, a pull-to-refresh or the update event,
                        // so the current rows are dropped and the no-more-data flag is reset.
                        if (pageNum == 1) {
                            shopOrderListAdapter.getData().clear();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (bean != null) {
                            // A pageNo below getTotal keeps load-more open: pageNo 1 of 4 allows
                            // another pull, and pageNo 4 of 4 shows no more data.
                            if (bean.getPageNo() < bean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (bean.getList() != null) {
                                shopOrderListAdapter.addData(bean.getList());
                            } else if (pageNum > 1) {
                                pageNum--;
                            } else {
                                // When page 1 has no list, the adapter redraws so the cleared rows
                                // disappear.
                                shopOrderListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_list;
    }

    @Override
    protected void initView(View view) {
        int position = getArguments().getInt("position", 0);
        if (position == 0) {//全部订单
            // Positions 1 to 5 send the same number as the state, so position 3 requests state 3.
            orderState = -1;
        } else if (position == 1) {//待付款
            orderState = 1;
        } else if (position == 2) {//待发货
            orderState = 2;
        } else if (position == 3) {//待收货
            orderState = 3;
        } else if (position == 4) {//待评论--
            orderState = 4;
        } else if (position == 5) {//退换货
            orderState = 5;
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopOrderListAdapter = new ShopOrderListAdapter();
        mRecyclerView.setAdapter(shopOrderListAdapter);

        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getShopOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getShopOrderList();
            }
        });

    }

    @Subscribe
    public void onEventBus(ShopUpdateOrderEventBean eventBean) {
        // Starting over at page 1 makes onSuccess replace the rows instead of appending to them.
        pageNum = 1;
        getShopOrderList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        getShopOrderList();
    }
}
