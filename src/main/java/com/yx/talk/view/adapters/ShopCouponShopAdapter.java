/*
 * Shows one row per shop for the coupon view and lists only the goods whose coupon selection flag
 * is set. The images of those goods go to a horizontal ShopCouponShopContentAdapter, and the
 * subtotal line counts only them.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopShopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 优惠券店铺列表
 */
public class ShopCouponShopAdapter extends BaseQuickAdapter<ShopShopBean, BaseViewHolder> {

    public ShopCouponShopAdapter() {
        super(R.layout.item_shop_coupon_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopShopBean item) {
        helper.setText(R.id.tv_coupon_shop_name, item.getStoreName());
        RecyclerView rv = helper.getView(R.id.rv_coupon_goods);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager1);
        BaseQuickAdapter adapter = new ShopCouponShopContentAdapter();
        rv.setAdapter(adapter);
        BigDecimal totalAmount = new BigDecimal(0);
        int couponAmount = 0;
        List<ShopGoodBean> list = new ArrayList<>();
        for (ShopGoodBean good : item.getGoods()) {
            // Unselected goods are left out of both the strip and the totals; a shop with nothing
            // selected shows an empty strip and 小计 ¥0.0，减¥0.
            if(good.isCouponSelect()){
                list.add(good);
                // Price and count are multiplied as BigDecimal; for example price 12.5 with count
                // 3 adds 37.5, and a coupon of 2 adds 6 to couponAmount.
                totalAmount= totalAmount.add(new BigDecimal(good.getMarketPrice()).multiply(new BigDecimal(good.getCount())));
                couponAmount+=good.getCouponAmount()*good.getCount();
            }
        }
        adapter.addData(list);
        helper.setText(R.id.tv_order_price,"小计 ¥"+(totalAmount.doubleValue()-couponAmount)+"，减¥"+couponAmount);
    }
}
