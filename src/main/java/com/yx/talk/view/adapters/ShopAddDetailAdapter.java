/*
 * Lists the text and image blocks of a shop detail being edited, and lets each block be deleted or
 * moved one place up or down. Edits change the adapter's own list through getData() and then
 * redraw every row with notifyDataSetChanged.
 */
package com.yx.talk.view.adapters;

import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopAddDetailBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopAddDetailAdapter extends BaseQuickAdapter<ShopAddDetailBean, BaseViewHolder> {


    public ShopAddDetailAdapter() {
        super(R.layout.item_shop_details);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopAddDetailBean item) {
        // Type 1 is a text block and type 2 is an image whose value is its URL. With setGone, true
        // shows a view and false hides it. Other types leave both views as the recycled row had
        // them.
        if (item.getType() == 1) {
            helper.setGone(R.id.tv_text, true);
            helper.setGone(R.id.iv_img, false);
            helper.setText(R.id.tv_text, item.getValue());

        } else if (item.getType() == 2) {
            helper.setGone(R.id.tv_text, false);
            helper.setGone(R.id.iv_img, true);
            ImageLoader.loadImage(mContext, item.getValue(), (ImageView) helper.getView(R.id.iv_img));
        }

        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData().remove(item);
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.ll_go_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(helper.getLayoutPosition()==0){
                    return;
                }
                // The layout position is read after the remove but before notify, so it is still
                // the old index. An item at index 3 is removed and reinserted at 2, swapping
                // places with its upper neighbour.
                getData().remove(item);
                getData().add(helper.getLayoutPosition() - 1, item);
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.ll_go_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(helper.getLayoutPosition()==getData().size()-1){
                    return;
                }
                // Moving the last index is skipped. Otherwise, for an item at index 2 in a list of
                // 5, the remove leaves 4 items and inserting at 3 puts it after its old lower
                // neighbour.
                getData().remove(item);
                getData().add(helper.getLayoutPosition() + 1, item);
                notifyDataSetChanged();
            }
        });
    }
}
