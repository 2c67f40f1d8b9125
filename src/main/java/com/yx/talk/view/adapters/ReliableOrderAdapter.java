/*
 * Binds a booking row with service name, amount, booking date and time, and a status label.
 * Tapping the row opens ReliableOrderDetailActivity with the booking number.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.reliable.ReliableOrderDetailActivity;

import com.yx.talk.R;

public class ReliableOrderAdapter extends BaseQuickAdapter<ReliableOrderBean, BaseViewHolder> {
    public ReliableOrderAdapter() {
        super(R.layout.list_item_reliable_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableOrderBean order) {
        holder.setText(R.id.tvName, order.getServiceName());
        // Formatted with %.2f after Double.valueOf, so an amount of 12.5 shows as "¥12.50".
        holder.setText(R.id.tv_price, "¥" + String.format("%.2f", Double.valueOf(order.getAmount())));
        // Date and time are joined with two spaces.
        holder.setText(R.id.tvTime, order.getBookDate() + "  " + order.getBookTime());
        // 预约状态 0:已取消 1:待确认 2:待上门 3:已检修 4:待付款 5:已付款 6:已完成 7:退款中 8:已退款 9:已完结 10:已拒绝 11:已评价
        TextView tvState = holder.getView(R.id.tv_status_0d96);
        // Only statuses 0 to 11 set a label. Any other value leaves the label empty.
        tvState.setText("");
        // The chain stops at the first match. Status 3, for example, passes the checks for 0, 1
        // and 2 and then sets the label to 已检修.
        if (order.getBookStatus() == 0) {
            tvState.setText("已取消");
        } else if (order.getBookStatus() == 1) {
            tvState.setText("待确认");
        } else if (order.getBookStatus() == 2) {
            tvState.setText("待上门");
        } else if (order.getBookStatus() == 3) {
            tvState.setText("已检修");
        } else if (order.getBookStatus() == 4) {
            tvState.setText("待付款");
        } else if (order.getBookStatus() == 5) {
            tvState.setText("已付款");
        } else if (order.getBookStatus() == 6) {
            tvState.setText("已完成");
        } else if (order.getBookStatus() == 7) {
            tvState.setText("退款中");
        } else if (order.getBookStatus() == 8) {
            tvState.setText("已退款");
        } else if (order.getBookStatus() == 9) {
            tvState.setText("已完结");
        } else if (order.getBookStatus() == 10) {
            tvState.setText("已拒绝");
        } else if (order.getBookStatus() == 11) {
            tvState.setText("已评价");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The booking number is sent as "id", the same extra key the evaluation list uses
                // when it opens this detail screen.
                mContext.startActivity(new Intent(mContext, ReliableOrderDetailActivity.class)
                        .putExtra("id", order.getBookNo())
                );
            }
        });
    }
}
