/*
 * Shows one after-sale refund entry with service name, customer name, amount and a refund status
 * label, and opens ReliableUserAfterOrderDetailActivity with the bookNo on tap.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableUserOrderAfterListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.reliable.ReliableUserAfterOrderDetailActivity;

public class ReliableUserOrderAfterAdapter extends BaseQuickAdapter<ReliableUserOrderAfterListBean, BaseViewHolder> {

    public ReliableUserOrderAfterAdapter() {
        super(R.layout.item_reliable_user_order_after);

    }


    @Override
    protected void convert(BaseViewHolder holder, final ReliableUserOrderAfterListBean bean) {
        holder.setText(R.id.tv_name, bean.getServiceName());
        holder.setText(R.id.tv_user_name, bean.getUserName());
        // Formatted the same way as the order list: two decimals in the default locale, so 99
        // gives "¥99.00".
        holder.setText(R.id.tv_price, "¥" + String.format("%.2f", bean.getAmount()));
        TextView tvState = holder.getView(R.id.tv_state);
        // refundStatus 1 to 7 map to fixed labels: applied, agreed, rejected, platform involved,
        // refund agreed, refund refused and closed.
        if (bean.getRefundStatus() == 1) {
            tvState.setText("申请退款");
        } else if (bean.getRefundStatus() == 2) {
            tvState.setText("已同意");
        } else if (bean.getRefundStatus() == 3) {
            tvState.setText("已拒绝");
        } else if (bean.getRefundStatus() == 4) {
            tvState.setText("平台已介入");
        } else if (bean.getRefundStatus() == 5) {
            tvState.setText("同意退款");
        } else if (bean.getRefundStatus() == 6) {
            tvState.setText("不同意退款");
        } else if (bean.getRefundStatus() == 7) {
            tvState.setText("已完结");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReliableUserAfterOrderDetailActivity.class);
                // The listener captures this bind's bean and is replaced on the next bind, so a
                // recycled row opens its current entry.
                intent.putExtra("id", bean.getBookNo());
                mContext.startActivity(intent);
            }
        });

    }
}
