/*
 * Draws one time slot: its title, a selected look taken from whether the slot can be chosen, and a
 * marker view that is shown only for the chosen slot.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableTimeContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableTimeContentAdapter extends BaseQuickAdapter<ReliableTimeContentBean, BaseViewHolder> {

    public ReliableTimeContentAdapter() {
        super(R.layout.item_reliable_time_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableTimeContentBean bean) {
        TextView tvContent = holder.getView(R.id.tv_time_content);
        tvContent.setText(bean.getTitle());
        // The selected state here follows isCanSelect, not isSelect; the layout's state drawables
        // decide how it looks.
        tvContent.setSelected(bean.isCanSelect());
        if (bean.isSelect()) {
            // setGone with true makes the marker VISIBLE and with false makes it GONE, so each
            // bind resets the marker on a recycled row.
            holder.setGone(R.id.tv_time_selected, true);
        } else {
            holder.setGone(R.id.tv_time_selected, false);
        }
    }
}
