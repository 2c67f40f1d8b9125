/*
 * Shows the user's collection as a paged list. initView binds the list to a
 * ShopMyCollectionAdapter, wires pull-to-refresh and load-more on the SmartRefreshLayout, and
 * loads the first page. Both gestures and the first load go through getData, which requests page
 * pageNum with a page size of 10, switches threads through RxSchedulers and disposes the request
 * when the activity is destroyed. pageNum is the shared state: refresh resets it to 1, load-more
 * increments it before the request, and a failed or list-less response steps it back, so the next
 * load-more asks for the same page again.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopMyCollectionBean;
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
import com.yx.talk.view.adapters.ShopMyCollectionAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 我的收藏
 */
public class ShopMyCollectionActivity extends BaseActivity {

    @BindView(R.id.back_v)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView titleTv;

    @BindView(R.id.rv_my_collection)
    RecyclerView rv_my_collection;
    @BindView(R.id.msmartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Created in initView; getData's callbacks dereference it, so getData must not run before
     * initView.
     */
    private ShopMyCollectionAdapter shopMyCollectionAdapter;
    /**
     * 1-based number of the page to request next; changed only by the refresh and load-more
     * callbacks and rolled back by getData's failure paths.
     */
    private int pageNum = 1;

    /**
     * Fetches page pageNum. On success it replaces the adapter's items when pageNum is 1 and
     * appends them otherwise.
     */
    private void getData(){
        YunxinService.getInstance().getShopMyCollection(pageNum,10).compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(ShopMyCollectionActivity.this, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopMyCollectionBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // Undoes the increment made in onLoadmore, so a retry asks for the same
                        // page; page 1 is never rolled below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopMyCollectionBean>> bean) {
                        // Page 1 means a refresh or the first load, so old items are dropped and
                        // the no-more-data state is cleared before the new page is added.
                        if (pageNum == 1) {
                            shopMyCollectionAdapter.getData().clear();
                            shopMyCollectionAdapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (bean != null) {
                            // pageNo is compared directly with total. With pageNo 2 and total 3
                            // the footer allows another load-more; with pageNo 3 and total 3 it
                            // switches to no more data.
                            if (bean.getPageNo() < bean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (bean.getList() != null) {
                                shopMyCollectionAdapter.addData(bean.getList());
                            }else{
                                // A null list is handled like an error on a later page: the page
                                // number steps back so the page can be requested again.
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
        return R.layout.activity_shop_my_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTv.setText("我的收藏");
        rv_my_collection.setLayoutManager(new LinearLayoutManager(this));
        shopMyCollectionAdapter = new ShopMyCollectionAdapter();
        rv_my_collection.setAdapter(shopMyCollectionAdapter);
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; getData rolls it back if the page fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the adapter before adding the fresh page.
                pageNum=1;
                getData();
            }
        });
        // First load of page 1, made after the adapter exists.
        getData();
    }
}
