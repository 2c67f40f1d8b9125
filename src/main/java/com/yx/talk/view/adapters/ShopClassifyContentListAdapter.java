/*
 * Adapter for the right-hand list of a shop category detail screen; it inflates
 * item_shop_classify_right for each String item but binds no data to the rows.
 */
package com.yx.talk.view.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * @Description 商城分类详情
 */
public class ShopClassifyContentListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopClassifyContentListAdapter() {
        super(R.layout.item_shop_classify_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
