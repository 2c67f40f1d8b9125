/*
 * Draws one category chip: its name, with the selected look taken from the bean's select flag and
 * drawn by the layout's state selectors.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableTypeOneAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {

    public ReliableTypeOneAdapter() {
        super(R.layout.item_reliable_type_one);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryLocalBean bean) {
        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(bean.getName());
        // Selection is set on every bind, so a recycled chip drops the previous item's state.
        tv.setSelected(bean.isSelect());
    }
}
