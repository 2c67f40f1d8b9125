/*
 * Shows one day entry in the left-hand list, with its selected look following the bean's select
 * flag.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableTimeLeftBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableTimeLeftAdapter extends BaseQuickAdapter<ReliableTimeLeftBean, BaseViewHolder> {

    public ReliableTimeLeftAdapter() {
        super(R.layout.item_reliable_time_left);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableTimeLeftBean bean) {
        TextView tvTime = holder.getView(R.id.tv_time_content);
        // The label joins name and week, e.g. name "Today" and week "Mon" give "Today (Mon)".
        tvTime.setText(bean.getName() + " (" + bean.getWeek() + ")");
        tvTime.setSelected(bean.isSelect());
    }
}
