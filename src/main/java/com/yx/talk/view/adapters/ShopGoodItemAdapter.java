/*
 * Binds the goods of an order into rows showing image, title, unit price and quantity.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopGoodItemAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {
    public ShopGoodItemAdapter() {
        super(R.layout.list_item_shop_order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodBean bean) {
        // The whole images string is passed as one address, without splitting on commas.
        ImageLoader.loadImage(mContext, bean.getImages(), (ImageView) holder.getView(2131297249));
        holder.setText(2131299474, bean.getTitle());
        // The price gets a yuan sign and two decimals, and the count gets an "x" prefix, so 9.9
        // and 3 show as "¥9.90" and "x3".
        holder.setText(2131299476, "¥" + String.format("%.2f", bean.getMarketPrice()));
        holder.setText(2131299475, "x" + bean.getCount());

    }
}
