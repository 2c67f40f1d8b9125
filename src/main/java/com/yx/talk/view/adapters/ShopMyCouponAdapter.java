/*
 * Binds the user's coupons, showing amount, validity range and the store they apply to.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.shop.ShopMyCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopMyCouponAdapter extends BaseQuickAdapter<ShopMyCouponBean.CouponsDTO, BaseViewHolder> {
    public ShopMyCouponAdapter() {
        super(R.layout.list_item_my_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopMyCouponBean.CouponsDTO bean) {
        holder.setText(2131299485, bean.getAmount() + "");
        // The dates are joined as given, so "start - end" keeps the bean's own text form.
        holder.setText(2131299487, bean.getStartDate() + " - " + bean.getEndDate());
        holder.setText(2131299486, "适用店铺：" + bean.getShopName());
    }
}
