/*
 * Assembles a confirm request for one store: a long store id and a list of goods lines, each
 * naming a sku id, a spu id and a count.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopOrderConfirmRequestBean {
    private long storeId;
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    /**
     * Each line's count starts at 0 if never set, and no setter checks it for zero or negative
     * values.
     */
    public static class GoodsBean {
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
