/*
 * Adapter over a list of strings that inflates list_item_shop_good_comment for each entry.
 */
package com.yx.talk.view.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopImagesAdapter() {
        super(R.layout.list_item_shop_good_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
