/*
 * Shows a list of image addresses, one per row, each loaded by ImageLoader into the item_shop_pic
 * image view.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopPicAdapter() {
        super(R.layout.item_shop_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, String pic) {
        ImageLoader.loadImage(mContext, pic, holder.getView(R.id.iv));
    }
}
