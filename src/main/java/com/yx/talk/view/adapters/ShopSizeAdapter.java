/*
 * Shows the SKU entries being added to a product, each with image, SKU code, name and params, and
 * lets the user remove an entry with its delete button.
 */
package com.yx.talk.view.adapters;

import android.view.View;

import com.base.baselib.entry.shop.ShopAddSizeBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopSizeAdapter extends BaseQuickAdapter<ShopAddSizeBean, BaseViewHolder> {
    public ShopSizeAdapter() {
        super(R.layout.item_shop_size);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopAddSizeBean bean) {
        ImageLoader.showImage(mContext, bean.getImages(), holder.getView(R.id.iv_icon));
        holder.setText(R.id.et_no, bean.getSku());
        holder.setText(R.id.et_name, bean.getName());
        holder.setText(R.id.et_params, bean.getParams());
        // List.remove(Object) drops the first element equal to the bean captured at bind time, not
        // a position, and then every row is rebound.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData().remove(bean);
                notifyDataSetChanged();
            }
        });
    }
}
