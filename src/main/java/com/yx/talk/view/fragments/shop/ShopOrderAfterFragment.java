/*
 * Shows the return-and-exchange orders as a pull-to-refresh list loaded ten orders per page.
 * initView builds the adapter from the fragment's list and wires refresh and load-more, and
 * onFragmentFirstVisible issues the first request. getShopOrderList reads the shared pageNum. Its
 * observer then clears or appends to list, notifies the adapter and ends the SmartRefreshLayout
 * indicators.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseMvpFragment;
import com.base.baselib.entry.shop.ShopOrderAfterListBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopOrderAfterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货
 */
public class ShopOrderAfterFragment extends BaseMvpFragment {
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ShopOrderAfterAdapter shopOrderAfterAdapter;

    /**
     * Holds the rows for the adapter built from it in initView; the observer changes it and then
     * calls notifyDataSetChanged.
     */
    private List<ShopOrderAfterListBean> list = new ArrayList<>();
    /**
     * The 1-based page to request. Load-more raises it first, and a failure or a null page list
     * lowers it back, never below 1.
     */
    private int pageNum = 1;

    public static ShopOrderAfterFragment getInstance() {
        return new ShopOrderAfterFragment();
    }

    private void getShopOrderList() {
        // No filter is sent, only the page and a page size of 10. AutoDispose ends the
        // subscription at ON_DESTROY.
        YunxinService.getInstance().getShopOrderAfterList(pageNum, 10).compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopOrderAfterListBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // On error this list shows no toast. It stops both indicators and steps a
                        // later page back, so the next load-more asks for that page again.
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopOrderAfterListBean>> data) {
                        // On page 1 the old rows are removed and the adapter is told at once, so
                        // the list is empty even if the response carries no rows.
                        if (pageNum == 1) {
                            list.clear();
                            shopOrderAfterAdapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (data != null) {
                            // Uses the same page test as the other shop lists: pageNo 1 of 2 keeps
                            // load-more open, and pageNo 2 of 2 ends it.
                            if (data.getPageNo() < data.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (data.getList() != null) {
                                list.addAll(data.getList());
                                shopOrderAfterAdapter.notifyDataSetChanged();
                            } else {
                                // A later page with no list is stepped back, so the next load-more
                                // requests it again.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopOrderAfterAdapter = new ShopOrderAfterAdapter(list);
        mRecyclerView.setAdapter(shopOrderAfterAdapter);

        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the call so the request asks for the next page.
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

    /**
     * The MVP view callbacks do nothing here; loading and errors are handled by the observer in
     * getShopOrderList.
     */
    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        getShopOrderList();
    }
}
