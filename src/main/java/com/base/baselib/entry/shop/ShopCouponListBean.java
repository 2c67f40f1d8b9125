/*
 * Pairs two lists of the same element type, goodCoupons and userCoupons; both are null until set
 * and are stored by reference, not copied.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopCouponListBean {

    private List<ShopGoodCouponBean> goodCoupons;
    private List<ShopGoodCouponBean> userCoupons;

    public List<ShopGoodCouponBean> getGoodCoupons() {
        return goodCoupons;
    }

    public List<ShopGoodCouponBean> getUserCoupons() {
        return userCoupons;
    }

    public void setGoodCoupons(List<ShopGoodCouponBean> goodCoupons) {
        this.goodCoupons = goodCoupons;
    }

    public void setUserCoupons(List<ShopGoodCouponBean> userCoupons) {
        this.userCoupons = userCoupons;
    }
}
