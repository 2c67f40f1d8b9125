/*
 * Shows a drop-down panel that breaks down the coupon discount for the goods in the cart. Goods
 * whose couponSelect flag is set are gathered from every shop into a horizontal list. Tapping one
 * flips its flag, hides the per-shop list and reruns updateGoodPrice. updateGoodPrice walks all
 * shops again, sums price and discount over the selected goods, and fills the per-shop list with
 * shops that still have one selected. The price-detail row shows or hides the per-shop list.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopShopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopCouponGoodAdapter;
import com.yx.talk.view.adapters.ShopCouponShopAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartCouponDetailDialog extends PartShadowPopupView {
    /**
     * The shops and their goods as passed in. The horizontal list holds these same good objects,
     * so flag changes made by taps show up here.
     */
    private List<ShopShopBean> couponShopList;
    private ShopCouponShopAdapter shopCouponShopAdapter;
    private RecyclerView shopCouponRv;

    private TextView priceTv;
    private TextView priceSubTv;
    private TextView priceShopTv;
    private TextView priceOfficeTv;
    private TextView priceTotalTv;

    public ShopCartCouponDetailDialog(@NonNull Context context, List<ShopShopBean> list) {
        super(context);
        this.couponShopList = list;
    }

    private void initView() {
        RecyclerView shopCouponGoodRv = findViewById(R.id.rlv_shop_coupon);
        shopCouponGoodRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ShopCouponGoodAdapter shopCouponGoodAdapter = new ShopCouponGoodAdapter();
        shopCouponGoodRv.setAdapter(shopCouponGoodAdapter);

        // Goods are collected once, when the view is built. A good switched off by a tap therefore
        // stays in the horizontal list and can be switched back on.
        List<ShopGoodBean> goodBeans = new ArrayList<>();
        for (ShopShopBean shopShopBean : couponShopList) {
            for (ShopGoodBean shopGoodBean : shopShopBean.getGoods()) {
                if (shopGoodBean.isCouponSelect()) {
                    goodBeans.add(shopGoodBean);
                }
            }
        }
        shopCouponGoodAdapter.addData(goodBeans);

        shopCouponGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shopCouponGoodAdapter.getItem(position).setCouponSelect(!shopCouponGoodAdapter.getItem(position).isCouponSelect());
                shopCouponGoodAdapter.notifyDataSetChanged();

                // The per-shop list is hidden after each toggle; tapping the price-detail row
                // shows it again.
                shopCouponRv.setVisibility(GONE);

                updateGoodPrice();
            }
        });

        shopCouponRv = findViewById(R.id.rlv_shop_coupon_shop);
        shopCouponRv.setLayoutManager(new LinearLayoutManager(getContext()));
        shopCouponShopAdapter = new ShopCouponShopAdapter();
        shopCouponRv.setAdapter(shopCouponShopAdapter);

        priceTv = findViewById(R.id.tv_price_coupon);
        priceSubTv = findViewById(R.id.tv_price_sub);
        priceShopTv = findViewById(R.id.tv_price_shop);
        priceOfficeTv = findViewById(R.id.tv_price_office);
        priceTotalTv = findViewById(R.id.tv_price_total);

        // This call must come after the shop adapter and the price views are set up, because it
        // clears that adapter and writes into those views.
        updateGoodPrice();

        LinearLayout priceDetail = findViewById(R.id.ll_price_detail);
        priceDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCouponRv.getVisibility() == VISIBLE) {
                    shopCouponRv.setVisibility(GONE);
                } else {
                    shopCouponRv.setVisibility(VISIBLE);
                }
            }
        });
    }

    private void updateGoodPrice() {
        BigDecimal price = new BigDecimal(0);
        int couponPrice = 0;
        List<ShopShopBean> shopBeans = new ArrayList<>();
        // The old rows are cleared before the walk; setNewData then installs the shops that still
        // have at least one selected good.
        shopCouponShopAdapter.getData().clear();
        for (ShopShopBean shopShopBean : couponShopList) {
            // whether this shop has at least one selected good
            boolean hasCoupon = false;
            for (ShopGoodBean shopGoodBean : shopShopBean.getGoods()) {
                if (shopGoodBean.isCouponSelect()) {
                    // Prices are summed as BigDecimal, and the discount as an int per unit times
                    // count. With one good at 12.50 times 2 and a coupon amount of 3, the total is
                    // 25.00, the discount 6 and the final price 19.00.
                    price = price.add(new BigDecimal(shopGoodBean.getMarketPrice()).multiply(new BigDecimal(shopGoodBean.getCount())));
                    couponPrice += shopGoodBean.getCouponAmount() * shopGoodBean.getCount();
                    hasCoupon = true;
                }
            }
            if (hasCoupon) {
                shopBeans.add(shopShopBean);
            }
        }
        shopCouponShopAdapter.setNewData(shopBeans);

        priceTv.setText("¥" + String.format("%.2f", price.doubleValue()));
        priceSubTv.setText("减¥" + couponPrice);
        // The shop discount line repeats the whole coupon sum and the platform line is fixed at
        // zero. The final price subtracts the coupon sum only once.
        priceShopTv.setText("减¥" + couponPrice);
        priceOfficeTv.setText("减¥0");
        priceTotalTv.setText("¥" + String.format("%.2f", (price.doubleValue() - couponPrice)));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_cart_coupon_detail;
    }
}
