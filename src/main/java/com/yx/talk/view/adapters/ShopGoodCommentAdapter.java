/*
 * Binds product comments to rows, showing the commenter's head image, user name and comment text.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodCommentBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopGoodCommentAdapter extends BaseQuickAdapter<ShopGoodCommentBean, BaseViewHolder> {
    public ShopGoodCommentAdapter() {
        super(R.layout.list_item_shop_good_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodCommentBean bean) {
        // Head pictures go through loadHeadImage rather than the plain image loader used for
        // goods.
        ImageLoader.loadHeadImage(mContext, bean.getHeadUrl(), (ImageView) holder.getView(2131297247));
        holder.setText(2131299473, bean.getUserName());
        holder.setText(2131299472, bean.getContent());
    }
}
