/*
 * Binds each category bean to a name label and mirrors its isSelect flag into the label's selected
 * state to highlight the current row. The highlight only changes when the bean's flag changes and
 * the row is bound again.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ReliableClassifyLeftAdapter extends BaseQuickAdapter<ReliableCategoryBean, BaseViewHolder> {
    public ReliableClassifyLeftAdapter() {
        super(R.layout.list_item_reliable_classify_left);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryBean category) {

        TextView tvName = holder.getView(2131299512);
        tvName.setText(category.getName());
        tvName.setSelected(category.isSelect());
    }
}
