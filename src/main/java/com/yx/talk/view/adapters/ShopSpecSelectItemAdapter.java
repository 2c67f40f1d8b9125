/*
 * Shows one spec option as a text chip whose selected state follows the bean's select flag, and
 * makes the options a single-choice group. Tapping a chip selects it, clears the flag on every
 * other option in the same list, and redraws the list.
 */
package com.yx.talk.view.adapters;

import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopSizeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopSpecSelectItemAdapter extends BaseQuickAdapter<ShopSizeItemBean, BaseViewHolder> {
    public ShopSpecSelectItemAdapter() {
        super(R.layout.item_choose_size);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopSizeItemBean shopSizeItemBean) {
        TextView textView = holder.getView(R.id.tv_spec_item);
        textView.setText(shopSizeItemBean.getName());
        textView.setSelected(shopSizeItemBean.isSelect());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<mData.size();i++) {
                    // getLayoutPosition is read when the chip is tapped, not when it is bound, so
                    // the selection lands on the tapped row even after the list has changed.
                    if (i == holder.getLayoutPosition()) {
                        mData.get(i).setSelect(true);
                    } else {
                        mData.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }
}
