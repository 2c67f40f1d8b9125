package com.yx.talk.view.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows are plain strings and use the same layout as ShopGoodCommentAdapter.
 */
public class ShopImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopImagesAdapter() {
        super(2131493818);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
