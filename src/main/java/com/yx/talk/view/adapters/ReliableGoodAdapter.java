package com.yx.talk.view.adapters;

import com.base.baselib.entry.reliable.ReliableServiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * The services ("goods") grid of the reliable home page: each cell shows the service's name and
 * price.
 */
public class ReliableGoodAdapter extends BaseQuickAdapter<ReliableServiceBean, BaseViewHolder> {

    public ReliableGoodAdapter() {
        super(R.layout.list_item_reliable_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableServiceBean bean) {
        holder.setText(R.id.reliable_good_name, bean.getName());
        holder.setText(R.id.reliable_good_price, "¥" + bean.getPrice());
    }
}
