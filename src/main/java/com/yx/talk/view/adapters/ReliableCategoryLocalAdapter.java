/*
 * Binds each local category to a single name label and copies the bean's isSelect flag into the
 * label's selected state, which is how the chosen entry is highlighted. The adapter keeps no
 * selection of its own, so changing the highlight means updating the bean and rebinding the row.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ReliableCategoryLocalAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {
    public ReliableCategoryLocalAdapter() {
        super(R.layout.list_item_reliable_category_local);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryLocalBean category) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(category.getName());
        tvName.setSelected(category.isSelect());
    }
}
