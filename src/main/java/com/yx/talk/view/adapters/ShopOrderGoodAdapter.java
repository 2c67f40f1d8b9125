/*
 * Binds one goods line of an order, showing its image, title, price, parameters and quantity; the
 * adapter starts empty and is filled with data added later.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopOrderGoodAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {
    public ShopOrderGoodAdapter() {
        super(R.layout.item_order_good);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopGoodBean item) {

        ImageView iv_image = helper.getView(R.id.iv_photo);
        ImageLoader.loadImages(mContext, item.getImages(), iv_image);
        helper.setText(R.id.tv_name,item.getTitle());
        // The market price is shown with two decimals, so 12.5 displays as ¥12.50.
        helper.setText(R.id.tv_price,"¥"+String.format("%.2f",Double.valueOf(item.getMarketPrice())));
        helper.setText(R.id.tv_params,item.getParams());
        helper.setText(R.id.tv_count,"×"+item.getCount());
    }
}
