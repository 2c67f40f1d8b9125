/*
 * Binds the product picker list in the shop chat. Each row shows the first image, the title and
 * the price to two decimals, and the select button's taps go to the adapter's child-click
 * listener.
 */
package com.yx.talk.view.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * 选择商品
 */
public class ShopChatGoodSelectAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {
    public ShopChatGoodSelectAdapter() {
        super(R.layout.item_shop_chat_good_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodBean item) {
        // Loads only the first comma-separated image, untrimmed. With no images, the drawable is
        // cleared so a recycled row does not keep another product's picture.
        if(!TextUtils.isEmpty(item.getImages())){
            String[] imgs = item.getImages().split(",");
            ImageLoader.loadImage(mContext,imgs[0], (ImageView) helper.getView(R.id.good_iv));
        }else{
            ((ImageView) helper.getView(R.id.good_iv)).setImageDrawable(null);
        }
        helper.setText(R.id.good_title_tv,item.getTitle());
        helper.setText(R.id.price_tv,"¥"+String.format("%.2f",item.getMarketPrice()));
        // Registers the button with the adapter's item child click listener instead of setting a
        // listener here.
        helper.addOnClickListener(R.id.select_tv);
    }
}
