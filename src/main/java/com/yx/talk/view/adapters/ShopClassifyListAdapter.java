/*
 * Shows shop categories as image-and-name rows, and tapping a row starts ShopGoodListActivity with
 * that category's id in the "id" extra. The click listener is set again on every bind, so a
 * recycled row always opens its current item.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopCategoryBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.shop.ShopGoodListActivity;

/**
 * @Description 商城分类右列表
 */
public class ShopClassifyListAdapter extends BaseQuickAdapter<ShopCategoryBean, BaseViewHolder> {

    public ShopClassifyListAdapter() {
        super(R.layout.item_shop_classify_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCategoryBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The icon URL goes to ImageLoader.loadIcon with the adapter's context.
        ImageLoader.loadIcon(mContext, item.getImage(), ivImg);
        helper.setText(R.id.tv_classify_name, item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bound item, which is declared final in the signature
                // so the anonymous class can use it.
                Intent intent = new Intent(mContext, ShopGoodListActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
