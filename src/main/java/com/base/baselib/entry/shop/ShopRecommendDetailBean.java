/*
 * Recommendation detail laid out as a three-level tree. The outer bean holds category, text,
 * images and status plus a list of CommodityListDTO. Each CommodityListDTO holds factory and brand
 * data plus its own list of AdoptListDTO entries. Reaching an adoption means calling
 * getCommodityList, then getAdoptList on an item, and either call can return null if never set.
 * recommendNo appears at all three levels and factoryName at the lower two; the class never checks
 * that these copies agree. Setters store lists by reference, so edits to a list passed in show
 * through the getter.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopRecommendDetailBean {
    /**
     * categoryId and categoryName are set independently; nothing here looks one up from the other.
     */
    private int categoryId;
    private String categoryName;
    /**
     * Null until set; an empty list and a missing list are distinct states for callers.
     */
    private List<CommodityListDTO> commodityList;
    private String createTime;
    /**
     * A single string rather than a list; if it holds several images, splitting them is the
     * caller's job.
     */
    private String images;
    private String introduce;
    private String recommendNo;
    /**
     * Plain int code with no named values here; 0 when unset.
     */
    private int status;
    private String title;
    private String updateTime;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this bean.
     */
    public List<CommodityListDTO> getCommodityList() {
        return commodityList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getRecommendNo() {
        return recommendNo;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommodityList(List<CommodityListDTO> commodityList) {
        this.commodityList = commodityList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setRecommendNo(String recommendNo) {
        this.recommendNo = recommendNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested, so instances need no outer ShopRecommendDetailBean and are written as
     * ShopRecommendDetailBean.CommodityListDTO elsewhere.
     */
    public static class CommodityListDTO {
        private List<AdoptListDTO> adoptList;
        private String brandName;
        /**
         * A string, unlike the numeric kickbackRatio on each adoption, so any comparison between
         * expected and actual ratios needs parsing first.
         */
        private String expectRatio;
        private String factoryAddr;
        private String factoryName;
        private String factoryPhone;
        private String name;
        /**
         * Both recommendId and recommendNo are stored; nothing here links them to the outer bean's
         * recommendNo.
         */
        private int recommendId;
        private String recommendNo;
        private int status;

        /**
         * Returns the stored list itself; null if setAdoptList was never called.
         */
        public List<AdoptListDTO> getAdoptList() {
            return adoptList;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getExpectRatio() {
            return expectRatio;
        }

        public String getFactoryAddr() {
            return factoryAddr;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getFactoryPhone() {
            return factoryPhone;
        }

        public String getName() {
            return name;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public String getRecommendNo() {
            return recommendNo;
        }

        public int getStatus() {
            return status;
        }

        public void setAdoptList(List<AdoptListDTO> adoptList) {
            this.adoptList = adoptList;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setExpectRatio(String expectRatio) {
            this.expectRatio = expectRatio;
        }

        public void setFactoryAddr(String factoryAddr) {
            this.factoryAddr = factoryAddr;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public void setFactoryPhone(String factoryPhone) {
            this.factoryPhone = factoryPhone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public void setRecommendNo(String recommendNo) {
            this.recommendNo = recommendNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Nested one level deeper, so its full name is
         * ShopRecommendDetailBean.CommodityListDTO.AdoptListDTO. It is static, so it needs no
         * enclosing instance.
         */
        public static class AdoptListDTO {
            private String adoptUserName;
            private String createTime;
            /**
             * Duplicates the factoryName of the enclosing commodity; the two are set separately.
             */
            private String factoryName;
            private int id;
            /**
             * Int flag with no named values here; 0 when unset.
             */
            private int kickbackFlag;
            private double kickbackPrice;
            /**
             * Held as a float, which keeps about seven significant digits. For example, 0.15f
             * widened to double reads 0.15000000596046448, so exact comparisons against double
             * ratios such as the one on ShopRecommendComInfoBean can fail.
             */
            private float kickbackRatio;
            /**
             * marketPrice and kickbackPrice are doubles that this class never relates to
             * kickbackRatio.
             */
            private double marketPrice;
            /**
             * recommendId and recommendNo repeat values held on the enclosing commodity and the
             * outer bean; nothing enforces that they match.
             */
            private int recommendId;
            private String recommendNo;
            private int recommendUserId;
            private int status;
            private int storeId;
            private String storeName;
            /**
             * updateTime and createTime are raw strings, never parsed.
             */
            private String updateTime;
            private int userId;

            public String getAdoptUserName() {
                return adoptUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public int getId() {
                return id;
            }

            public int getKickbackFlag() {
                return kickbackFlag;
            }

            public double getKickbackPrice() {
                return kickbackPrice;
            }

            /**
             * Returns a float; assigning it to a double widens it and carries the float's rounding
             * along, as in the 0.15f example.
             */
            public float getKickbackRatio() {
                return kickbackRatio;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public int getRecommendId() {
                return recommendId;
            }

            public String getRecommendNo() {
                return recommendNo;
            }

            public int getRecommendUserId() {
                return recommendUserId;
            }

            public int getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setAdoptUserName(String adoptUserName) {
                this.adoptUserName = adoptUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKickbackFlag(int kickbackFlag) {
                this.kickbackFlag = kickbackFlag;
            }

            public void setKickbackPrice(double kickbackPrice) {
                this.kickbackPrice = kickbackPrice;
            }

            /**
             * Takes a float, so a double argument needs an explicit cast, which rounds to the
             * nearest float.
             */
            public void setKickbackRatio(float kickbackRatio) {
                this.kickbackRatio = kickbackRatio;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setRecommendId(int recommendId) {
                this.recommendId = recommendId;
            }

            public void setRecommendNo(String recommendNo) {
                this.recommendNo = recommendNo;
            }

            public void setRecommendUserId(int recommendUserId) {
                this.recommendUserId = recommendUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
