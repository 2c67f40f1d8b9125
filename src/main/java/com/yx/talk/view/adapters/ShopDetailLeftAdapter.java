/*
 * Left menu of product detail categories; each row shows a category name and uses the bean's
 * select flag as the text view's selected state, so the highlight follows isSelect on every bind.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.shop.ShopDetailClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 商品详情左菜单
 */
public class ShopDetailLeftAdapter extends BaseQuickAdapter<ShopDetailClassifyBean, BaseViewHolder> {

    public ShopDetailLeftAdapter() {
        super(R.layout.item_shop_detail_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailClassifyBean item) {
        TextView textView = helper.getView(R.id.tv_detail_left_name);
        textView.setText(item.getCategoryName());
        textView.setSelected(item.isSelect());
    }
}
