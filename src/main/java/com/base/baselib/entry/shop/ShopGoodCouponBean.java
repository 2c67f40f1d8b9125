/*
 * Holds one coupon's id, type id, amount and validity dates. It is the element type of both lists
 * in ShopCouponListBean and of the coupon list in ShopCartGoodBean.
 */
package com.base.baselib.entry.shop;

public class ShopGoodCouponBean {

    private int amount;
    private int couponId;
    private int couponTypeId;
    /**
     * startDate and endDate are raw Strings, so checking whether a coupon is currently valid
     * requires parsing them outside this class.
     */
    private String endDate;
    private String startDate;

    public int getAmount() {
        return amount;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
