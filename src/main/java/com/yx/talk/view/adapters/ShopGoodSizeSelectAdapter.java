/*
 * Lists the variants of a good for choosing size and quantity. Each row shows its select mark,
 * picture, params text and one price chosen by the adapter-wide type. Minus and plus buttons
 * change the variant's num in place. Variants with no inventory ignore those taps and show view
 * 2131299933.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopGoodItemBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopGoodSizeSelectAdapter extends BaseQuickAdapter<ShopGoodItemBean, BaseViewHolder> {

    public ShopGoodSizeSelectAdapter() {
        super(R.layout.list_item_shop_good_size_select, null);
    }


    /**
     * Picks the price shown in every row: 2 shows the join price, 3 the single price, and any
     * other value (starting at 1) the group price.
     */
    private int type = 1;

    /**
     * Prices are chosen in convert, so visible rows would keep the old price without the redraw.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopGoodItemBean item) {
        ImageView ivSelect = (ImageView) holder.getView(R.id.ivSelect);
        ivSelect.setSelected(item.isSelect());
        ImageLoader.loadImage(mContext, item.getImages(), (ImageView) holder.getView(2131297308));
        holder.setText(2131299701, item.getParams());
        if (type == 2) {
            holder.setText(2131299700, "¥" + String.format("%.2f", item.getJoinPrice()));
        } else if (type == 3) {
            holder.setText(2131299700, "¥" + String.format("%.2f", item.getSinglePrice()));
        } else {
            holder.setText(2131299700, "¥" + String.format("%.2f", item.getGroupPrice()));
        }

        TextView tvMinus = holder.getView(R.id.tv_minus);
        TextView tvPlus = holder.getView(R.id.tv_plus);
        TextView tvNum = holder.getView(R.id.tv_num);
        // The count lives in the bean itself, so it survives row recycling and callers can read it
        // back from getData.
        tvNum.setText(item.getNum() + "");
        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item with inventory of 0 or less leaves its count unchanged.
                if (item.getInventory() <= 0) {
                    return;
                }
                // The count never drops below 1 here: at 3 it becomes 2, at 1 it stays 1.
                if (item.getNum() > 1) {
                    item.setNum(item.getNum() - 1);
                    tvNum.setText(item.getNum() + "");
                }
            }
        });
        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getInventory() <= 0) {
                    return;
                }
                // Plus requires only positive inventory, so a count of 2 becomes 3.
                item.setNum(item.getNum() + 1);
                tvNum.setText(item.getNum() + "");
            }
        });
        // The view is gone while inventory is above 0 and visible at 0 or below.
        holder.setGone(2131299933,item.getInventory()<=0);
    }
}
