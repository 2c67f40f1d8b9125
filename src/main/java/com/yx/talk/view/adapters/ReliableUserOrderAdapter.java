/*
 * Shows one order as service name, price, booking date and time, and a status label. Tapping the
 * row opens ReliableUserOrderDetailActivity with the order's bookNo as the "id" extra. The label
 * comes from a chain of bookStatus tests, with status 2 further split by enginStatus.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableUserOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.reliable.ReliableUserOrderDetailActivity;

public class ReliableUserOrderAdapter extends BaseQuickAdapter<ReliableUserOrderBean, BaseViewHolder> {

    public ReliableUserOrderAdapter() {
        super(R.layout.item_reliable_user_order);

    }


    @Override
    protected void convert(BaseViewHolder holder, final ReliableUserOrderBean bean) {
        holder.setText(R.id.tv_name, bean.getServiceName());
        // The amount uses two decimals in the device's default locale, e.g. 12.5 becomes "¥12.50";
        // date and time are joined by two spaces.
        holder.setText(R.id.tv_price, "¥" + String.format("%.2f", bean.getAmount()));
        holder.setText(R.id.tv_time, bean.getBookDate() + "  " + bean.getBookTime());
        TextView tvState = holder.getView(R.id.tv_state);
        // bookStatus codes 0 to 11 each map to a fixed label, from cancelled to reviewed. Any
        // other code leaves the label empty.
        tvState.setText("");
        // The label is cleared first because rows are recycled. Without that, an unmatched status,
        // or status 2 with an enginStatus other than 1 or 2, would keep the previous order's text.
        if (bean.getBookStatus() == 0) {
            tvState.setText("已取消");
        } else if (bean.getBookStatus() == 1) {
            tvState.setText("待确认");
        } else if (bean.getBookStatus() == 2) {
            // Status 2 is split by enginStatus: 1 means waiting for the visit and 2 means on the
            // way. Other values leave the label empty.
            if (bean.getEnginStatus() == 1) {
                tvState.setText("待上门");
            } else if (bean.getEnginStatus() == 2) {
                tvState.setText("已出发");
            }
        } else if (bean.getBookStatus() == 3) {
            tvState.setText("已检测");
        } else if (bean.getBookStatus() == 4) {
            tvState.setText("待付款");
        } else if (bean.getBookStatus() == 5) {
            tvState.setText("已付款");
        } else if (bean.getBookStatus() == 6) {
            tvState.setText("已完成");
        } else if (bean.getBookStatus() == 7) {
            tvState.setText("退款中");
        } else if (bean.getBookStatus() == 8) {
            tvState.setText("已退款");
        } else if (bean.getBookStatus() == 9) {
            tvState.setText("已完结");
        } else if (bean.getBookStatus() == 10) {
            tvState.setText("已拒绝");
        }  else if (bean.getBookStatus() == 11) {
            tvState.setText("已评价");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReliableUserOrderDetailActivity.class);
                // The detail screen is keyed by bookNo, passed under the "id" name.
                intent.putExtra("id", bean.getBookNo());
                mContext.startActivity(intent);
            }
        });

    }
}
