package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 优惠券商品列表
 */
public class ShopCouponShopContentAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {

    public ShopCouponShopContentAdapter() {
        super(R.layout.item_shop_coupon_shop_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodBean item) {
        // Only the image is bound; the first of the comma-separated URLs in getImages goes to
        // the loader.
        String images = item.getImages();
        int comma = images == null ? -1 : images.indexOf(',');
        String image = comma < 0 ? images : images.substring(0, comma);
        ImageLoader.loadImage(mContext,image,(ImageView)helper.getView(R.id.iv_coupon_content_img));
    }
}
