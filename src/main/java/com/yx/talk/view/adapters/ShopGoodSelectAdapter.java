/*
 * Lists product records as five labelled lines each: product name, factory name, factory phone,
 * factory address and brand.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.shop.ShopGoodSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopGoodSelectAdapter extends BaseQuickAdapter<ShopGoodSelectBean, BaseViewHolder> {
    public ShopGoodSelectAdapter() {
        super(R.layout.list_item_shop_select);
    }


    @Override
    protected void convert(BaseViewHolder holder, ShopGoodSelectBean bean) {
        // Each value follows a fixed label ending in ": ", for example "商品名称: " followed by the
        // name.
        holder.setText(2131299519, "商品名称: " + bean.getName());
        holder.setText(2131299521, "厂家名称: " + bean.getFactoryName());
        holder.setText(2131299520, "厂家电话: " + bean.getFactoryPhone());
        holder.setText(2131299517, "厂家地址: " + bean.getFactoryAddr());
        holder.setText(2131299518, "商品品牌: " + bean.getBrandName());
    }
}
