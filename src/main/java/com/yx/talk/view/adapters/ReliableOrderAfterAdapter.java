/*
 * Binds after-sales refund rows with service name, engineer name, amount to two decimals, and a
 * refund-progress label. Tapping a row opens ReliableAfterOrderDetailActivity with the booking
 * number. Refund codes 1 to 7 each set one label, and codes outside that range do not touch the
 * label.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableOrderAfterListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.reliable.ReliableAfterOrderDetailActivity;

import com.yx.talk.R;

public class ReliableOrderAfterAdapter extends BaseQuickAdapter<ReliableOrderAfterListBean, BaseViewHolder> {
    public ReliableOrderAfterAdapter() {
        super(R.layout.list_item_reliable_after_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableOrderAfterListBean order) {
        holder.setText(R.id.tvName, order.getServiceName());
        holder.setText(2131299754, order.getEngineerName());
        // Same two-decimal yuan formatting as the order list, so 30 shows as "¥30.00".
        holder.setText(R.id.tv_price, "¥" + String.format("%.2f", Double.valueOf(order.getAmount())));
        // 退款进度 1:申请退款 2:已同意 3:已拒绝 4:平台已介入 5:同意退款 6:不同意退款 7:已完结
        TextView tvState = holder.getView(R.id.tv_status_0d96);
        // Exactly one branch matches each code from 1 to 7; code 4, for example, shows 平台已介入.
        if (order.getRefundStatus() == 1) {
            tvState.setText("申请退款");
        } else if (order.getRefundStatus() == 2) {
            tvState.setText("已同意");
        } else if (order.getRefundStatus() == 3) {
            tvState.setText("已拒绝");
        } else if (order.getRefundStatus() == 4) {
            tvState.setText("平台已介入");
        } else if (order.getRefundStatus() == 5) {
            tvState.setText("同意退款");
        } else if (order.getRefundStatus() == 6) {
            tvState.setText("不同意退款");
        } else if (order.getRefundStatus() == 7) {
            tvState.setText("已完结");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra carries the booking number, not a refund-specific id, under the key
                // "id".
                mContext.startActivity(new Intent(mContext, ReliableAfterOrderDetailActivity.class)
                        .putExtra("id", order.getBookNo())
                );
            }
        });
    }
}
