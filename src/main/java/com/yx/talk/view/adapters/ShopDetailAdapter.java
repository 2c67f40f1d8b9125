/*
 * Renders product detail content as a sequence of blocks, each one either text or an image, chosen
 * by the bean's type.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopAddDetailBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 商品详情内容列表
 */
public class ShopDetailAdapter extends BaseQuickAdapter<ShopAddDetailBean, BaseViewHolder> {

    public ShopDetailAdapter() {
        super(R.layout.item_shop_detail_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAddDetailBean item) {
        // setGone(id, true) shows a view and false hides it, so type 1 shows value as text and
        // type 2 loads value as an image URL; any other type leaves both views as the recycled row
        // had them.
        if (item.getType() == 1) {
            helper.setGone(R.id.tv_text, true);
            helper.setGone(R.id.iv_image, false);
            helper.setText(R.id.tv_text, item.getValue());
        } else if (item.getType() == 2) {
            helper.setGone(R.id.tv_text, false);
            helper.setGone(R.id.iv_image, true);
            ImageLoader.loadImage(mContext, item.getValue(), (ImageView) helper.getView(R.id.iv_image));
        }
    }
}
