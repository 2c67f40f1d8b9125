/*
 * Shows a bottom sheet with one horizontally scrolling row of shop content items. It takes no data
 * from the caller and only sets up that list in onCreate.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopCouponShopContentAdapter;

public class ShopCouponOfficeDialog extends BottomPopupView {
    public ShopCouponOfficeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_coupon_office;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        RecyclerView shopRv = findViewById(R.id.shops_rv);
        // HORIZONTAL with reverseLayout false lays the items out left to right in a single row.
        shopRv.setLayoutManager(new LinearLayoutManager(getContext() , LinearLayoutManager.HORIZONTAL , false));
        ShopCouponShopContentAdapter shopHotCouponAdapter = new ShopCouponShopContentAdapter();
        shopRv.setAdapter(shopHotCouponAdapter);
    }
}
