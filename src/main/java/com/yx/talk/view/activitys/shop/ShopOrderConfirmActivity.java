/*
 * Shows a checkout screen for goods passed in as JSON under the "goodList" extra: initView wires
 * the click handlers and calls getShopOrderConfirm, which asks the server for the priced order and
 * fills the address block, the per-store list and the totals. The selected address id is shared
 * state. The confirm response can fill it, the address picker result at request code 100 replaces
 * it and triggers another confirm request, and the send button refuses to go on while it is empty.
 * Sending rebuilds a request list from the adapter's data and posts it with orderSend. It then
 * opens the payment screen with the returned trade number and closes this one.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopAddressBean;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopOrderConfirmBean;
import com.base.baselib.entry.shop.ShopOrderSendBean;
import com.base.baselib.entry.shop.ShopOrderSendRequestBean;
import com.base.baselib.entry.shop.ShopShopBean;
import com.base.baselib.http.exceptions.ApiException;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.yx.talk.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopOrderAdapter;
import com.yx.talk.view.dialogs.ShopCouponDetailDialog;
import com.yx.talk.view.dialogs.ShopCouponOfficeDialog;

import com.base.baselib.utils.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopOrderConfirmActivity extends BaseActivity {


    @BindView(R.id.back_v)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.address_tip_tv)
    TextView addressTipTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R.id.address_phone_tv)
    TextView addressPhoneTv;
    @BindView(R.id.address_address_tv)
    TextView addressAddressTv;
    @BindView(R.id.shop_list_rv)
    RecyclerView shopListRv;
    @BindView(R.id.order_money_tv)
    TextView orderMoneyTv;
    @BindView(R.id.order_send_btn)
    TextView orderSendBtn;
    @BindView(R.id.coupon_order_shop_ll)
    LinearLayout couponOrderShopLl;
    @BindView(R.id.coupon_order_office_ll)
    LinearLayout couponOrderOfficeLl;

    @BindView(R.id.tv_shop_num)
    TextView tv_shop_num;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;
    @BindView(R.id.tv_shop_price_sub)
    TextView tv_shop_price_sub;
    @BindView(R.id.tv_shop_price_shop)
    TextView tv_shop_price_shop;
    @BindView(R.id.tv_shop_price_office)
    TextView tv_shop_price_office;
    @BindView(R.id.tv_shop_price_real)
    TextView tv_shop_price_real;
    @BindView(R.id.ll_shop_order_coupon_total)
    LinearLayout ll_shop_order_coupon_total;
    /**
     * Raw goods JSON from the launching intent, forwarded unchanged to every confirm request.
     */
    private String goodListJson;
    /**
     * Last successful confirm response; the store coupon dialog reads its store list from here.
     */
    private ShopOrderConfirmBean shopOrderConfirmBean;
    private ShopOrderAdapter shopOrderAdapter;
    /**
     * Empty string means no address chosen; it is sent as-is in the confirm request, and the send
     * button checks it with TextUtils.isEmpty.
     */
    private String selectAddressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 配置沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true, 1f);
        immersionBar.init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_order_confirm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        preTvTitle.setText("确认订单");
        // getStringExtra gives null when the extra is absent; the value is passed to the server
        // without checks.
        goodListJson = getIntent().getStringExtra("goodList");
        shopListRv.setLayoutManager(new LinearLayoutManager(this));
        shopOrderAdapter = new ShopOrderAdapter();
        shopListRv.setAdapter(shopOrderAdapter);
        ll_shop_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                // Request code 100 is the one onActivityResult matches; isSelect=true is passed to
                // the address screen in the bundle.
                startActivityForResult(ShopAddressActivity.class, 100, bundle);
            }
        });
        orderSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks sending until an address id exists, either from the confirm response or
                // from the picker.
                if (TextUtils.isEmpty(selectAddressId)) {
                    ToastUtils2.show("请选择收货地址");
                    return;
                }
                // The adapter holds the stores from the latest confirm response, so the order sent
                // mirrors the list on screen, with each store's note as its remark.
                List<ShopShopBean> goodsBeans = shopOrderAdapter.getData();

                List<ShopOrderSendRequestBean> shopList = new ArrayList<>();
                for (ShopShopBean shop : goodsBeans) {
                    List<ShopOrderSendRequestBean.GoodsBean> goods = new ArrayList<>();

                    for (ShopGoodBean good : shop.getGoods()) {
                        ShopOrderSendRequestBean.GoodsBean goodsBean = new ShopOrderSendRequestBean.GoodsBean();
                        goodsBean.setCount(good.getCount());
                        goodsBean.setSkuId(good.getSkuId());
                        goodsBean.setSpuId(good.getSpuId());
                        goods.add(goodsBean);
                    }

                    ShopOrderSendRequestBean shopBean = new ShopOrderSendRequestBean();
                    shopBean.setStoreId(shop.getStoreId());
                    // Invoice id is always sent as 0 from this screen.
                    shopBean.setInvoiceId(0);
                    shopBean.setRemark(shop.getNote());
                    shopBean.setGoods(goods);

                    shopList.add(shopBean);
                }

                // Serialised as a JSON array of stores, each carrying a goods list of count, sku
                // id and spu id.
                String orderJson = new Gson().toJson(shopList);
                orderSend(orderJson);


            }
        });
        couponOrderShopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(ShopOrderConfirmActivity.this);
                // The dialog gets the store list of the last confirm response, so this panel
                // depends on a completed load.
                BasePopupView customPopup = new ShopCouponDetailDialog(ShopOrderConfirmActivity.this,shopOrderConfirmBean.getStoreInfo());

                builder.asCustom(customPopup);
                customPopup.show();
            }
        });
        couponOrderOfficeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(ShopOrderConfirmActivity.this);
                BasePopupView customPopup = new ShopCouponOfficeDialog(ShopOrderConfirmActivity.this);

                builder.asCustom(customPopup);
                customPopup.show();
            }
        });
        // First load runs with the initial empty address id; the response decides whether an
        // address block or the tip is shown.
        getShopOrderConfirm();

    }

    /**
     * Requests the priced order for the current address id and goods JSON; AutoDispose ends the
     * subscription at ON_DESTROY, so the callbacks stop touching views once the activity is
     * destroyed.
     */
    private void getShopOrderConfirm() {
        YunxinService.getInstance().getShopOrderConfirm(selectAddressId, goodListJson)
                .compose(
                        RxSchedulers.applySchedulers()
                )
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopOrderConfirmBean>() {
                    @Override
                    protected void onApiError(ApiException exception) {
                        ToastUtils2.show(exception.getDisplayMessage());

                    }

                    @Override
                    protected void onSuccess(ShopOrderConfirmBean data) {
                        shopOrderConfirmBean = data;
                        // Clearing before addData replaces the list instead of appending to it,
                        // which matters because this runs again after each address pick.
                        shopOrderAdapter.getData().clear();
                        shopOrderAdapter.addData(data.getStoreInfo());

                        if (data.getAddr() != null) {
                            // Adopts the address carried by the response, so sending works without
                            // a manual pick.
                            selectAddressId = data.getAddr().getId() + "";
                            addressLl.setVisibility(View.VISIBLE);
                            addressTipTv.setVisibility(View.GONE);
                            addressNameTv.setText(data.getAddr().getName());
                            addressPhoneTv.setText(data.getAddr().getMobile());
                            addressAddressTv.setText(data.getAddr().getRegion() + data.getAddr().getAddr());

                        } else {
                            addressLl.setVisibility(View.GONE);
                            addressTipTv.setVisibility(View.VISIBLE);
                        }

                        // cnt counts units, goodPrice sums market price × count, sumSubPrice sums
                        // per-unit coupon × count as an int, and price sums store fare fees.
                        // Example: two units at 9.90 with coupon 2 in a store with fare 5 give cnt
                        // 2, goodPrice 19.80, sumSubPrice 4 and price 5.
                        int cnt = 0;
                        BigDecimal price = new BigDecimal(0);

                        BigDecimal goodPrice = new BigDecimal(0);
                        int sumSubPrice = 0;

                        for (ShopShopBean shop : data.getStoreInfo()) {
                            for (ShopGoodBean goods : shop.getGoods()) {
                                cnt += goods.getCount();
                                goodPrice = goodPrice.add(new BigDecimal(goods.getMarketPrice()).multiply(new BigDecimal(goods.getCount())));
                                // Only positive coupon amounts reduce the total.
                                if (goods.getCouponAmount() > 0) {
                                    sumSubPrice += goods.getCouponAmount() * goods.getCount();
                                }

                            }
                            price = price.add(new BigDecimal(shop.getFareFee()));
                        }
                        tv_shop_num.setText("共" + cnt + "件宝贝");

                        tv_shop_price.setText("¥" + String.format("%.2f", goodPrice.doubleValue()));
                        // With no coupon discount both coupon rows are hidden; otherwise the same
                        // sum is shown in the subtotal row and the store row.
                        if (sumSubPrice <= 0) {
                            couponOrderShopLl.setVisibility(View.GONE);
                            ll_shop_order_coupon_total.setVisibility(View.GONE);
                        } else {
                            couponOrderShopLl.setVisibility(View.VISIBLE);
                            ll_shop_order_coupon_total.setVisibility(View.VISIBLE);
                            tv_shop_price_sub.setText("减¥" + sumSubPrice);
                            tv_shop_price_shop.setText("减¥" + sumSubPrice);
                        }

                        // The platform coupon row is fixed at zero here.
                        tv_shop_price_office.setText("减¥0");
                        // Payable = goods + fare − coupon. The BigDecimal sum is turned into a
                        // double before the int coupon is subtracted, then shown to two decimals.
                        // Example from above: 19.80 + 5 − 4 shows ¥20.80.
                        tv_shop_price_real.setText("¥" + String.format("%.2f", goodPrice.add(price).doubleValue() - sumSubPrice));
                        orderMoneyTv.setText(String.format("%.2f", goodPrice.add(price).doubleValue() - sumSubPrice));
                    }
                });

    }

    /**
     * Posts the address id and order JSON. On success it passes the trade number as "payNo" to the
     * payment screen and finishes this screen, so back does not return to an order already sent.
     */
    private void orderSend(String orderJson) {
        YunxinService.getInstance().sendOrder(selectAddressId, orderJson).compose(
                RxSchedulers.applySchedulers()
        )
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopOrderSendBean>() {
                    @Override
                    protected void onApiError(ApiException exception) {

                        ToastUtils2.show(exception.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopOrderSendBean data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payNo", data.getTradeNo());
                        startActivity(ShopPayTypeActivity.class, bundle);
                        finishActivity();
                    }
                });

    }

    /**
     * Only a RESULT_OK for request 100 is handled. A returned address updates the block and
     * re-runs the confirm request with the new id, which also reloads the list and totals. A
     * missing "result" extra shows the tip again but leaves selectAddressId as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                ShopAddressBean serializable = (ShopAddressBean) data.getSerializableExtra("result");
                if (serializable != null) {
                    addressLl.setVisibility(View.VISIBLE);
                    addressTipTv.setVisibility(View.GONE);

                    addressNameTv.setText(serializable.getName());
                    addressPhoneTv.setText(serializable.getMobile());
                    addressAddressTv.setText(serializable.getRegion() + serializable.getAddr());
                    selectAddressId = serializable.getId() + "";
                    getShopOrderConfirm();
                } else {
                    addressLl.setVisibility(View.GONE);
                    addressTipTv.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
