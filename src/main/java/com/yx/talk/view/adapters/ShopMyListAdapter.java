/*
 * Shows a fixed menu of six entries for the user's shop area. The adapter fills itself with the
 * titles at construction. Each row's icon and the screen its tap opens are chosen by the row's
 * layout position. No outside data is needed.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.shop.ShopAddressActivity;
import com.yx.talk.view.activitys.shop.ShopMyCollectionActivity;
import com.yx.talk.view.activitys.shop.ShopMyCouponActivity;
import com.yx.talk.view.activitys.shop.ShopMyRecommendListActivity;
import com.yx.talk.view.activitys.shop.ShopMyShopActivity;
import com.yx.talk.view.activitys.shop.ShopRecommendPublishActivity;

import java.util.Arrays;
import java.util.List;

import com.yx.talk.R;

public class ShopMyListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * titles and icons are parallel lists of six. Index i in one belongs to index i in the other,
     * so both must change together.
     */
    private List<String> titles = Arrays.asList("我的店铺", "收货地址", "发布推荐", "我的收藏", "我的推荐", "我的优惠券");
    private List<Integer> icons = Arrays.asList(R.mipmap.icon_shop_my_join, R.mipmap.icon_shop_my_manage, R.mipmap.icon_shop_my_publish, R.mipmap.icon_shop_my_manage, R.mipmap.icon_shop_my_manage, R.mipmap.icon_shop_my_manage);

    public ShopMyListAdapter() {
        super(R.layout.list_item_shop_my_list);
        // The titles become the adapter's own data, so the row count always equals the titles
        // list.
        addData(titles);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(2131299490, s);
        ((ImageView) holder.getView(2131297253)).setImageResource(icons.get(holder.getLayoutPosition()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time. Positions 0 to 5 open my shop, addresses,
                // publish recommendation, collections, my recommendations and coupons. Any other
                // position does nothing.
                if (holder.getLayoutPosition() == 0) {
                    mContext.startActivity(new Intent(mContext, ShopMyShopActivity.class));
                } else if (holder.getLayoutPosition() == 1) {
                    mContext.startActivity(new Intent(mContext, ShopAddressActivity.class));
                } else if (holder.getLayoutPosition() == 2) {
                    mContext.startActivity(new Intent(mContext, ShopRecommendPublishActivity.class));
                } else if (holder.getLayoutPosition() == 3) {
                    mContext.startActivity(new Intent(mContext, ShopMyCollectionActivity.class));
                } else if (holder.getLayoutPosition() == 4) {
                    mContext.startActivity(new Intent(mContext, ShopMyRecommendListActivity.class));
                } else if (holder.getLayoutPosition() == 5) {
                    mContext.startActivity(new Intent(mContext, ShopMyCouponActivity.class));
                }
            }
        });
    }
}
