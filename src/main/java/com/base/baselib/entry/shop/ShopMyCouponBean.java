/*
 * Groups the coupons held for one store. The outer class carries the store id, logo and name and a
 * list of coupon entries. The nested class holds each coupon's amount, count, ids, validity dates,
 * shop name and status. Both levels are plain holders, and none of their methods groups, filters
 * by status or checks dates.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopMyCouponBean {

    private int storeId;
    private String storeLogo;
    private String storeName;
    /**
     * getCoupons returns this list itself, not a copy, and an unset list reads back as null rather
     * than empty.
     */
    private List<CouponsDTO> coupons;

    public List<CouponsDTO> getCoupons() {
        return coupons;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCoupons(List<CouponsDTO> coupons) {
        this.coupons = coupons;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public static class CouponsDTO {

        /**
         * amount and count are ints, so the amount holds whole units only, unlike the double
         * prices on the goods beans.
         */
        private int amount;
        private int count;
        private int couponId;
        private int couponTypeId;
        /**
         * The start and end dates are strings with no parsing, so deciding whether a coupon is
         * current needs conversion by the caller.
         */
        private String endDate;
        /**
         * Each coupon keeps its own shopName alongside the parent's storeName, and nothing here
         * keeps the two equal.
         */
        private String shopName;
        private String startDate;
        private int status;

        public int getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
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

        public String getShopName() {
            return shopName;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCount(int count) {
            this.count = count;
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

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
