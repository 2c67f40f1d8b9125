/*
 * Renders each day as a titled row with a nested vertical list of time slots built by
 * ReliableTimeContentAdapter. Taps on an inner slot are forwarded to one listener as a pair of
 * positions, the day row and the slot within it. The caller can then update selection state across
 * days and refresh.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableTimeRightAdapter extends BaseQuickAdapter<ReliableTimeBean, BaseViewHolder> {

    /**
     * Optional; while it is null, slot taps are ignored.
     */
    private OnTimeRightClickListener onTimeRightClickListener;

    public ReliableTimeRightAdapter() {
        super(R.layout.item_reliable_time_right);
    }

    public void setOnTimeRightClickListener(OnTimeRightClickListener onTimeRightClickListener) {
        this.onTimeRightClickListener = onTimeRightClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableTimeBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter and click listener are made on each bind, so a recycled row reports
        // taps only for its current day's slots.
        BaseQuickAdapter contentAdapter = new ReliableTimeContentAdapter();
        rv.setAdapter(contentAdapter);
        contentAdapter.addData(bean.getContentBeanList());

        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onTimeRightClickListener != null) {
                    // The day position is read when the tap happens rather than captured at bind
                    // time, so it follows the row if rows above it shift; tapping the third slot
                    // of the second day reports (1, 2).
                    onTimeRightClickListener.onTimeClick(holder.getLayoutPosition(), position);
                }
            }
        });

    }

    /**
     * Reports the position of the outer row and of the clicked inner item.
     */
    public interface OnTimeRightClickListener {
        void onTimeClick(int dayPosition, int timePosition);
    }
}
