/*
 * Lists the user's categories by name, each row with a delete control.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.reliable.ReliableUserCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableUserCategoryAdapter  extends BaseQuickAdapter<ReliableUserCategoryBean, BaseViewHolder> {
    public ReliableUserCategoryAdapter() {
        super(R.layout.item_reliable_user_category);

    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserCategoryBean bean) {
        // Registering tv_delete routes its taps to the adapter's item-child click listener, which
        // receives the tapped view and the row position.
        holder.addOnClickListener(R.id.tv_delete);
        holder.setText(R.id.tv_name, bean.getName());
    }
}
