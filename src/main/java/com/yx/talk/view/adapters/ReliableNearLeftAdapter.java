/*
 * Binds local categories into the same row layout used by the server-category classify list. It
 * sets the name and mirrors isSelect into the label's selected state. The highlight follows the
 * bean's flag alone; the adapter stores no selection.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ReliableNearLeftAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {
    public ReliableNearLeftAdapter() {
        super(R.layout.list_item_reliable_classify_left);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryLocalBean category) {

        TextView tvName = holder.getView(2131299512);
        tvName.setText(category.getName());
        tvName.setSelected(category.isSelect());
    }
}
