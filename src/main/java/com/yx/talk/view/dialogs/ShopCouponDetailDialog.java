/*
 * Shows a bottom sheet listing the shops passed to the constructor. The list is bound once in
 * onCreate, and the sheet has no buttons or callbacks of its own.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselib.entry.shop.ShopShopBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopCouponOrderShopAdapter;

import java.util.List;

public class ShopCouponDetailDialog extends BottomPopupView {
    private List<ShopShopBean> shopShopBeans;
    public ShopCouponDetailDialog(@NonNull Context context, List<ShopShopBean> shopShopBeans) {
        super(context);
        this.shopShopBeans = shopShopBeans;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_coupon_shops;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        RecyclerView shops = findViewById(R.id.shops);
        shops.setLayoutManager(new LinearLayoutManager(getContext()));
        ShopCouponOrderShopAdapter shopCouponOrderShopAdapter = new ShopCouponOrderShopAdapter();
        shops.setAdapter(shopCouponOrderShopAdapter);
        // The list is added without a null check, so callers should supply one.
        shopCouponOrderShopAdapter.addData(shopShopBeans);
    }
}
