/*
 * Request body for sending an order: a list of goods lines plus invoice id, remark and store id.
 * Setters store each value as given, so the goods list stays shared with the caller. Unset ints
 * read 0, and unset goods and remark read null.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopOrderSendRequestBean {

    /**
     * goods : [{"count":0,"skuId":0,"spuId":0}]
     * invoiceId : 0
     * remark :
     * storeId : 0
     */

    private List<GoodsBean> goods;
    private int invoiceId;
    private String remark;
    private int storeId;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * One goods line, identified by both skuId and spuId. count is stored as given, and any range
     * rule on it lives outside this class.
     */
    public static class GoodsBean {
        /**
         * count : 0
         * skuId : 0
         * spuId : 0
         */

        private int count;
        private int skuId;
        private int spuId;

        public int getCount() {
            return count;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }
    }
}
