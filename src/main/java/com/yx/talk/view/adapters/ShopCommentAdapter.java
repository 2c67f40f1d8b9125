/*
 * Binds a comment reply row with avatar, user name, content and date. Clicks on tv_reply are
 * registered as child clicks, so they go to the item-child click listener the owning screen sets
 * on this adapter and are not handled here.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopEvaluateReplyBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 商品点评回复
 */
public class ShopCommentAdapter extends BaseQuickAdapter<ShopEvaluateReplyBean, BaseViewHolder> {

    public ShopCommentAdapter() {
        super(R.layout.item_shop_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEvaluateReplyBean item) {
        helper.addOnClickListener(R.id.tv_reply);
        ImageLoader.loadHeadImage(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_comment_name, item.getUserName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCommentDate());
    }
}
