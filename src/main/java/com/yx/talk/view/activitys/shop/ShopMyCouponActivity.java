/*
 * Shows the user's coupons as a paged list; the server groups them by store, and this code
 * flattens them into one list of CouponsDTO items. initView wires refresh and load-more to
 * getData, which requests page pageNum with a page size of 10 and disposes the request on destroy.
 * On success getData replaces the adapter's items for page 1 and appends them for later pages.
 * pageNum is the only shared state: refresh sets it to 1, load-more increments it, and an error or
 * a null list steps it back so the same page is requested again.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopMyCouponBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopMyCouponAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表
 */
public class ShopMyCouponActivity extends BaseActivity {

    @BindView(R.id.pre_tv_title)
    TextView pre_tv_title;
    @BindView(R.id.rv_my_coupon)
    RecyclerView rv_my_coupon;
    @BindView(R.id.msmartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Created in initView before the first getData call, which depends on it.
     */
    private ShopMyCouponAdapter shopMyCouponAdapter;
    /**
     * 1-based page to request next; kept in step with the adapter's contents by the callbacks in
     * getData.
     */
    private int pageNum = 1;

    private void getData(){
        YunxinService.getInstance().getShopMyCouponList(pageNum,10).compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(ShopMyCouponActivity.this, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopMyCouponBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        // Only later pages are rolled back, so the next load-more asks for the
                        // page that failed.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopMyCouponBean>> bean) {
                        // Page 1 comes from a refresh or the first load, so existing coupons are
                        // removed and the no-more-data footer is reset.
                        if (pageNum == 1) {
                            shopMyCouponAdapter.getData().clear();
                            shopMyCouponAdapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (bean != null) {
                            // pageNo is compared directly with total. For example, pageNo 1 with
                            // total 2 leaves load-more open, while pageNo 2 with total 2 marks the
                            // end.
                            if (bean.getPageNo() < bean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (bean.getList() != null) {
                                // Each store entry carries its own coupons. Every coupon gets the
                                // store name copied onto it so the adapter can show it per item;
                                // two stores with 2 and 3 coupons give one list of 5, in store
                                // order.
                                List<ShopMyCouponBean.CouponsDTO> list = new ArrayList<>();
                                for (ShopMyCouponBean shopMyCouponBean : bean.getList()) {
                                    for (ShopMyCouponBean.CouponsDTO coupon : shopMyCouponBean.getCoupons()) {
                                        coupon.setShopName(shopMyCouponBean.getStoreName());
                                        list.add(coupon);
                                    }
                                }
                                // The whole page is flattened first, then appended in a single
                                // call.
                                shopMyCouponAdapter.addData(list);
                            }else{
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_my_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pre_tv_title.setText("我的优惠券");
        rv_my_coupon.setLayoutManager(new LinearLayoutManager(this));
        shopMyCouponAdapter = new ShopMyCouponAdapter();
        rv_my_coupon.setAdapter(shopMyCouponAdapter);
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request; getData steps it back on failure.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the list before adding the results.
                pageNum=1;
                getData();
            }
        });
        getData();
    }

    /**
     * Bound to back_v only; closes the screen through the BaseActivity helper.
     */
    @OnClick({R.id.back_v})
    public void onClick(View view) {
        if (view.getId() == R.id.back_v) {
            finishActivity();
        }
    }
}
