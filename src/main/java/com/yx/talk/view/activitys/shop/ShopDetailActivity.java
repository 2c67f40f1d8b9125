/*
 * Shows one shop's header, its category list on the left and a paged goods list on the right, and
 * lets the user open a good or add it to the cart. initView reads the shop id from the intent and
 * wires the two lists and the refresh layout. It then requests the shop info and the categories,
 * which are independent of each other. The category response selects the first entry, stores its
 * id and loads the first goods page. Later category taps, pull-to-refresh and load-more all reuse
 * getShopDetailGood, which reads the shared classifyId and pageNum fields. Adding to the cart
 * takes two requests: a specification lookup opens a dialog, and confirming the dialog sends the
 * chosen sku and quantity.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopCartGoodBean;
import com.base.baselib.entry.shop.ShopDetailBean;
import com.base.baselib.entry.shop.ShopDetailClassifyBean;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopUpdateCartEventBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopDetailLeftAdapter;
import com.yx.talk.view.adapters.ShopDetailRightAdapter;
import com.yx.talk.view.dialogs.ShopAddCartDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺详情页面
 */
public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.backV)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView pre_tv_title;

    @BindView(R.id.iv_shop_detail_logo)
    ImageView iv_shop_detail_logo;
    @BindView(R.id.tv_shop_detail_name)
    TextView tv_shop_detail_name;
    @BindView(R.id.tv_shop_detail_address)
    TextView tv_shop_detail_address;
    @BindView(R.id.tv_shop_detail_time)
    TextView tv_shop_detail_time;

    @BindView(R.id.rv_shop_detail_left)
    RecyclerView rv_shop_detail_left;
    @BindView(R.id.rv_shop_detail_right)
    RecyclerView rv_shop_detail_right;
    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Left list holds the shop's categories. After each tap, this activity keeps the selected flag
     * true for exactly one entry.
     */
    private ShopDetailLeftAdapter shopDetailLeftAdapter;
    /**
     * Right list holds the goods of the current category, page by page. Its rows offer an
     * add-to-cart callback besides the normal item click.
     */
    private ShopDetailRightAdapter shopDetailRightAdapter;

    /**
     * 1-based page of the goods list. It is reset to 1 whenever the list reloads from the top.
     * After a failed or empty load-more it is stepped back, so the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * Category whose goods are shown, kept as a string because the goods request takes the id that
     * way. It is set from the first category on load and from each tapped category.
     */
    private String classifyId;
    /**
     * Shop id from the intent extra "shopId", used for the shop info, the categories and cart
     * additions.
     */
    private String shopId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        shopId = getIntent().getStringExtra("shopId");

        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        pre_tv_title.setText("店铺详情");

        rv_shop_detail_left.setLayoutManager(new LinearLayoutManager(this));
        shopDetailLeftAdapter = new ShopDetailLeftAdapter();
        rv_shop_detail_left.setAdapter(shopDetailLeftAdapter);

        rv_shop_detail_right.setLayoutManager(new LinearLayoutManager(this));
        shopDetailRightAdapter = new ShopDetailRightAdapter();
        rv_shop_detail_right.setAdapter(shopDetailRightAdapter);

        shopDetailRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-empty recommend number routes to the recommended-good detail screen, and
                // anything else goes to the ordinary one. Both receive the spu id, converted to a
                // string, under the extra "goodId".
                if (!TextUtils.isEmpty(shopDetailRightAdapter.getItem(position).getRecommendNo())) {
                    //推荐商品详情
                    Intent intent=new Intent(ShopDetailActivity.this,ShopRecommendGoodDetailActivity.class);
                    intent.putExtra("goodId",shopDetailRightAdapter.getItem(position).getSpuId()+"");
                    startActivity(intent);
                } else {
                    //普通商品详情
                    Intent intent=new Intent(ShopDetailActivity.this,ShopGoodDetailActivity.class);
                    intent.putExtra("goodId",shopDetailRightAdapter.getItem(position).getSpuId()+"");
                    startActivity(intent);
                }
            }
        });

        shopDetailRightAdapter.setOnShopAddCartListener(new ShopDetailRightAdapter.OnShopAddCartListener() {
            @Override
            public void onAddCart(int position) {
                // The cart button first needs the good's specifications, so it only starts that
                // lookup here; the item is added later from the dialog.
                getTypeBySkuId(position);
            }
        });

        shopDetailLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中
                for (int i = 0; i < shopDetailLeftAdapter.getData().size(); i++) {
                    // Marks only the tapped row as selected and clears the rest. For example,
                    // tapping index 2 of four rows leaves the flags false, false, true, false.
                    shopDetailLeftAdapter.getData().get(i).setSelect(position==i);
                }
                // Redraws every row, because the previously selected row can be anywhere in the
                // list.
                shopDetailLeftAdapter.notifyDataSetChanged();
                // A new category starts from its first page, and getShopDetailGood clears the
                // right list whenever pageNum is 1.
                pageNum = 1;
                classifyId = shopDetailLeftAdapter.getItem(position).getCategoryId() + "";
                getShopDetailGood();
            }
        });


        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. If that request fails or returns no list,
                // getShopDetailGood steps pageNum back.
                pageNum++;
                getShopDetailGood();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getShopDetailGood();
            }
        });

        // Only the category response goes on to load goods, so the right list stays empty until it
        // arrives.
        getShopDetailInfo();

        getShopDetailClassify();

    }

    /**
     * 加入购物车
     *
     * @param position
     */
    final void addShopCart(int position,String skuId,int num) {
        // Sends the chosen sku id, the spu id of the row at position, the shop id and the
        // quantity. On success it shows the server's info text and posts a ShopUpdateCartEventBean
        // on the default EventBus for cart subscribers. Like every request here, the subscription
        // is disposed on ON_DESTROY, so no result is delivered after the activity is destroyed.
        YunxinService.getInstance()
                .addShopCart(skuId, shopDetailRightAdapter
                        .getItem(position).getSpuId() + "", shopId, num)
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
                        EventBus.getDefault().post(new ShopUpdateCartEventBean());
                    }
                });
    }

    //获取店铺分类
    private void getShopDetailClassify() {
        // Replaces the left list with the response. With at least one category, the first one is
        // marked selected, becomes classifyId and has its first page of goods requested. A null or
        // empty response leaves the left list empty and loads no goods.
        YunxinService.getInstance()
                .getShopDetailClassify(shopId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopDetailClassifyBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopDetailClassifyBean> entivity) {
                        shopDetailLeftAdapter.getData().clear();
                        if (entivity!=null&&!entivity.isEmpty()){
                            entivity.get(0).setSelect(true);
                            shopDetailLeftAdapter.addData(entivity);
                            classifyId=entivity.get(0).getCategoryId()+"";
                            getShopDetailGood();
                        }
                    }
                });
    }

    //获取店铺商品
    private void getShopDetailGood() {
        // Loads page pageNum of classifyId at ten goods per page, and either replaces or appends
        // to the right list. Callers set both fields before calling, so each request follows the
        // latest tap, refresh or load-more.
        YunxinService.getInstance()
                .getHomeShopListByCategoryId(classifyId, pageNum, 10)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopGoodBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        // Both indicators are stopped, because the failed request may have come
                        // from either a refresh or a load-more.
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // Undoes the load-more increment. For example, a failed page 3 leaves
                        // pageNum at 2, so the next load-more requests page 3 again; page 1 is
                        // never stepped below.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopGoodBean>> shopDetailClassifyBeanCommonListBean) {
                        // Page 1 means a fresh load. Old goods are dropped, the refresh indicator
                        // stops, and any earlier no-more-data state is cleared so load-more works
                        // again.
                        if (pageNum == 1) {
                            shopDetailRightAdapter.getData().clear();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (shopDetailClassifyBeanCommonListBean != null) {
                            // Total is compared with the page number, so it acts as a page count.
                            // For example, pageNo 2 of total 5 keeps load-more open, while pageNo
                            // 5 of 5 shows no more data.
                            if (shopDetailClassifyBeanCommonListBean.getPageNo() < shopDetailClassifyBeanCommonListBean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }
                            if (shopDetailClassifyBeanCommonListBean.getList() != null) {
                                shopDetailRightAdapter.addData(shopDetailClassifyBeanCommonListBean.getList());
                            } else {
                                // A null list counts as a page that was not loaded, so the page
                                // number is stepped back just as on an error.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }
                        }
                    }
                });
    }

    //查询店铺详情信息
    private void getShopDetailInfo() {
        // Fills the header logo, name and address from the response; an API error only shows a
        // toast.
        YunxinService.getInstance()
                .getShopDetail(shopId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopDetailBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopDetailBean entivity) {
                        ImageLoader.loadImage(ShopDetailActivity.this, entivity.getLogo(), iv_shop_detail_logo);
                        tv_shop_detail_name.setText(entivity.getName());
                        tv_shop_detail_address.setText(entivity.getStoreAddr());
                    }
                });
    }

    //获取商品规格，弹出加入购物车弹窗
    private void getTypeBySkuId(final int position) {
        // Fetches the specifications of the row's spu. The largest coupon amount goes to the
        // dialog, together with the sku list and a starting quantity of 1. Confirming a sku
        // position and a quantity calls addShopCart with that sku's id.
        YunxinService.getInstance()
                .getShopTypeBySpuId(shopDetailRightAdapter.getItem(position).getSpuId() + "")
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopCartGoodBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(final ShopCartGoodBean entivity) {
                        if (entivity != null) {
                            // A linear scan keeps the largest amount. For example, coupons of 5,
                            // 20 and 10 give 20, while a null or empty coupon list leaves 0.
                            int maxCoupon=0;
                            if (entivity.getCoupon()!=null&&entivity.getCoupon().size()>0){
                                maxCoupon=entivity.getCoupon().get(0).getAmount();
                                for (int i = 1; i < entivity.getCoupon().size(); i++) {
                                    if (maxCoupon<entivity.getCoupon().get(i).getAmount()){
                                        maxCoupon=entivity.getCoupon().get(i).getAmount();
                                    }
                                }
                            }

                            // The popup is registered with the builder as a custom view and then
                            // shown directly.
                            XPopup.Builder builder = new XPopup.Builder(ShopDetailActivity.this);
                            BasePopupView popupView = new ShopAddCartDialog(ShopDetailActivity.this, entivity.getSku(),maxCoupon, 1, new ShopAddCartDialog.AddCartClickCallback() {
                                @Override
                                public void onAddToCart(int skuPosition, int num) {
                                    //加入购物车
                                    addShopCart(position,entivity.getSku().get(skuPosition).getId()+"",num);
                                }
                            });
                            builder.asCustom(popupView);
                            popupView.show();
                        }
                    }
                });
    }

}
