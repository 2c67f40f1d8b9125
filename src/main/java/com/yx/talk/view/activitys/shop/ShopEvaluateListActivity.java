/*
 * Shows paged reviews of one good, filtered by one of three review types, and lets the user like
 * or unlike a review. initView reads the spu id from the intent and wires the list, the three type
 * tabs and the refresh layout. It then selects the first tab and loads page 1. getData reads the
 * shared spuId, type and pageNum fields, so every tab switch, refresh and load-more only adjusts
 * those fields and calls it. Likes are sent to the server first and applied to the local item only
 * after success.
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
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopEvaluateBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopEvaluateAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ShopEvaluateListActivity extends BaseActivity {

    @BindView(R.id.backV)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView titleTv;

    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    @BindView(R.id.tv_evaluate_type0)
    TextView tv_evaluate_type0;
    @BindView(R.id.tv_evaluate_type1)
    TextView tv_evaluate_type1;
    @BindView(R.id.tv_evaluate_type2)
    TextView tv_evaluate_type2;

    @BindView(R.id.rv_shop_evaluate_list)
    RecyclerView rv_shop_evaluate_list;

    private ShopEvaluateAdapter shopEvaluateAdapter;
    /**
     * Good whose reviews are listed, passed in the intent extra "spuId".
     */
    private String spuId;
    /**
     * 1-based page, set back to 1 on refresh and on a tab switch. It is stepped back after a
     * failed or empty load-more.
     */
    private int pageNum = 1;
    //当前筛选的评价类型
    private int type = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_evaluate_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        spuId = getIntent().getStringExtra("spuId");

        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        titleTv.setText("评价");

        rv_shop_evaluate_list.setLayoutManager(new LinearLayoutManager(this));
        shopEvaluateAdapter = new ShopEvaluateAdapter();
        rv_shop_evaluate_list.setAdapter(shopEvaluateAdapter);
        // Only taps on the tv_liked child toggle the like. Other child clicks are ignored.
        shopEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_liked) {
                    //点赞
                    goodEvaluate(position);
                }
            }
        });

        tv_evaluate_type0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTypeView(0);
            }
        });
        tv_evaluate_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTypeView(1);
            }
        });
        tv_evaluate_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTypeView(2);
            }
        });

        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });

        // The first tab is highlighted here to match the initial type of 0, because updateTypeView
        // is not called during setup.
        tv_evaluate_type0.setSelected(true);
        getData();
    }

    /**
     * Requests page pageNum of the current type for spuId, at ten reviews per page. Page 1
     * replaces the list and clears the no-more-data state. When pageNo is below total, more pages
     * can load. An error or a null list steps pageNum back unless it is 1.
     */
    private void getData() {
        YunxinService.getInstance()
                .getShopEvaluateList(spuId, type, pageNum, 10)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopEvaluateBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        // Both indicators are stopped, because the failure may come from either a
                        // refresh or a load-more.
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopEvaluateBean>> shopDetailClassifyBeanCommonListBean) {
                        if (pageNum == 1) {
                            shopEvaluateAdapter.getData().clear();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (shopDetailClassifyBeanCommonListBean != null) {
                            // For example, pageNo 1 with total 3 keeps load-more open, while
                            // pageNo 3 with total 3 shows no more data.
                            if (shopDetailClassifyBeanCommonListBean.getPageNo() < shopDetailClassifyBeanCommonListBean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (shopDetailClassifyBeanCommonListBean.getList() != null) {
                                shopEvaluateAdapter.addData(shopDetailClassifyBeanCommonListBean.getList());
                            } else {
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        }
                    }
                });
    }

    //评论点赞
    private void goodEvaluate(final int position) {
        // Works on the adapter's own item, so the updates below change that row in place.
        final ShopEvaluateBean shopEvaluateBean = shopEvaluateAdapter.getItem(position);
        // Read before the request, so the toggle follows the state the user saw. A liked review
        // (1) sends 2, and any other value sends 1.
        final int isPraise = shopEvaluateBean.getIsPraise();
        YunxinService.getInstance()
                .goodEvaluate(shopEvaluateBean.getId() + "", isPraise == 1 ? 2 : 1)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        // Mirrors the server change locally instead of reloading. A liked review
                        // with 7 likes becomes unliked with 6, and an unliked one with 7 becomes
                        // liked with 8.
                        int zanNum = shopEvaluateBean.getPraiseNum();
                        if (isPraise == 1) {
                            shopEvaluateBean.setIsPraise(0);
                            shopEvaluateBean.setPraiseNum(zanNum - 1);
                        } else {
                            shopEvaluateBean.setIsPraise(1);
                            shopEvaluateBean.setPraiseNum(zanNum + 1);
                        }
                        shopEvaluateAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Highlights only the tab for the given type, stores that type as the filter and reloads. A
     * value other than 0, 1 or 2 leaves no tab highlighted but is still sent as the filter.
     */
    private void updateTypeView(int type) {
        tv_evaluate_type0.setSelected(false);
        tv_evaluate_type1.setSelected(false);
        tv_evaluate_type2.setSelected(false);
        if (type == 0) {
            tv_evaluate_type0.setSelected(true);
        } else if (type == 1) {
            tv_evaluate_type1.setSelected(true);
        } else if (type == 2) {
            tv_evaluate_type2.setSelected(true);
        }
        this.type = type;
        //切换类型后从第一页重新加载
        pageNum = 1;
        getData();
    }

}
