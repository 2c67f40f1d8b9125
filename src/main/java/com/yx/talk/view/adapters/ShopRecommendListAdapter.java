/*
 * Lists recommended shops with a cover image, name and introduction; tapping a row opens
 * ShopRecommendClaimActivity with the whole bean as the bean extra.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopRecommendBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.shop.ShopRecommendClaimActivity;

public class ShopRecommendListAdapter extends BaseQuickAdapter<ShopRecommendBean, BaseViewHolder> {
    public ShopRecommendListAdapter() {
        super(R.layout.item_recommend_shop);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopRecommendBean bean) {
        ImageView iv = holder.getView(R.id.iv);
        // getImages holds a comma-separated list and only the first entry is shown, e.g.
        // "a.jpg,b.jpg" loads a.jpg. An empty or null value falls back to the default shop logo,
        // which also replaces any image left on a recycled row.
        if (!TextUtils.isEmpty(bean.getImages())) {
            String[] icons = bean.getImages().split(",");
            ImageLoader.showImage(mContext, icons[0], iv);
        } else {
            iv.setImageResource(R.drawable.default_shop_logo);
        }
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_desc, bean.getIntroduce());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopRecommendClaimActivity.class);
                intent.putExtra("bean", bean);
                mContext.startActivity(intent);
            }
        });
    }
}
