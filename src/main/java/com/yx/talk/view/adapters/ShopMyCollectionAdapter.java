/*
 * Lists the user's saved goods with first picture, title and price. A tap opens either the
 * recommend detail screen or the regular detail screen, depending on whether the good has a
 * recommend number.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopMyCollectionBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.shop.ShopGoodDetailActivity;
import com.yx.talk.view.activitys.shop.ShopRecommendGoodDetailActivity;

import com.yx.talk.R;

public class ShopMyCollectionAdapter extends BaseQuickAdapter<ShopMyCollectionBean, BaseViewHolder> {
    public ShopMyCollectionAdapter() {
        super(R.layout.list_item_shop_my_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopMyCollectionBean bean) {
        // Only the first comma-separated image is loaded. A good with no images shows the gray
        // color resource instead, so a recycled row never keeps an old picture.
        if (!TextUtils.isEmpty(bean.getImages())) {
            String[] imgs = bean.getImages().split(",");
            ImageLoader.loadImage(mContext, imgs[0], (ImageView) holder.getView(2131297252));
        } else {
            ((ImageView) holder.getView(2131297252)).setImageResource(R.color.gray);
        }
        holder.setText(2131299482, bean.getTitle());
        // The market price is appended unformatted after the yuan sign.
        holder.setText(2131299484, "¥" + bean.getMarketPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing matches ShopGoodAdapter: a non-empty recommend number picks the
                // recommend screen, and spuId travels as the string "goodId".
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
    }
}
