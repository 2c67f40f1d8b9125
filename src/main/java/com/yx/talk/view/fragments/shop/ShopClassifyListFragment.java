/*
 * Shows a paged two-column grid of goods for one category, with a header grid of subcategories
 * when the server returns any. getInstance stores the category id in the arguments, and initView
 * reads it back and wires up the adapter and the refresh listener. The first time the fragment
 * becomes visible, it requests the first goods page and the subcategory list. pageNum is shared
 * state: the refresh and load-more listeners set or advance it before calling getShopClassifyGood,
 * and the callbacks read it to choose between replacing and appending, and roll it back when a
 * page brings nothing.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.shop.ShopCategoryBean;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopClassifyListAdapter;
import com.yx.talk.view.adapters.ShopGoodAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ShopClassifyListFragment extends BaseFragment {

    @BindView(R.id.rv_shop_good)
    RecyclerView rv_shop_good;

    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    private ShopGoodAdapter shopGoodAdapter;
    private String classifyId;
    /**
     * A 1-based page index; each request asks for 10 items.
     */
    private int pageNum = 1;

    /**
     * The category id travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static ShopClassifyListFragment getInstance(String classifyId) {
        ShopClassifyListFragment fragment = new ShopClassifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getShopClassifyGood() {
        // The AutoDispose scope ends the subscription at ON_DESTROY, so these callbacks never
        // touch views after the fragment is destroyed.
        YunxinService.getInstance().getHomeShopListByCategoryId(classifyId, pageNum, 10)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopGoodBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        // Both indicators are stopped because the failed request may have been
                        // either a refresh or a load-more.
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // Undoes onLoadmore's increment so the next swipe asks for the same page
                        // again; for example, if page 3 fails, pageNum goes back to 2 and the next
                        // load-more requests 3 again. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(final CommonListBean<List<ShopGoodBean>> listBean) {
                        // Page 1 means the first load or a refresh. Old items are dropped before
                        // appending, and any earlier no-more-data state is reset so load-more
                        // works again.
                        if (pageNum == 1) {
                            shopGoodAdapter.getData().clear();
                            shopGoodAdapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (listBean != null) {
                            // Load-more stays enabled only while the reported page number is below
                            // getTotal; for example, pageNo 2 with total 5 keeps it on, and pageNo
                            // 5 with total 5 shows no more data.
                            if (listBean.getPageNo() < listBean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (listBean.getList() != null) {
                                shopGoodAdapter.addData(listBean.getList());
                            } else if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }
                });
    }

    private void getShopTypeList() {
        YunxinService.getInstance().getShopTypeList(classifyId).compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(final List<ShopCategoryBean> bannerList) {
                        // The header is added only when subcategories exist. It sits in a
                        // five-column grid attached as a header of the goods adapter, so it
                        // scrolls with the goods.
                        if (bannerList != null && !bannerList.isEmpty()) {
                            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_header, null);
                            RecyclerView rvShopItem = (RecyclerView) headerView.findViewById(R.id.rv_shop_item);
                            rvShopItem.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                            BaseQuickAdapter<ShopCategoryBean, BaseViewHolder> quickAdapter = new ShopClassifyListAdapter();
                            rvShopItem.setAdapter(quickAdapter);
                            shopGoodAdapter.addHeaderView(headerView);
                            quickAdapter.getData().clear();
                            quickAdapter.addData(bannerList);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_classify_list;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Both requests start together and may finish in either order; adding the header does not
        // depend on the goods data.
        getShopClassifyGood();
        getShopTypeList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initView(View mRootView) {
        // Assumes the fragment was created through getInstance, which is what sets these
        // arguments.
        classifyId = getArguments().getString("classifyId");
        rv_shop_good.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopGoodAdapter = new ShopGoodAdapter();
        rv_shop_good.setAdapter(shopGoodAdapter);
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; both failure paths in the callbacks
                // step it back.
                pageNum++;
                getShopClassifyGood();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getShopClassifyGood();
            }
        });
    }
}
