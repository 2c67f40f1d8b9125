package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.shop.ShopGoodDetailTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Tab strip item. The selected state of the text view follows the bean's select flag.
 */
public class ShopGoodDetailTabAdapter extends BaseQuickAdapter<ShopGoodDetailTabBean, BaseViewHolder> {
    public ShopGoodDetailTabAdapter() {
        super(2131493815);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodDetailTabBean bean) {
        TextView tv = (TextView) holder.getView(2131299530);
        tv.setText(bean.getName());
        tv.setSelected(bean.isSelect());
    }
}
