/*
 * Draws one right-side category entry, taking both its selected look and its enabled state from
 * the bean.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableTypeRightAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {

    public ReliableTypeRightAdapter() {
        super(R.layout.item_reliable_type_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryLocalBean bean) {
        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(bean.getName());
        tv.setSelected(bean.isSelect());
        // Enabled is set independently of selection, so an entry can be drawn as selected and
        // disabled at once; both are reset on every bind for recycled views.
        tv.setEnabled(bean.isEnable());
    }
}
