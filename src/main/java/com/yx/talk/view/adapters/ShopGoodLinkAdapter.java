/*
 * Presents goods as a single-choice list. Each row shows its check state, first picture, name and
 * price. Tapping a row marks that bean selected, clears every other bean, and redraws the list.
 */
package com.yx.talk.view.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodLinkBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopGoodLinkAdapter extends BaseQuickAdapter<ShopGoodLinkBean, BaseViewHolder> {
    public ShopGoodLinkAdapter() {
        super(R.layout.list_item_shop_good_link);
    }


    @Override
    protected void convert(BaseViewHolder holder, ShopGoodLinkBean bean) {
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        ivSelect.setSelected(bean.isSelect());
        if (!TextUtils.isEmpty(bean.getImages())) {
            String[] imgs = bean.getImages().split(",");
            ImageLoader.loadImage(mContext, imgs[0], (ImageView) holder.getView(2131297249));
        } else {
            ((ImageView) holder.getView(2131297249)).setImageDrawable(null);
        }
        holder.setText(2131299474, bean.getName());
        // The market price is appended without formatting, so its digits follow the number's
        // default text form.
        holder.setText(2131299476, "¥" + bean.getMarketPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bean is selected only when its index equals the tapped row's layout
                // position. This matches the tapped row only while no header views come before the
                // data. notifyDataSetChanged then redraws every check mark.
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(holder.getLayoutPosition() == i);
                }
                notifyDataSetChanged();
            }
        });
    }
}
