/*
 * Holds the full detail of one shop good. Its parts are a recommending user, the product (spu),
 * the selling store, a collect flag, and lists of coupons, comments and sku items. The outer class
 * only stores and returns these parts, and the three nested static classes hold the fields of the
 * user, product and store parts. No accessor copies, validates or defaults anything, so an object
 * or list that was never set reads back as null and a number as 0.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopGoodDetailBean {

    /**
     * Each nested part is a separate object reference, so a chained read such as
     * getSpu().getTitle() needs that part to have been set first, or it hits a null.
     */
    private RecommendUserDTO recommendUser;
    private SpuDTO spu;
    private StoreDTO store;
    /**
     * The field is named isCollect, but its accessors are isCollect() and setCollect(boolean), the
     * bean-style pair for a boolean property called collect; it starts false.
     */
    private boolean isCollect;
    private List<ShopGoodCouponBean> coupon;
    private List<ShopGoodCommentBean> comment;
    /**
     * Each sku entry is a ShopGoodItemBean, which carries per-item prices, inventory and a
     * selection count that starts at 1.
     */
    private List<ShopGoodItemBean> sku;

    public RecommendUserDTO getRecommendUser() {
        return recommendUser;
    }

    public SpuDTO getSpu() {
        return spu;
    }

    public StoreDTO getStore() {
        return store;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean; the same holds for getComment and getSku.
     */
    public List<ShopGoodCouponBean> getCoupon() {
        return coupon;
    }

    public List<ShopGoodCommentBean> getComment() {
        return comment;
    }

    public List<ShopGoodItemBean> getSku() {
        return sku;
    }

    public void setRecommendUser(RecommendUserDTO recommendUser) {
        this.recommendUser = recommendUser;
    }

    public void setSpu(SpuDTO spu) {
        this.spu = spu;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCoupon(List<ShopGoodCouponBean> coupon) {
        this.coupon = coupon;
    }

    public void setComment(List<ShopGoodCommentBean> comment) {
        this.comment = comment;
    }

    public void setSku(List<ShopGoodItemBean> sku) {
        this.sku = sku;
    }

    public static class RecommendUserDTO {

        private String recommendUserHeadUrl;
        private int recommendUserId;
        private String recommendUserName;

        public String getRecommendUserHeadUrl() {
            return recommendUserHeadUrl;
        }

        public int getRecommendUserId() {
            return recommendUserId;
        }

        public String getRecommendUserName() {
            return recommendUserName;
        }

        public void setRecommendUserHeadUrl(String recommendUserHeadUrl) {
            this.recommendUserHeadUrl = recommendUserHeadUrl;
        }

        public void setRecommendUserId(int recommendUserId) {
            this.recommendUserId = recommendUserId;
        }

        public void setRecommendUserName(String recommendUserName) {
            this.recommendUserName = recommendUserName;
        }
    }

    /**
     * Product part: images, productDetails and productNames are separate lists of strings, and
     * nothing here ties their positions to each other; introduce and title are free text.
     */
    public static class SpuDTO {

        private String introduce;
        private int spuId;
        private String title;
        private List<String> images;
        private List<String> productDetails;
        private List<String> productNames;

        public String getIntroduce() {
            return introduce;
        }

        public int getSpuId() {
            return spuId;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getProductDetails() {
            return productDetails;
        }

        public List<String> getProductNames() {
            return productNames;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setProductDetails(List<String> productDetails) {
            this.productDetails = productDetails;
        }

        public void setProductNames(List<String> productNames) {
            this.productNames = productNames;
        }
    }

    public static class StoreDTO {

        private int customerId;
        /**
         * The store id is a long while customerId is an int, so code that needs the store id as an
         * int must narrow it with an explicit cast.
         */
        private long id;
        private String logo;
        private String name;
        /**
         * Score is a float, so a value such as 4.8 is held only approximately.
         */
        private float score;
        private String storeNo;

        public int getCustomerId() {
            return customerId;
        }

        public long getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }
    }
}
