/*
 * Shows the goods in a coupon's goods list as an image plus a tick whose selected state follows
 * the bean's coupon selection flag.
 */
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
public class ShopCouponGoodAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {

    public ShopCouponGoodAdapter() {
        super(R.layout.item_shop_coupon_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodBean item) {
        String images = item.getImages();
        // images holds comma-separated URLs, and only the first one, trimmed, is loaded; for
        // example "a.jpg, b.jpg" gives "a.jpg", and null passes null to the loader.
        String firstImage = images == null ? null : images.split(",")[0].trim();
        ImageLoader.loadImage(mContext, firstImage, (ImageView) helper.getView(R.id.iv_good));
        ImageView ivOk = helper.getView(R.id.iv_ok);
        ivOk.setSelected(item.isCouponSelect());
    }
}
