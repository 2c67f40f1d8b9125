/*
 * Adapter for reply rows that inflates item_shop_comment_reply for each String but binds nothing,
 * so every row shows the layout as designed.
 */
package com.yx.talk.view.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 回复内容
 */
public class ShopCommentReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopCommentReplyAdapter() {
        super(R.layout.item_shop_comment_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
