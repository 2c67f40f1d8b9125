/*
 * Shows one row per shop in an order, with the store name, a horizontal strip of all its goods'
 * images and a subtotal line. Totals cover every good in the shop, unlike ShopCouponShopAdapter,
 * which counts only goods whose coupon is selected.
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
 * @Description 订单子列表
 */
public class ShopCouponOrderShopAdapter extends BaseQuickAdapter<ShopShopBean, BaseViewHolder> {

    public ShopCouponOrderShopAdapter() {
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
        // The subtotal sums market price times count with BigDecimal and sums coupon amount times
        // count as an int; for example goods at 10.5 x 2 and 5 x 1 with a coupon of 1 each give 26
        // and 3, shown as 小计 ¥23.0，减¥3.
        BigDecimal totalAmount = new BigDecimal(0);
        int couponAmount = 0;
        List<ShopGoodBean> list = new ArrayList<>();
        for (ShopGoodBean good : item.getGoods()) {
            list.add(good);
            totalAmount = totalAmount.add(new BigDecimal(good.getMarketPrice()).multiply(new BigDecimal(good.getCount())));
            couponAmount += good.getCouponAmount() * good.getCount();
        }
        adapter.addData(list);
        // The BigDecimal is turned into a double before the int is subtracted, so the subtotal
        // prints in double form, such as 23.0.
        helper.setText(R.id.tv_order_price, "小计 ¥" + (totalAmount.doubleValue() - couponAmount) + "，减¥" + couponAmount);
    }
}
