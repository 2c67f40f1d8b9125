/*
 * Shows a paged two-column grid of shop goods that match a search text. initView seeds the search
 * box from the "content" intent extra and wires the keyboard search action and
 * pull-to-refresh/load-more to searchContent. It then makes the first request. searchContent reads
 * the current box text and the shared pageNum, which callers set to 1 for a new search or
 * increment for the next page; the response callbacks roll pageNum back when a later page fails.
 * The sort, sales and price headers change highlights, icons and the sort label through
 * updateFilterView and the sort popup, and selectP and priceType carry that state between taps.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ShopSortBean;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodAdapter;
import com.yx.talk.view.dialogs.ShopFilterDialog;
import com.yx.talk.view.dialogs.ShopSortDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class ShopSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    View backV;

    @BindView(R.id.et_search)
    EditText searchEt;

    @BindView(R.id.ll_search_sort)
    LinearLayout ll_search_sort;
    @BindView(R.id.tv_search_sort)
    TextView tv_search_sort;
    @BindView(R.id.tv_search_sale)
    TextView tv_search_sale;
    @BindView(R.id.tv_search_price)
    TextView tv_search_price;

    @BindView(R.id.iv_search_sort)
    ImageView iv_search_sort;
    @BindView(R.id.iv_search_price)
    ImageView iv_search_price;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    private ShopGoodAdapter classifyAdapter;

    /**
     * Options for the sort popup, built on the first open and reused afterwards, so every popup
     * gets the same objects.
     */
    private List<ShopSortBean> shopSortBeans;
    /**
     * Last sort popup shown; used to ignore a tap on the sort header while that popup is still
     * visible.
     */
    private BasePopupView sortPopupView;
    /**
     * Price direction toggled by repeated price taps: it alternates between 0 and 1, and the icon
     * switches between the up and down images.
     */
    private int priceType = 0;

    /**
     * Which header is highlighted: 0 is sort, 1 is sales and 2 is price, matching the positions
     * passed to updateFilterView.
     */
    private int selectP = 0;//选中的条件

    /**
     * 1-based page to request; set to 1 for a fresh search and stepped back when a later page
     * fails or returns no list.
     */
    private int pageNum = 1; // 搜索分页

    private String keywords = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Seeds the box from the launching intent's "content" extra; requests read the box, not
        // this field, so later edits take effect.
        keywords = getIntent().getStringExtra("content");
        searchEt.setText(keywords);

        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        rv_goods_list.setLayoutManager(new GridLayoutManager(this, 2));
        classifyAdapter = new ShopGoodAdapter();
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        rv_goods_list.setAdapter(classifyAdapter);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a request. Both branches return
                // false, so the editor's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or blank input shows a toast and sends no request.
                    if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                        ToastUtils2.show("请输入搜索内容");
                        return false;
                    } else {
                        //搜索请求
                        pageNum = 1;
                        searchContent();
                    }
                }
                return false;
            }
        });

        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the next page; onApiError undoes this increment if the request fails,
                // so a retry asks for the same page.
                pageNum++;
                searchContent();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                searchContent();
            }
        });

        // Initial load of page 1 for the text passed in from the previous screen.
        searchContent();
    }

    private void searchContent() {
        // Requests 10 items of the current page for the trimmed box text. The subscription is
        // disposed at ON_DESTROY, so no callback touches the views of a destroyed activity.
        YunxinService.getInstance().searchShop(searchEt.getText().toString().trim(), pageNum, 10).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<CommonListBean<List<ShopGoodBean>>>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
                // Rolls back a failed load-more, for example pageNum 3 back to 2, while page 1
                // stays as it is. Both the refresh and load-more indicators are finished, since
                // either one may have started the call.
                if (pageNum > 1) {
                    pageNum--;
                }
                mSmartLayout.finishRefresh();
                mSmartLayout.finishLoadmore();
            }

            @Override
            protected void onSuccess(CommonListBean<List<ShopGoodBean>> listBeanCommonListBean) {
                // Page 1 means a new search or a pull-to-refresh, so earlier results are dropped
                // and any no-more-data state from a previous search is cleared before the new
                // items are added.
                if (pageNum == 1) {
                    classifyAdapter.getData().clear();
                    classifyAdapter.notifyDataSetChanged();
                    mSmartLayout.finishRefresh();
                    mSmartLayout.resetNoMoreData();
                }
                if (listBeanCommonListBean != null) {
                    // Keeps load-more enabled while the returned page number is below getTotal().
                    // For example, page 2 with a total of 3 allows another pull, while page 3 of 3
                    // marks the list as ended.
                    if (listBeanCommonListBean.getPageNo() < listBeanCommonListBean.getTotal()) {
                        mSmartLayout.finishLoadmore();
                    } else {
                        mSmartLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (listBeanCommonListBean.getList() != null) {
                        classifyAdapter.addData(listBeanCommonListBean.getList());
                    } else {
                        // A null list on a later page rolls pageNum back, so the next load-more
                        // asks for that page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }
                // Hides the keyboard after any successful response.
                KeyboardUtils.hideSoftInput(ShopSearchActivity.this);
            }
        });
    }


    @OnClick({R.id.ll_search_sort, R.id.ll_search_sale, R.id.ll_search_price, R.id.ll_search_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            // The filter popup slides in from the right and is not moved up when the keyboard
            // opens.
            case R.id.ll_search_filter://筛选弹窗
                XPopup.Builder filterBuilder = new XPopup.Builder(this);
                filterBuilder.popupPosition(PopupPosition.Right);
                filterBuilder.moveUpToKeyboard(false);
                BasePopupView filterDialog = new ShopFilterDialog(this);
                filterBuilder.asCustom(filterDialog);
                filterDialog.show();
                break;
            case R.id.ll_search_price://价格排序
                updateFilterView(2);
                break;
            case R.id.ll_search_sale://销量排序
                updateFilterView(1);
                break;
            case R.id.ll_search_sort://综合排序的弹窗（默认是综合，也就是下标 = 0）
                // Ignores the tap while the sort popup from an earlier tap is still showing.
                if (sortPopupView != null) {
                    if (sortPopupView.isShow()) {
                        return;
                    }
                }
                // The list is created only once, with the first option marked as selected.
                if (shopSortBeans == null) {
                    shopSortBeans = new ArrayList<>();
                    shopSortBeans.add(new ShopSortBean("综合", true));
                    shopSortBeans.add(new ShopSortBean("新品", false));
                    shopSortBeans.add(new ShopSortBean("评论数", false));
                }
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.atView(view);
                // On every dismissal, the header highlight is redrawn from selectP.
                builder.setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        updateFilterView(-1);
                    }
                });
                BasePopupView shopSortDialog = new ShopSortDialog(this, shopSortBeans, new ShopSortDialog.SortSelectCallback() {
                    @Override
                    public void onSortSelected(int selectPosition) {
                        // A pick redraws the highlight and shows the chosen option's name in the
                        // sort header.
                        updateFilterView(-1);
                        tv_search_sort.setText(shopSortBeans.get(selectPosition).getName());
                    }
                });
                builder.asCustom(shopSortDialog);
                sortPopupView = shopSortDialog.show();
                // Highlights the sort header with the up arrow while the popup is open.
                updateFilterView(0);
                break;
        }
    }

    /**
     * First resets all three headers to gray and the sort arrow to its default image. For 0, 1 or
     * 2 it then highlights sort, sales or price and records that choice in selectP. For -1 it
     * re-highlights whichever header selectP names and then sets selectP to 0.
     */
    private void updateFilterView(int position) {
        iv_search_sort.setImageResource(R.drawable.icon_arrow_top_black);
        tv_search_sort.setTextColor(getResources().getColor(R.color.title_gray));
        tv_search_sale.setTextColor(getResources().getColor(R.color.title_gray));
        tv_search_price.setTextColor(getResources().getColor(R.color.title_gray));

        if (position == -1) {
            if (selectP == 0) {
                iv_search_sort.setImageResource(R.drawable.icon_arrow_down_may);
                tv_search_sort.setTextColor(getResources().getColor(R.color.blue_accent));
            } else if (selectP == 1) {
                tv_search_sale.setTextColor(getResources().getColor(R.color.blue_accent));
            } else if (selectP == 2) {
                tv_search_price.setTextColor(getResources().getColor(R.color.blue_accent));
            }

            selectP = 0;
        } else if (position == 0) {
            selectP = 0;
            iv_search_sort.setImageResource(R.drawable.icon_arrow_top_may);
            tv_search_sort.setTextColor(getResources().getColor(R.color.blue_accent));
        } else if (position == 1) {
            selectP = 1;
            tv_search_sale.setTextColor(getResources().getColor(R.color.blue_accent));
        } else if (position == 2) {
            // The price direction flips only when price was already selected. For example, the
            // first tap coming from sales just highlights price; the second tap sets the up icon
            // and priceType 1; the third sets the down icon and priceType 0.
            if (selectP == 2) {
                if (priceType == 0) {
                    iv_search_price.setImageResource(R.mipmap.icon_shop_price_up);
                    priceType = 1;
                } else if (priceType == 1) {
                    iv_search_price.setImageResource(R.mipmap.icon_shop_price_down);
                    priceType = 0;
                }
            }
            selectP = 2;
            tv_search_price.setTextColor(getResources().getColor(R.color.blue_accent));
        }
    }
}
