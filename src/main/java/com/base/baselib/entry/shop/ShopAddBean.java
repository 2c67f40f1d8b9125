/*
 * Groups one shared product record (spu) with a list of per-variant records (sku) into a single
 * mutable holder. It is filled through setters and read back through getters, with no checks or
 * derived values. The nested ShopAddSpuBean carries the product-wide fields, and each
 * ShopAddSizeBean in the list carries variant-level data such as prices and stock.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopAddBean {

    /**
     * Null until setSpu is called, since nothing here creates a default instance, so callers
     * reading getSpu must handle null.
     */
    private ShopAddSpuBean spu;
    /**
     * The list reference is stored and returned as given, not copied, so changes the caller makes
     * to it after setSku show up through getSku; null until set.
     */
    private List<ShopAddSizeBean> sku;

    public List<ShopAddSizeBean> getSku() {
        return sku;
    }

    public ShopAddSpuBean getSpu() {
        return spu;
    }

    public void setSku(List<ShopAddSizeBean> sku) {
        this.sku = sku;
    }

    public void setSpu(ShopAddSpuBean spu) {
        this.spu = spu;
    }

    /**
     * Static nested class, so it can be created without an outer ShopAddBean and attached later
     * through setSpu.
     */
    public static class ShopAddSpuBean {

        /**
         * The int fields default to 0 when never set, so a real 0 cannot be told apart from an
         * unset value here.
         */
        private int brandId;
        private int categoryId;
        private int goodType;
        /**
         * images and productDetails are kept as single Strings, with no splitting or validation in
         * this class.
         */
        private String images;
        private int inventoryManner;
        private String name;
        private int priceManner;
        private String productDetails;
        private int sellingManner;
        private String title;

        public int getBrandId() {
            return brandId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getGoodType() {
            return goodType;
        }

        public String getImages() {
            return images;
        }

        public int getInventoryManner() {
            return inventoryManner;
        }

        public String getName() {
            return name;
        }

        public int getPriceManner() {
            return priceManner;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public int getSellingManner() {
            return sellingManner;
        }

        public String getTitle() {
            return title;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setInventoryManner(int inventoryManner) {
            this.inventoryManner = inventoryManner;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceManner(int priceManner) {
            this.priceManner = priceManner;
        }

        public void setProductDetails(String productDetails) {
            this.productDetails = productDetails;
        }

        public void setSellingManner(int sellingManner) {
            this.sellingManner = sellingManner;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
