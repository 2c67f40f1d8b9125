/*
 * Binds shop goods into list rows. Each row gets the first picture, the title and one price, and a
 * tap opens one of two detail screens. The top margin is set from where the row sits among the
 * data rows, counted after any header views.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.shop.ShopGoodDetailActivity;
import com.yx.talk.view.activitys.shop.ShopRecommendGoodDetailActivity;

import com.yx.talk.R;

public class ShopGoodAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> {
    /**
     * Passes no initial data, so rows appear only once data is set or added.
     */
    public ShopGoodAdapter() {
        super(R.layout.list_item_shop_good, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopGoodBean bean) {
        // The else branch clears the picture so that a recycled row does not keep the previous
        // good's image.
        if (!TextUtils.isEmpty(bean.getImages())) {
            // Images holds a comma-separated list, and only its first entry is loaded. For
            // example, "a.jpg,b.jpg" loads a.jpg. The string was checked as non-empty, so the
            // split yields at least one element.
            String[] imgs = bean.getImages().split(",");
            ImageLoader.loadImage(mContext, imgs[0], (ImageView) holder.getView(2131297248));
        } else {
            ((ImageView) holder.getView(2131297248)).setImageDrawable(null);
        }
        holder.setText(2131299491, bean.getTitle());
        // A positive coupon price takes precedence and hides view 2131299523. A coupon price of
        // zero or below shows the market price and makes that view visible. Both prices use two
        // decimals, so 12.5 shows as "12.50".
        if (bean.getCouponPrice() > 0) {
            holder.setText(2131299479, String.format("%.2f", bean.getCouponPrice()));
            holder.setGone(2131299523, true);
        } else {
            holder.setText(2131299479, String.format("%.2f", bean.getMarketPrice()));
            holder.setGone(2131299523, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A good with a non-empty recommend number opens the recommend detail screen. Any
                // other good opens the regular detail screen. Both receive spuId as the string
                // extra "goodId".
                if (!TextUtils.isEmpty(bean.getRecommendNo())){
                    Intent intent = new Intent(mContext, ShopRecommendGoodDetailActivity.class);
                    intent.putExtra("goodId", bean.getSpuId() + "");
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ShopGoodDetailActivity.class);
                    intent.putExtra("goodId", bean.getSpuId() + "");
                    mContext.startActivity(intent);
                }

            }
        });
        View v_bg = holder.getView(R.id.v_bg);
        ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) v_bg.getLayoutParams();
        // Positions are taken relative to the header count, so the first two data rows get a 10dp
        // top margin and later rows get 5dp. With one header, layout position 2 is data row 1 and
        // gets 10dp. Both branches assign the margin, because recycled rows keep whatever they
        // last had.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0 || holder.getLayoutPosition() - getHeaderLayoutCount() == 1) {
            itemLayoutParams.topMargin = DensityUtils2.dpToPxSystem(10.0F);
        } else {
            itemLayoutParams.topMargin = DensityUtils2.dpToPxSystem(5.0F);
        }
        v_bg.setLayoutParams(itemLayoutParams);
    }
}
