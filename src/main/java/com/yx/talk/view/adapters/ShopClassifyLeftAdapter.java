/*
 * Renders the left-hand category list: each ShopCategoryBean becomes one row whose name text view
 * shows the bean's select flag through the view's selected state.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.shop.ShopCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 商城分类左列表
 */
public class ShopClassifyLeftAdapter extends BaseQuickAdapter<ShopCategoryBean, BaseViewHolder> {

    public ShopClassifyLeftAdapter() {
        super(R.layout.item_shop_classify_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCategoryBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getName());
        // The highlight is read from the bean on every bind, so moving it means updating isSelect
        // on the beans and refreshing the adapter.
        textView.setSelected(item.isSelect());
    }
}
