/*
 * Shows one tab of the user's recommendations as a two-column, pull-to-refresh list loaded ten
 * items per page. getInstance stores a tab position in the arguments, initView turns it into the
 * server state code and wires refresh and load-more, and onFragmentFirstVisible triggers the first
 * request. Every request goes through getShopMyRecommendList, which reads the shared pageNum and
 * state fields. Its observer then updates the adapter, ends the SmartRefreshLayout indicators, and
 * steps pageNum back when a page fails.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.shop.ShopRecommendBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopMyRecommendListAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 我的推荐列表，按状态分页加载
 */
public class ShopMyRecommendListFragment extends BaseFragment {

    @BindView(R.id.srl_fragment_shop_recommend)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.rv_fragment_shop_recommend)
    RecyclerView mRecyclerView;

    /**
     * The 1-based page to request next. Load-more raises it before the call, and a failure or a
     * null page list lowers it again, never below 1.
     */
    private int pageNum = 1;
    /**
     * The server state code; it stays -1 when the position is outside 0 to 6.
     */
    private int state = -1;
    private ShopMyRecommendListAdapter shopMyRecommendListAdapter;

    public static ShopMyRecommendListFragment getInstance(int position) {
        ShopMyRecommendListFragment fragment = new ShopMyRecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getShopMyRecommendList() {
        // Results arrive on the schedulers set by RxSchedulers.applySchedulers. AutoDispose drops
        // the subscription at ON_DESTROY, so no callback runs after the fragment is destroyed.
        YunxinService.getInstance().getMyRecommendList(state, pageNum, 10).compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopRecommendBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // Undoes the load-more increment so the next pull asks for the same page;
                        // for example, a failed page 3 leaves pageNum at 2.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopRecommendBean>> bean) {
                        // Page 1 means a first load or a refresh, so the old rows are dropped and
                        // the no-more-data flag is reset before the new rows are added.
                        if (pageNum == 1) {
                            shopMyRecommendListAdapter.getData().clear();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (bean != null) {
                            // Treats getTotal as the last page number: pageNo 2 of 3 keeps
                            // load-more open, and pageNo 3 of 3 marks the list as ended.
                            if (bean.getPageNo() < bean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (bean.getList() != null) {
                                shopMyRecommendListAdapter.addData(bean.getList());
                            } else if (pageNum > 1) {
                                pageNum--;
                            } else {
                                // When page 1 has no rows, this redraw shows the list emptied by
                                // the clear above.
                                shopMyRecommendListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    @Override
    protected void initView(View view) {
        int position = getArguments().getInt("position", 0);
        // Positions 0 and 1 keep their number, while 2 to 6 map to codes 3 to 7, skipping 2;
        // position 3, for example, sends state 4.
        if (position == 0) {//待下单
            state = 0;
        } else if (position == 1) {//待验证
            state = 1;
        } else if (position == 2) {//已失效
            state = 3;
        } else if (position == 3) {//已撤销
            state = 4;
        } else if (position == 4) {//待付款
            state = 5;
        } else if (position == 5) {//可绩效
            state = 6;
        } else if (position == 6) {//无绩效
            state = 7;
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopMyRecommendListAdapter = new ShopMyRecommendListAdapter();
        mRecyclerView.setAdapter(shopMyRecommendListAdapter);

        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getShopMyRecommendList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getShopMyRecommendList();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home_list;
    }

    @Override
    protected void onFragmentFirstVisible() {
        getShopMyRecommendList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


}
