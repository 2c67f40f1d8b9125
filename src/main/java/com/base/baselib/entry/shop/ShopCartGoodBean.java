/*
 * Aggregates what is shown for one product into a single holder: the product record (SpuDTO), its
 * store (StoreDTO), a recommending user (RecommendUserDTO), a collect flag, and lists of comments,
 * coupons and variant items. Each part is set and read on its own through plain accessors, with no
 * cross-checks, so a spu can be present while store is null or sku is empty. The three nested
 * types are static and carry only their own fields. Lists are stored by reference, so whoever
 * built them shares them with this object.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopCartGoodBean {

    /**
     * Every object field starts null until its setter runs, so a consumer reading recommendUser,
     * spu or store must handle null.
     */
    private RecommendUserDTO recommendUser;
    private SpuDTO spu;
    private StoreDTO store;
    /**
     * The accessors are isCollect and setCollect, so JavaBeans conventions name this property
     * collect while the field keeps the is prefix. A tool that maps by field name and one that
     * maps by accessor will expect different keys.
     */
    private boolean isCollect;
    /**
     * The comment, coupon and sku lists reuse ShopGoodCommentBean, ShopGoodCouponBean and
     * ShopGoodItemBean, so a change to those types also changes the shape of this one.
     */
    private List<ShopGoodCommentBean> comment;
    private List<ShopGoodCouponBean> coupon;
    private List<ShopGoodItemBean> sku;

    public List<ShopGoodCommentBean> getComment() {
        return comment;
    }

    public List<ShopGoodCouponBean> getCoupon() {
        return coupon;
    }

    public RecommendUserDTO getRecommendUser() {
        return recommendUser;
    }

    public List<ShopGoodItemBean> getSku() {
        return sku;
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
     * The parameter is named collect and the field isCollect, so the plain assignment reaches the
     * field without a this qualifier.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setComment(List<ShopGoodCommentBean> comment) {
        this.comment = comment;
    }

    public void setCoupon(List<ShopGoodCouponBean> coupon) {
        this.coupon = coupon;
    }

    public void setRecommendUser(RecommendUserDTO recommendUser) {
        this.recommendUser = recommendUser;
    }

    public void setSku(List<ShopGoodItemBean> sku) {
        this.sku = sku;
    }

    public void setSpu(SpuDTO spu) {
        this.spu = spu;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    /**
     * Holds only the recommending user's id, name and head image URL; recommendUserId defaults to
     * 0 when unset.
     */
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
     * id is a long while customerId is an int, so a store id may exceed int range but a customer
     * id set here cannot.
     */
    public static class StoreDTO {

        private int customerId;
        private long id;
        private String logo;
        private String name;
        /**
         * score is a float starting at 0.0, so a store whose score was never set looks the same as
         * one scored 0.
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

    /**
     * spuId is an int, the same type as the spuId fields in ShopGoodBean and ShopGoodCommentBean,
     * so values pass between them without conversion.
     */
    public static class SpuDTO {

        private String images;
        private String introduce;
        private String productDetails;
        /**
         * productNames is a list of plain Strings, stored by reference and null until set.
         */
        private List<String> productNames;
        private int spuId;
        private String title;

        public String getImages() {
            return images;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public List<String> getProductNames() {
            return productNames;
        }

        public int getSpuId() {
            return spuId;
        }

        public String getTitle() {
            return title;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setProductDetails(String productDetails) {
            this.productDetails = productDetails;
        }

        public void setProductNames(List<String> productNames) {
            this.productNames = productNames;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
