/*
 * Shows the user's own shop recommendations in a two-column grid with pull-to-refresh and
 * load-more paging, plus two buttons that open the publish screen and the full list screen.
 * initView builds the adapter and refresh listener, then starts the first load. Both refresh
 * callbacks only change pageNum and call getData, so pageNum is the one piece of state shared by
 * the listener and the response handler. The handler reads pageNum to choose between replacing the
 * list (page 1) and appending to it, and rolls pageNum back when a later page fails.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.shop.ShopRecommendBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.shop.ShopRecommendListActivity;
import com.yx.talk.view.activitys.shop.ShopRecommendPublishActivity;
import com.yx.talk.view.adapters.ShopMyRecommendListAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ShopRecommendListFragment extends BaseFragment {

    @BindView(R.id.recommend_list_rv)
    RecyclerView recommendListRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ShopMyRecommendListAdapter shopMyRecommendListAdapter;
    /**
     * One-based page index for the next request; it is raised before a load-more request and
     * lowered again on failure, so it stays on the last page that actually loaded.
     */
    private int pageNum = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_recommend_list;
    }


    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * The two numeric ids must match the ones the binding class attaches listeners to; the first
     * opens the publish screen, the second the recommend list screen.
     */
    @OnClick({2131299648, 2131299649})
    public void OnClick(View view){
        switch (view.getId()) {
            case 2131299648:
                startActivity(getActivity(), ShopRecommendPublishActivity.class);
                break;
            case 2131299649:
                startActivity(getActivity(), ShopRecommendListActivity.class);
                break;
            default:
                break;
        }
    }
    @Override
    protected void initView(View rootView) {
        shopMyRecommendListAdapter = new ShopMyRecommendListAdapter();
        // Two columns per row.
        recommendListRv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recommendListRv.setAdapter(shopMyRecommendListAdapter);
        // The adapter swaps in this no-data view whenever its item list is empty, including after
        // a refresh clears it.
        shopMyRecommendListAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_no_data, null));

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // getData reads pageNum, so it must be raised before the call to request the
                // following page.
                pageNum ++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear the current items instead of appending.
                pageNum = 1;
                getData();
            }
        });

        // Initial load with pageNum still at 1, so it behaves like a refresh.
        getData();
    }


    private void getData(){
        // Requests page pageNum with a page size of 10, runs the call off the main thread and
        // delivers results on it, and disposes the subscription at ON_DESTROY so no callback
        // touches the views after the fragment is gone.
        YunxinService.getInstance().getMyRecommendList( 0, pageNum, 10).compose(RxSchedulers.ioMain()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<CommonListBean<List<ShopRecommendBean>>>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
                // A failure on page 1 only ends the refresh spinner; a failed load-more undoes the
                // increment, e.g. pageNum 3 fails, drops back to 2, and the next load-more asks
                // for 3 again.
                if (pageNum == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    pageNum--;
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            protected void onSuccess(CommonListBean<List<ShopRecommendBean>> data) {
                // On page 1 the old items are cleared before the new ones are added, and
                // resetNoMoreData re-enables load-more after an earlier no-more-data state.
                if (pageNum == 1) {
                    shopMyRecommendListAdapter.getData().clear();
                    shopMyRecommendListAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.resetNoMoreData();
                }
                if (data != null) {
                    // If the reported page number is below getTotal, load-more stays available;
                    // otherwise the footer switches to no-more-data, e.g. pageNo 3 with total 3
                    // stops further paging.
                    if (data.getPageNo() < data.getTotal()) {

                        smartRefreshLayout.finishLoadmore();
                    } else {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (data.getList() != null) {
                        shopMyRecommendListAdapter.addData(data.getList());
                    } else {
                        // A missing list on a later page rolls the counter back so the next
                        // load-more retries the same page.
                        if (pageNum > 1) pageNum--;
                    }
                }
            }
        });
    }
}
