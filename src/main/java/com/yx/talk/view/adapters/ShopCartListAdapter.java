/*
 * Binds shopping cart rows. Each row shows a selection toggle, the first product image, the title,
 * the price with an optional coupon deduction, the parameter text and the count. Taps on the
 * selection icon and on the parameter text are passed to a CartItemListener with the holder's
 * current adapter position. Data is supplied later, since the adapter starts with a null list.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopCartListAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {
    /**
     * May be null; both click handlers check it, so taps are ignored until a listener is set.
     */
    private CartItemListener onCartItemListener;

    public ShopCartListAdapter() {
        super(R.layout.item_shop_cart, null);
    }

    public void setOnCartNumChangeListener(CartItemListener listener) {
        this.onCartItemListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopGoodBean item) {
        ImageView select = holder.getView(R.id.select_right_iv);
        select.setSelected(item.isSelect());
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartItemListener != null) {
                    // Reads the position at tap time, so rows moved after binding report their
                    // current index.
                    onCartItemListener.onSelect(holder.getAdapterPosition());
                }
            }
        });
        String images = item.getImages();
        // Only the first comma-separated image is shown, trimmed; for example "a.jpg, b.jpg" loads
        // "a.jpg". A null image list passes null to the loader.
        ImageLoader.loadImage(mContext, images != null ? images.split(",")[0].trim() : null, (ImageView) holder.getView(R.id.cart_good_iv));
        holder.setText(R.id.cart_good_title_tv, item.getTitle());
        // With a coupon, setGone with true shows the coupon label and market price views, and the
        // current price is market price minus coupon; for example 99.5 and 10 give "89.50".
        // Without a coupon, setGone with false removes those views and the current price is the
        // plain market price.
        if (item.getCouponAmount() > 0) {
            holder.setVisible(R.id.couponAmount_tv, true);
            holder.setGone(R.id.now_price_flag_tv, true);
            holder.setGone(R.id.marketPrice_flag_tv, true);
            holder.setGone(R.id.marketPrice_tv, true);
            holder.setText(R.id.marketPrice_tv, "¥" + String.format("%.2f", item.getMarketPrice()));
            holder.setText(R.id.now_price_tv, String.format("%.2f", (item.getMarketPrice() - item.getCouponAmount())));
            holder.setText(R.id.couponAmount_tv, "商品立减" + item.getCouponAmount() + "元");
        } else {
            holder.setGone(R.id.couponAmount_tv, false);
            holder.setGone(R.id.now_price_flag_tv, false);
            holder.setGone(R.id.marketPrice_flag_tv, false);
            holder.setGone(R.id.marketPrice_tv, false);
            holder.setText(R.id.now_price_tv, String.format("%.2f", item.getMarketPrice()));
        }
        TextView root = holder.getView(R.id.content_tv);
        root.setText(item.getParams());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartItemListener != null) {
                    onCartItemListener.onParamsClick(holder.getAdapterPosition());
                }
            }
        });
        TextView num = holder.getView(R.id.num_tv);
        // Shown with a multiplication sign prefix, so a count of 3 reads "×3".
        num.setText("×" + item.getCount());
    }

    public interface CartItemListener {
        void onSelect(int position);

        void onParamsClick(int position);
    }
}
