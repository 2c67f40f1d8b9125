/*
 * Lists sort options by name; each bean's selected flag drives both the check icon and the text
 * view's selected state.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.ShopSortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopSortAdapter extends BaseQuickAdapter<ShopSortBean, BaseViewHolder> {
    public ShopSortAdapter() {
        super(R.layout.item_shop_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopSortBean bean) {
        holder.setText(R.id.tv, bean.getName());
        // setVisible hides the icon without collapsing its space, so unselected rows keep the same
        // layout.
        holder.setVisible(R.id.iv, bean.isSelected());
        holder.getView(R.id.tv).setSelected(bean.isSelected());
    }
}
