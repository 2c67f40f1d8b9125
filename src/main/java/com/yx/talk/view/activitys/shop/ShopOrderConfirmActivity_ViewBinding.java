/*
 * Binds the confirm screen's views into the activity's fields and clears them again. The
 * constructor looks up each id in the source view and assigns it to the matching field, and unbind
 * sets those same fields to null. The field-name strings passed to each lookup are used only in
 * the error message when a view is missing or has the wrong type.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

/**
 * The type bound lets this binding serve ShopOrderConfirmActivity or a subclass of it; target is
 * its only state, and null marks a binding already cleared.
 */
public class ShopOrderConfirmActivity_ViewBinding<T extends ShopOrderConfirmActivity> implements Unbinder {
    protected T target;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout lacking any of these ids
     * fails here instead of later in initView.
     */
    @UiThread
    public ShopOrderConfirmActivity_ViewBinding(T target, View source) {
        this.target = target;

        // backV is bound as a plain View because the activity only sets a click listener on it.
        target.backV = Utils.findRequiredView(source, R.id.back_v, "field 'backV'");
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.ll_shop_address = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'll_shop_address'", LinearLayout.class);
        target.addressTipTv = Utils.findRequiredViewAsType(source, R.id.address_tip_tv, "field 'addressTipTv'", TextView.class);
        target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
        target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
        target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.address_phone_tv, "field 'addressPhoneTv'", TextView.class);
        target.addressAddressTv = Utils.findRequiredViewAsType(source, R.id.address_address_tv, "field 'addressAddressTv'", TextView.class);
        target.shopListRv = Utils.findRequiredViewAsType(source, R.id.shop_list_rv, "field 'shopListRv'", RecyclerView.class);
        target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_money_tv, "field 'orderMoneyTv'", TextView.class);
        target.orderSendBtn = Utils.findRequiredViewAsType(source, R.id.order_send_btn, "field 'orderSendBtn'", TextView.class);
        target.couponOrderShopLl = Utils.findRequiredViewAsType(source, R.id.coupon_order_shop_ll, "field 'couponOrderShopLl'", LinearLayout.class);
        target.couponOrderOfficeLl = Utils.findRequiredViewAsType(source, R.id.coupon_order_office_ll, "field 'couponOrderOfficeLl'", LinearLayout.class);

        target.tv_shop_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tv_shop_num'", TextView.class);
        target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
        target.tv_shop_price_sub = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_sub, "field 'tv_shop_price_sub'", TextView.class);
        target.tv_shop_price_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_shop, "field 'tv_shop_price_shop'", TextView.class);
        target.tv_shop_price_office = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_office, "field 'tv_shop_price_office'", TextView.class);
        target.tv_shop_price_real = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_real, "field 'tv_shop_price_real'", TextView.class);

        target.ll_shop_order_coupon_total = Utils.findRequiredViewAsType(source, R.id.ll_shop_order_coupon_total, "field 'll_shop_order_coupon_total'", LinearLayout.class);

    }

    /**
     * Subclasses that override this must call super, as the CallSuper annotation requires.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the bound views.
        target.backV = null;
        target.preTvTitle = null;
        target.ll_shop_address = null;
        target.addressTipTv = null;
        target.addressLl = null;
        target.addressNameTv = null;
        target.addressPhoneTv = null;
        target.addressAddressTv = null;
        target.shopListRv = null;
        target.orderMoneyTv = null;
        target.orderSendBtn = null;
        target.couponOrderShopLl = null;
        target.couponOrderOfficeLl = null;

        target.tv_shop_num = null;
        target.tv_shop_price = null;
        target.tv_shop_price_sub = null;
        target.tv_shop_price_shop = null;
        target.tv_shop_price_office = null;
        target.tv_shop_price_real = null;
        target.ll_shop_order_coupon_total = null;

        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
