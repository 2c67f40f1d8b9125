/*
 * Shows detail-page tabs, one text view per tab, with its name and selected state.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.shop.ShopGoodDetailTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopGoodDetailTabAdapter extends BaseQuickAdapter<ShopGoodDetailTabBean, BaseViewHolder> {
    public ShopGoodDetailTabAdapter() {
        super(R.layout.list_item_shop_detail_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodDetailTabBean bean) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(bean.getName());
        // The selected state mirrors the bean's flag on every bind, so a changed flag shows only
        // after the adapter is notified.
        tv.setSelected(bean.isSelect());
    }
}
