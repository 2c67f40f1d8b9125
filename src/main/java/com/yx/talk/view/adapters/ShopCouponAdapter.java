/*
 * Shows coupons with their amount and validity range, the start and end dates joined by a hyphen.
 * The caller passes in the layout resource, and taps on tv_get are reported as child clicks to the
 * owning screen.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.shop.ShopGoodCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 优惠券列表适配器
 */
public class ShopCouponAdapter extends BaseQuickAdapter<ShopGoodCouponBean, BaseViewHolder> {

    public ShopCouponAdapter(int flag) {
        super(flag);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodCouponBean item) {
        helper.setText(R.id.tv_amount, item.getAmount() + "");
        helper.setText(R.id.tv_coupon_time, item.getStartDate() + "-" + item.getEndDate());
        helper.addOnClickListener(R.id.tv_get);

    }
}
