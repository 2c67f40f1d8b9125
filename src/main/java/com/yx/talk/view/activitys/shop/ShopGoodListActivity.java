/*
 * Shows a two-column grid of goods for the category id passed in the "id" extra, fetched ten items
 * per page. Pull-to-refresh sets pageNum to 1 and reloads; load-more increments pageNum first,
 * then requests that page. Both paths go through getShopClassifyGood. Its callbacks clear the list
 * on page 1, append later pages, stop the refresh and load-more animations, and step pageNum back
 * when a later page fails. The request is tied to ON_DESTROY so its callbacks stop reaching the
 * activity once it is destroyed.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopGoodBean;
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
import com.yx.talk.view.adapters.ShopGoodAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 商品列表
 */

public class ShopGoodListActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv_shop_good_list)
    RecyclerView rv_shop_good_list;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private ShopGoodAdapter shopGoodAdapter;
    /**
     * Page number of the latest request, starting at 1. Load-more increments it before asking. A
     * failure or a missing list on a later page decrements it, so the next load-more asks for the
     * same page again.
     */
    private int pageNum = 1;//	页码

    /**
     * Category id read from the intent, defaulting to 0 when the extra is missing, and sent to the
     * server as a string.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_shop_good_list;
    }

    private void getShopClassifyGood() {
        // Example: after the first page and three successful load-mores, pageNum is 4, so this
        // requests page 4 with a page size of 10.
        YunxinService.getInstance().getHomeShopListByCategoryId(id + "", pageNum, 10)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopGoodBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopGoodBean>> bean) {
                        // On page 1 the old items are cleared before new ones are added.
                        // resetNoMoreData re-enables load-more that an earlier final page may have
                        // switched off.
                        if (pageNum == 1) {
                            shopGoodAdapter.getData().clear();
                            shopGoodAdapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        // A null bean leaves pageNum and the list as they are, apart from the
                        // page-1 reset above.
                        if (bean != null) {
                            // While getPageNo is below getTotal, load-more stays enabled. Once
                            // they are equal or pageNo is larger, load-more is turned off. For
                            // example, pageNo 2 with total 5 allows more, and pageNo 5 with total
                            // 5 stops.
                            if (bean.getPageNo() < bean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (bean.getList() != null) {
                                shopGoodAdapter.addData(bean.getList());
                            } else {
                                // A missing list on a later page is treated like a failure, so
                                // pageNum steps back to keep the next load-more on the same page.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.backV})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.backV:
                finishActivity();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("商品列表");
        id = getIntent().getIntExtra("id", 0);

        // Two columns per row, filled from the adapter in page order.
        rv_shop_good_list.setLayoutManager(new GridLayoutManager(this, 2));
        shopGoodAdapter = new ShopGoodAdapter();
        rv_shop_good_list.setAdapter(shopGoodAdapter);
        // Registered before the first request, so a gesture made during the initial load already
        // adjusts pageNum correctly.
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getShopClassifyGood();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getShopClassifyGood();
            }
        });

        // The first load runs with pageNum still 1, so the success callback takes the page-1
        // branch and clears the empty adapter first.
        getShopClassifyGood();
    }
}
