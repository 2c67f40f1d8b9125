/*
 * Lists the user's published recommendations with first picture, title and reason. A tap opens the
 * confirm screen for that recommendation.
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
import com.yx.talk.view.activitys.shop.ShopRecommendConfirmActivity;

import com.yx.talk.R;

public class ShopMyRecommendListAdapter extends BaseQuickAdapter<ShopRecommendBean, BaseViewHolder> {
    public ShopMyRecommendListAdapter() {
        super(R.layout.list_item_shop_recommend_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopRecommendBean bean) {
        // Only the first comma-separated image is shown. A recommendation with no images has its
        // picture cleared.
        if (!TextUtils.isEmpty(bean.getImages())){
            String[] imgs = bean.getImages().split(",");
            ImageLoader.loadImage(mContext, imgs[0], (ImageView) holder.getView(2131297255));
        } else {
            ((ImageView) holder.getView(2131297255)).setImageDrawable(null);
        }
        // The title and the introduce text are prefixed with the labels "标题:" and "推荐理由:".
        holder.setText(2131299505, "标题:"+bean.getTitle());
        holder.setText(2131299506, "推荐理由:"+bean.getIntroduce());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm screen receives the recommend number under the extra "id".
                Intent intent=new Intent(mContext, ShopRecommendConfirmActivity.class);
                intent.putExtra("id",bean.getRecommendNo());
                mContext.startActivity(intent);
            }
        });
    }
}
