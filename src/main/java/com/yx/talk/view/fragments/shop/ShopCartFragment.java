/*
 * Shows the user's shopping cart as stores holding goods, keeps selection flags, totals and the
 * bottom bar in step, and sends delete, count-change and checkout actions. Each selection change
 * flips flags on the ShopShopBean and ShopGoodBean objects held by the adapter. It then calls
 * updateGoodPrice to recompute totals and updateSelectView to rederive the store and select-all
 * flags, in that order. Server calls are RxJava streams delivered on the main thread and disposed
 * at ON_DESTROY, and the local list changes only in their success callbacks. A SKU change runs
 * from getTypeBySkuId through SkuTypeSubscriber's dialog and SkuSelectListener back into
 * changeShopCart.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseMvpFragment;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopGoodItemBean;
import com.base.baselib.entry.shop.ShopOrderConfirmRequestBean;
import com.base.baselib.entry.shop.ShopShopBean;
import com.base.baselib.entry.shop.ShopUpdateCartEventBean;
import com.base.baselib.http.exceptions.ApiException;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.shop.ShopGoodDetailActivity;
import com.yx.talk.view.activitys.shop.ShopOrderConfirmActivity;
import com.yx.talk.view.activitys.shop.ShopRecommendGoodDetailActivity;
import com.yx.talk.view.adapters.ShopCartAdapter;
import com.yx.talk.view.dialogs.ShopCartCouponDetailDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Besides isEdit, the fragment keeps no cart state of its own: the beans inside shopCartAdapter
 * carry every selection flag, so code that changes them must notify the adapter and recompute
 * totals.
 */
@EventBusRegistered
public class ShopCartFragment extends BaseMvpFragment {

    @BindView(R.id.back_v)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_tv_right)
    TextView preTvRight;
    @BindView(R.id.car_rv)
    RecyclerView carRv;
    @BindView(R.id.cb_include_shopping_car_checked_all)
    TextView cb_include_shopping_car_checked_all;
    /**
     * Package-visible because SkuTypeSubscriber reads the good's current count from it when it
     * opens the SKU dialog.
     */
    ShopCartAdapter shopCartAdapter;
    @BindView(R.id.tv_include_money_all)
    TextView tv_include_money_all;
    @BindView(R.id.ll_include_shopping_car_money)
    LinearLayout ll_include_shopping_car_money;
    @BindView(R.id.tv_include_shopping_car_coupon)
    TextView tv_include_shopping_car_coupon;
    @BindView(R.id.tv_include_shopping_car_num)
    TextView tv_include_shopping_car_num;
    @BindView(R.id.tv_include_shopping_car_del)
    TextView tv_include_shopping_car_del;
    @BindView(R.id.tv_include_shopping_car_to_pay)
    TextView tv_include_shopping_car_to_pay;
    @BindView(R.id.ll_include_shopping_car_pay)
    LinearLayout ll_include_shopping_car_pay;
    /**
     * True while the bottom bar is in delete mode; updateGoodPrice reads it so that a recomputed
     * coupon total stays hidden until edit mode ends.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected void initView(View view) {
        backV.setVisibility(View.GONE);
        preTvTitle.setText("购物车");
        preTvRight.setVisibility(View.VISIBLE);
        preTvRight.setText("管理");
        // A single vertical list whose adapter items are stores, each holding its goods; the
        // listener callbacks report a store index plus a good index within that store.
        carRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopCartAdapter = new ShopCartAdapter();
        shopCartAdapter.setOnCartListener(new ShopCartAdapter.OnCartListener() {
            @Override
            public void onGoodsParamsClick(int shopPosition, int goodPosition) {
                // Opens the SKU dialog for the good. Any count change goes through getTypeBySkuId
                // and changeShopCart.
                getTypeBySkuId(shopPosition, goodPosition);
            }

            @Override
            public void onGoodsSelect(int shopPosition, int goodPosition) {
                // Flips only this good; updateSelectView then decides whether its store and the
                // select-all box become checked, e.g. selecting the last unchecked good of a store
                // checks the store.
                boolean select = shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).isSelect();
                shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).setSelect(!select);
                shopCartAdapter.notifyDataSetChanged();
                updateGoodPrice();
                updateSelectView();
            }

            @Override
            public void onStoreSelectToggle(int shopPosition) {
                // The store flag is read before the loop, so every good takes its opposite: a
                // partly selected store, whose flag is false, becomes fully selected. No notify is
                // needed here because updateSelectView notifies after rederiving the store flags,
                // and a store with no goods ends up checked either way.
                boolean shopSelect = shopCartAdapter.getItem(shopPosition).isSelect();
                List<ShopGoodBean> goods = shopCartAdapter.getItem(shopPosition).getGoods();
                for (ShopGoodBean goodsItem : goods) {
                    goodsItem.setSelect(!shopSelect);
                }
                updateGoodPrice();
                updateSelectView();
            }

            @Override
            public void onGoodsClick(int shopPosition, int goodPosition) {
                // A non-empty recommendNo opens the recommend detail screen, otherwise the plain
                // detail screen; both receive the spuId as a string under goodId.
                if (!TextUtils.isEmpty(shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).getRecommendNo())) {
                    Intent intent = new Intent(getActivity(), ShopRecommendGoodDetailActivity.class);
                    intent.putExtra("goodId", shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).getSpuId() + "");
                    startActivity(intent);
                } else {
                    Intent goodIntent = new Intent(getActivity(), ShopGoodDetailActivity.class);
                    goodIntent.putExtra("goodId", shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).getSpuId() + "");
                    startActivity(goodIntent);
                }
            }
        });
        carRv.setAdapter(shopCartAdapter);
        cb_include_shopping_car_checked_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from the box itself: if it was checked, every store and good
                // is cleared, otherwise all are set.
                boolean selected = cb_include_shopping_car_checked_all.isSelected();
                List<ShopShopBean> shopCartGoodBeans = shopCartAdapter.getData();
                // With no stores, only the box flips and nothing is recomputed.
                if (shopCartGoodBeans.size() == 0) {
                    cb_include_shopping_car_checked_all.setSelected(!selected);
                    return;
                }
                for (ShopShopBean cartGoodStoreBean : shopCartGoodBeans) {
                    cartGoodStoreBean.setSelect(!selected);
                    List<ShopGoodBean> goods = cartGoodStoreBean.getGoods();
                    for (ShopGoodBean bean : goods) {
                        bean.setSelect(!selected);
                    }
                }
                // Notifies directly, then totals are recomputed for the new selection and
                // updateSelectView rederives the flags, which here confirms the state just set.
                shopCartAdapter.notifyDataSetChanged();
                updateGoodPrice();
                updateSelectView();
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The cart loads on first visibility; in this class the only other reload is onEventBus.
        getShopCartList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @OnClick({R.id.pre_tv_right, R.id.tv_include_shopping_car_to_pay, R.id.tv_include_shopping_car_del, R.id.tv_include_shopping_car_coupon})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, for the views listed in the annotation above.
        switch (v.getId()) {
            case R.id.preTvRight:
                // Edit mode swaps the money total, pay button, coupon line and count for the
                // delete button; a second click switches back.
                isEdit = !isEdit;
                if (isEdit) {
                    preTvRight.setText("取消");
                    ll_include_shopping_car_money.setVisibility(View.GONE);
                    tv_include_shopping_car_del.setVisibility(View.VISIBLE);
                    tv_include_shopping_car_to_pay.setVisibility(View.GONE);
                    tv_include_shopping_car_coupon.setVisibility(View.GONE);
                    tv_include_shopping_car_num.setVisibility(View.GONE);
                } else {
                    preTvRight.setText("管理");
                    ll_include_shopping_car_money.setVisibility(View.VISIBLE);
                    tv_include_shopping_car_del.setVisibility(View.GONE);
                    tv_include_shopping_car_to_pay.setVisibility(View.VISIBLE);
                    // On leaving edit mode, the coupon line and count return only if
                    // updateGoodPrice left text in the coupon view, which it does only when
                    // selected goods carry a coupon total above zero.
                    if (!TextUtils.isEmpty(tv_include_shopping_car_coupon.getText().toString())) {
                        tv_include_shopping_car_coupon.setVisibility(View.VISIBLE);
                        tv_include_shopping_car_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_include_shopping_car_coupon.setVisibility(View.GONE);
                        tv_include_shopping_car_num.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_include_shopping_car_coupon:
                // Resets couponSelect on every good so only currently selected goods are marked,
                // and passes only stores with at least one selected good; the list holds the
                // adapter's own store objects, with all their goods.
                List<ShopShopBean> listDta = new ArrayList<>();
                for (ShopShopBean shopShopBean : shopCartAdapter.getData()) {
                    boolean selectShop = false;
                    for (ShopGoodBean goodBean : shopShopBean.getGoods()) {
                        goodBean.setCouponSelect(false);
                        if (goodBean.isSelect()) {
                            selectShop = true;
                            goodBean.setCouponSelect(true);
                        }
                    }
                    if (selectShop) {
                        listDta.add(shopShopBean);
                    }
                }
                showShopCartCouponDetailDialog(listDta);
                break;
            case R.id.tv_include_shopping_car_del:
                delShopCart();
                break;
            case R.id.tv_include_shopping_car_to_pay:
                List<ShopShopBean> shopCartGoodBeans = shopCartAdapter.getData();
                List<ShopOrderConfirmRequestBean> orderGoods = new ArrayList<>();//需要生成的订单商品列表
                // Groups the selected goods by store into one request bean each, carrying count,
                // skuId and spuId, and leaves out stores with none; e.g. store A with two selected
                // goods and store B with none yields a one-element list.
                for (ShopShopBean cartGoodStoreBean : shopCartGoodBeans) {
                    List<ShopOrderConfirmRequestBean.GoodsBean> goods = new ArrayList<>();
                    for (ShopGoodBean bean : cartGoodStoreBean.getGoods()) {
                        if (bean.isSelect()) {
                            ShopOrderConfirmRequestBean.GoodsBean goodsBean = new ShopOrderConfirmRequestBean.GoodsBean();
                            goodsBean.setCount(bean.getCount());
                            goodsBean.setSkuId(bean.getSkuId());
                            goodsBean.setSpuId(bean.getSpuId());
                            goods.add(goodsBean);
                        }
                    }
                    if (goods.size() > 0) {
                        ShopOrderConfirmRequestBean requestBean = new ShopOrderConfirmRequestBean();
                        requestBean.setStoreId(cartGoodStoreBean.getStoreId());
                        requestBean.setGoods(goods);
                        orderGoods.add(requestBean);
                    }
                }
                if (orderGoods.size() > 0) {
                    // The confirm screen receives the whole list as one JSON string under
                    // goodList.
                    String orderGoodsJson = new Gson().toJson(orderGoods);
                    Intent intent = new Intent(getActivity(), ShopOrderConfirmActivity.class);
                    intent.putExtra("goodList", orderGoodsJson);
                    startActivity(intent);
                } else {
                    ToastUtils2.show("请选择商品");
                }
                break;
        }
    }

    @Subscribe
    public void onEventBus(ShopUpdateCartEventBean bean) {
        // Any posted ShopUpdateCartEventBean reloads the cart from the server, which drops the
        // local selection.
        getShopCartList();
    }

    /**
     * 获取购物车列表
     */
    private void getShopCartList() {
        // The subscription is disposed when the fragment reaches ON_DESTROY, so a late reply does
        // not reach a destroyed view.
        YunxinService.getInstance().getShopCartList().compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopShopBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopShopBean> data) {
                        // The whole list is replaced and all selection is lost, so the bottom bar
                        // is reset to match: nothing selected, zero total, no coupon line and a
                        // pay label without a count.
                        shopCartAdapter.getData().clear();
                        shopCartAdapter.addData(data);
                        cb_include_shopping_car_checked_all.setSelected(false);
                        tv_include_money_all.setText("0.0");
                        tv_include_shopping_car_num.setVisibility(View.GONE);
                        tv_include_shopping_car_coupon.setVisibility(View.GONE);
                        tv_include_shopping_car_coupon.setText("");
                        tv_include_shopping_car_to_pay.setText("去结算");
                    }
                });
    }

    /**
     * 删除购物车
     */
    private void delShopCart() {
        // Collects the cart item ids (getId, not skuId or spuId) of the selected goods, each
        // followed by a comma.
        StringBuilder ids = new StringBuilder();
        List<ShopShopBean> shopCartGoodBeans = shopCartAdapter.getData();
        if (shopCartGoodBeans.size() == 0) {
            ToastUtils2.show("购物车没有商品");
            return;
        }
        for (ShopShopBean cartGoodStoreBean : shopCartGoodBeans) {
            List<ShopGoodBean> goodsBeans = cartGoodStoreBean.getGoods();
            for (ShopGoodBean bean : goodsBeans) {
                if (bean.isSelect()) {
                    ids.append(bean.getId() + ",");
                }
            }
        }
        if (ids.length() == 0) {
            ToastUtils2.show("请选择商品");
            return;
        }
        // Drops the trailing comma: ids 7 and 9 build "7,9," and "7,9" is sent.
        ids.deleteCharAt(ids.lastIndexOf(","));
        YunxinService.getInstance().delShopCart(ids.toString()).compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // Mirrors the server delete locally instead of reloading. A store whose
                        // flag is set has all goods selected, so the whole store is removed;
                        // otherwise only its selected goods are removed. The store flag can be
                        // relied on because updateSelectView sets it after every selection change.
                        Iterator<ShopShopBean> storeBeanIterator = shopCartAdapter.getData().iterator();
                        while (storeBeanIterator.hasNext()) {
                            ShopShopBean shopCartGoodStoreBean = storeBeanIterator.next();
                            if (shopCartGoodStoreBean.isSelect()) {
                                storeBeanIterator.remove();
                                continue;
                            }
                            List<ShopGoodBean> goods = shopCartGoodStoreBean.getGoods();
                            Iterator<ShopGoodBean> goodsIterator = goods.iterator();
                            while (goodsIterator.hasNext()) {
                                ShopGoodBean goodsBean = goodsIterator.next();
                                if (goodsBean.isSelect()) {
                                    goodsIterator.remove();
                                }
                            }
                        }
                        // No selected good remains afterwards, so the bar resets as it does after
                        // a fresh load.
                        shopCartAdapter.notifyDataSetChanged();
                        cb_include_shopping_car_checked_all.setSelected(false);
                        tv_include_money_all.setText("0.00");
                        tv_include_shopping_car_num.setVisibility(View.GONE);
                        tv_include_shopping_car_coupon.setVisibility(View.GONE);
                        tv_include_shopping_car_coupon.setText("");
                        tv_include_shopping_car_to_pay.setText("去结算");
                    }
                });
    }

    /**
     * Sums count, price and coupon over the selected goods of every store: marketPrice times count
     * in BigDecimal, and coupons as int amount times count. Example: marketPrice 12.5 with count 2
     * adds 25, and couponAmount 3 adds 6 to couponTotal, so the total reads 19.00 and the pay
     * label shows the count 2.
     */
    private void updateGoodPrice() {
        int couponTotal = 0;
        int goodNum = 0;
        BigDecimal selectGoodTotalPrice = new BigDecimal(0);
        List<ShopShopBean> storeBeans = shopCartAdapter.getData();
        for (ShopShopBean shopCartGoodStoreBean : storeBeans) {
            List<ShopGoodBean> goodsBeans = shopCartGoodStoreBean.getGoods();
            for (ShopGoodBean shopCartGoodBean : goodsBeans) {
                if (shopCartGoodBean.isSelect()) {
                    goodNum += shopCartGoodBean.getCount();
                    BigDecimal marketPrice = new BigDecimal(shopCartGoodBean.getMarketPrice());
                    selectGoodTotalPrice = selectGoodTotalPrice.add(marketPrice.multiply(new BigDecimal(shopCartGoodBean.getCount())));

                    // Coupon amounts of zero or below add nothing.
                    if (shopCartGoodBean.getCouponAmount() > 0) {
                        couponTotal += shopCartGoodBean.getCouponAmount() * shopCartGoodBean.getCount();
                    }
                }
            }
        }
        // The count and coupon line appear only when some selected good has a coupon, and stay
        // hidden in edit mode even then; their text is still set so that leaving edit mode can
        // show it.
        if (couponTotal > 0) {
            tv_include_shopping_car_num.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            tv_include_shopping_car_coupon.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            tv_include_shopping_car_num.setText("已选" + goodNum + "件，");
            tv_include_shopping_car_coupon.setText("优惠券共减¥" + couponTotal + " | 明细");
        } else {
            tv_include_shopping_car_num.setVisibility(View.GONE);
            tv_include_shopping_car_coupon.setVisibility(View.GONE);
            tv_include_shopping_car_coupon.setText("");
        }
        // The BigDecimal sum is converted to double before the int coupon total is subtracted and
        // the result is formatted to two decimals.
        tv_include_money_all.setText(String.format("%.2f", selectGoodTotalPrice.doubleValue() - couponTotal));
        tv_include_shopping_car_to_pay.setText("去结算(" + goodNum + ")");
    }

    /**
     * Sets each store's flag to true only when all its goods are selected, and checks the
     * select-all box only when the number of such stores equals the adapter's item count. A store
     * with no goods counts as selected because the loop never clears allStoreGoodSelect.
     */
    private void updateSelectView() {
        int selectStoreNum = 0;
        for (ShopShopBean cartGoodStoreBean : shopCartAdapter.getData()) {
            boolean allStoreGoodSelect = true;
            List<ShopGoodBean> goods = cartGoodStoreBean.getGoods();
            for (ShopGoodBean bean : goods) {
                if (!bean.isSelect()) {
                    allStoreGoodSelect = false;
                    break;
                }
            }
            cartGoodStoreBean.setSelect(allStoreGoodSelect);
            if (cartGoodStoreBean.isSelect()) {
                selectStoreNum += 1;
            }
        }
        // This notify redraws the store checkboxes for callers that skip their own, such as
        // onStoreSelectToggle.
        shopCartAdapter.notifyDataSetChanged();
        cb_include_shopping_car_checked_all.setSelected((selectStoreNum == shopCartAdapter.getItemCount()));
    }

    private void showShopCartCouponDetailDialog(List<ShopShopBean> listDta) {
        // Anchored to the pay bar, the dialog gets the list built in onClick, whose goods carry
        // the couponSelect flags set there.
        new XPopup.Builder(getActivity())
                .atView(ll_include_shopping_car_pay)
                .asCustom(new ShopCartCouponDetailDialog(getActivity(), listDta)).show();
    }

    /**
     * Fetches type data for the good's spuId, and SkuTypeSubscriber opens the SKU dialog from the
     * reply. The positions are read again from the adapter when the reply and later the dialog
     * choice arrive, so they must still point at the same good then.
     */
    private void getTypeBySkuId(int shopPosition, int goodPosition) {

        YunxinService.getInstance().getShopTypeBySpuId(shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).getSpuId() + "").compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new SkuTypeSubscriber(this, shopPosition, goodPosition));

    }

    /**
     * skuList and skuIndex come from the dialog's reply, so skuIndex must index that same list.
     * The request sends the cart item id, the chosen SKU's id and the new count.
     */
    final void changeShopCart(int shopPosition, int goodPosition, int skuIndex, List<ShopGoodItemBean> skuList, int count) {
        // The first argument is the cart item id, the same id delShopCart sends.
        YunxinService.getInstance().changeShopCart(shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).getId() + ""
                , skuList.get(skuIndex).getId() + "", count).compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.show("修改成功");
                        // The local bean changes only after the server accepts the change;
                        // couponPrice takes the SKU's groupPrice.
                        shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).setCount(count);
                        shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).setSkuId(skuList.get(skuIndex).getId());
                        shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).setParams(skuList.get(skuIndex).getParams());
                        shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).setMarketPrice(skuList.get(skuIndex).getMarketPrice());
                        shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).setCouponPrice(skuList.get(skuIndex).getGroupPrice());
                        shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).setSinglePrice(skuList.get(skuIndex).getSinglePrice());
                        // Selection flags are unchanged, so only the totals are recomputed and
                        // updateSelectView is not needed.
                        shopCartAdapter.notifyDataSetChanged();
                        updateGoodPrice();
                    }
                });
    }

}
