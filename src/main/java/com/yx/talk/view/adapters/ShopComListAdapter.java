/*
 * Lists recommended commodities, each row showing name, factory details and brand above a nested
 * vertical list of its adopt entries. Each bind creates a new ShopComListItemAdapter filled from
 * item.getAdoptList(), so the confirm and reject state shown in the nested list lives in those
 * AdoptListDTO objects.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselib.entry.shop.ShopRecommendDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * 推荐商品列表
 */
public class ShopComListAdapter extends BaseQuickAdapter<ShopRecommendDetailBean.CommodityListDTO, BaseViewHolder> {

    public ShopComListAdapter() {
        super(R.layout.item_shop_com_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecommendDetailBean.CommodityListDTO item) {
        helper.setText(R.id.tv_goods_title, item.getName());
        // Labels are prefixed in the text itself; by Java string concatenation a null field
        // appears as the text "null".
        helper.setText(R.id.tv_factory_name, "厂家名称:" + item.getFactoryName());
        helper.setText(R.id.tv_factory_phone, "厂家电话:" + item.getFactoryPhone());
        helper.setText(R.id.tv_factory_address, "厂家地址:" + item.getFactoryAddr());
        helper.setText(R.id.tv_factory_address, "厂家地址:" + item.getFactoryAddr());
        helper.setText(R.id.tv_brand_name, "品牌:" + item.getBrandName());

        // A fresh layout manager and adapter are attached on each bind, so a recycled row never
        // keeps the previous item's adopt entries.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<ShopRecommendDetailBean.CommodityListDTO.AdoptListDTO, BaseViewHolder> adapter = new ShopComListItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addData(item.getAdoptList());
    }
}
