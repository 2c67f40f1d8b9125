/*
 * Renders the negotiation history of a refund: each entry shows the actor's avatar, name, role
 * label and date, then the refund reason and step read from a JSON content string.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.NonNull;

import com.base.baselib.entry.shop.ShopRefundDetailBean;
import com.base.baselib.entry.shop.ShopRefundHistoryBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.yx.talk.R;

public class ShopRefundHistoryAdapter extends BaseQuickAdapter<ShopRefundDetailBean.NegoHistoryListDTO, BaseViewHolder> {
    public ShopRefundHistoryAdapter() {
        // Passing null data leaves the adapter with an empty list until entries are supplied.
        super(R.layout.item_shop_refund_history, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopRefundDetailBean.NegoHistoryListDTO bean) {
        ImageLoader.showImage(mContext, bean.getHeadUrl(), holder.getView(R.id.iv));
        holder.setText(R.id.tv_name, bean.getUserName());
        // Roles 1, 2 and 3 map to buyer, seller and system labels; any other role code writes no
        // label.
        if (bean.getRole() == 1) {
            holder.setText(R.id.tv_role, "买家");
        } else if (bean.getRole() == 2) {
            holder.setText(R.id.tv_role, "卖家");
        } else if (bean.getRole() == 3) {
            holder.setText(R.id.tv_role, "系统");
        }
        holder.setText(R.id.tv_date, bean.getOpDate());
        // content is itself JSON, parsed with a new Gson on each bind into ShopRefundHistoryBean;
        // its step field fills the explanation line.
        ShopRefundHistoryBean historyBean = new Gson().fromJson(bean.getContent(), ShopRefundHistoryBean.class);
        holder.setText(R.id.tv_reason, "退款原因: " + historyBean.getRefundReason());
        holder.setText(R.id.tv_desc, "退款说明: " + historyBean.getStep());
    }
}
