/*
 * Shows a bottom sheet with the user's coupons, the item's claimable coupons when there are any,
 * and a price summary. The coupon list bean fills both lists, and goodPrice and couponPrice fill
 * the price labels. Claiming does not happen here: a tap on a claim button only reports that row's
 * position to the listener.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopCouponListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopCouponAdapter;

public class ShopCouponDialog extends BottomPopupView {
    /**
     * Must be non-null, because initView reads its user coupons without a check.
     */
    private ShopCouponListBean shopCouponListBean;
    private double goodPrice;
    /**
     * A whole amount that is subtracted from goodPrice to give the price after the discount.
     */
    private int couponPrice;
    private OnCouponReceiveListener onCouponReceiveListener;
    public ShopCouponDialog(@NonNull Context context, double goodPrice, int couponPrice, ShopCouponListBean shopCouponListBean, OnCouponReceiveListener onCouponReceiveListener) {
        super(context);
        this.shopCouponListBean = shopCouponListBean;
        this.goodPrice = goodPrice;
        this.couponPrice = couponPrice;
        this.onCouponReceiveListener = onCouponReceiveListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        RecyclerView userCouponRv = findViewById(R.id.user_coupon_rv);
        userCouponRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The user's own coupons use the gray item layout and get no click handling.
        ShopCouponAdapter shopCouponAdapter = new ShopCouponAdapter(R.layout.item_shop_coupon_gray);
        userCouponRv.setAdapter(shopCouponAdapter);
        shopCouponAdapter.addData(shopCouponListBean.getUserCoupons());
        TextView sjTv = findViewById(R.id.sj_tv);
        RecyclerView goodCouponRv = findViewById(R.id.good_coupon_rv);
        // With no claimable coupons, the section label and its list are both hidden, leaving only
        // the user's coupons and the prices.
        if (shopCouponListBean.getGoodCoupons() == null || shopCouponListBean.getGoodCoupons().isEmpty()) {
            sjTv.setVisibility(View.GONE);
            goodCouponRv.setVisibility(View.GONE);
        } else {
            sjTv.setVisibility(View.VISIBLE);
            goodCouponRv.setVisibility(View.VISIBLE);
            goodCouponRv.setLayoutManager(new LinearLayoutManager(getContext()));
            ShopCouponAdapter shopGoodCouponAdapter = new ShopCouponAdapter(R.layout.item_shop_coupon);
            goodCouponRv.setAdapter(shopGoodCouponAdapter);
            shopGoodCouponAdapter.addData(shopCouponListBean.getGoodCoupons());
            shopGoodCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_get) { // the view ShopCouponAdapter listens on
                        // With a null listener the claim button does nothing; the sheet stays open
                        // either way.
                        if (onCouponReceiveListener != null) {
                            onCouponReceiveListener.onCouponReceive(position);
                        }
                    }
                }
            });
        }

        TextView xjTv = findViewById(R.id.tv_xj);
        TextView cjTv = findViewById(R.id.tv_cj);
        TextView salePriceTv = findViewById(R.id.tv_sale_price);
        TextView salePrice2Tv = findViewById(R.id.tv_sale_price_2);
        // Example: goodPrice 99.5 and couponPrice 10 show "89.50" here, "99.50" below, "10" and
        // "减10". String.format uses the default locale, so the decimal separator follows the
        // device.
        xjTv.setText(String.format("%.2f", goodPrice - couponPrice));
        cjTv.setText(String.format("%.2f", goodPrice));
        salePriceTv.setText(couponPrice+"");
        salePrice2Tv.setText("减"+couponPrice);
    }

    public interface OnCouponReceiveListener {
        void onCouponReceive(int position);
    }
}
