/*
 * Shows the "more" menu entries of the product detail screen, each with a name and an icon whose
 * drawable resource id comes from getIcon.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.shop.ShopDetailMoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 商品详情更多适配器
 */
public class ShopDetailMoreAdapter extends BaseQuickAdapter<ShopDetailMoreBean, BaseViewHolder> {

    public ShopDetailMoreAdapter() {
        super(R.layout.item_shop_detail_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailMoreBean item) {
        helper.setImageResource(R.id.iv_more_icon,item.getIcon());
        helper.setText(R.id.tv_more_name,item.getName());
    }
}
