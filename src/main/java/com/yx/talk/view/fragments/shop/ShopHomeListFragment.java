/*
 * Shows the recommended goods in a two-column grid and loads them once when the view is set up,
 * not on first visibility. The request is tied to ON_DESTROY, errors appear as a toast, and a
 * successful response's list is appended to the adapter. There is no paging or refresh.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ShopHomeListFragment extends BaseFragment {
    @BindView(R.id.rv_shop_home_list)
    RecyclerView rv_shop_home_list;

    private ShopGoodAdapter shopGoodAdapter;

    /**
     * Takes no arguments, unlike the category list, because the recommended request needs no id.
     */
    public static ShopHomeListFragment getInstance() {
        return new ShopHomeListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home_list;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initView(View mRootView) {
        rv_shop_home_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopGoodAdapter = new ShopGoodAdapter();
        rv_shop_home_list.setAdapter(shopGoodAdapter);
        // The adapter is created before the request starts, so onSuccess always has an adapter to
        // append to.
        getShopClassifyGood();
    }

    private void getShopClassifyGood() {
        YunxinService.getInstance().getHomeShopRecommendList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopGoodBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(final CommonListBean<List<ShopGoodBean>> listBean) {
                        // addData appends to whatever is already shown instead of replacing it.
                        shopGoodAdapter.addData(listBean.getList());
                    }
                });
    }
}
