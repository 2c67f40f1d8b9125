/*
 * Lists goods on the right of the product detail screen with their first image, name and price.
 * Tapping the add icon passes the row's adapter position to the listener set through
 * setOnShopAddCartListener; with no listener set, the tap does nothing.
 */
package com.yx.talk.view.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 商品详情---右侧列表
 */
public class ShopDetailRightAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {

    private OnShopAddCartListener onShopAddCartListener;

    public ShopDetailRightAdapter() {
        super(R.layout.item_shop_detail_right);
    }

    public void setOnShopAddCartListener(OnShopAddCartListener onShopAddCartListener) {
        this.onShopAddCartListener = onShopAddCartListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopGoodBean item) {
        if (!TextUtils.isEmpty(item.getImages())) {
            String[] imgs = item.getImages().split(",");
            // Only the first comma-separated URL is shown; a null or empty images string clears
            // the image so a recycled row does not keep the previous good's picture.
            ImageLoader.loadImage(mContext, imgs[0], (ImageView) helper.getView(R.id.iv_detail_right_img));
        } else {
            ((ImageView) helper.getView(R.id.iv_detail_right_img)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_detail_right_name, item.getName());
        // The price is formatted to two decimals, so 9.5 shows as ¥9.50.
        helper.setText(R.id.tv_price, "¥" + String.format("%.2f", item.getMarketPrice()));
        helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopAddCartListener != null) {
                    // The position is read at click time, not captured at bind, so it reflects
                    // moves since binding; it can be NO_POSITION (-1) while the row is being
                    // removed.
                    onShopAddCartListener.onAddCart(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Callback for the add icon; it receives the adapter position of the tapped row.
     */
    public static interface OnShopAddCartListener {
        void onAddCart(int position);
    }
}
