/*
 * Lists the sub-orders of a combined payment, each with store name, goods count and amount, using
 * the list given to the constructor.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.shop.ShopRepayInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.util.List;

public class ShopRepayInfoAdapter extends BaseQuickAdapter<ShopRepayInfoBean.OrderInfoDTO, BaseViewHolder> {


    public ShopRepayInfoAdapter(List<ShopRepayInfoBean.OrderInfoDTO> orderInfo) {
        super(R.layout.item_shop_repayinfo, orderInfo);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopRepayInfoBean.OrderInfoDTO bean) {
        holder.setText(R.id.tv_shop, bean.getStoreName());
        holder.setText(R.id.tv_num, "(共" + bean.getGoodCount() + "件)");
        // The amount is shown with two decimals, e.g. 8 becomes ¥8.00.
        holder.setText(R.id.tv_money, "¥" + String.format("%.2f", Double.valueOf(bean.getOrderAmount())));
    }
}
