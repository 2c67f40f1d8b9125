/*
 * Seven read-only strings: recommendId, recommendNo, name, title, categoryName, introduce and
 * images, with images held as a single string. Serializable lets the object pass through Java
 * serialization.
 */
package com.base.baselib.entry.shop;

public class ShopRecommendBean implements java.io.Serializable {

    private String categoryName;
    private String images;
    private String introduce;
    private String name;
    private String recommendId;
    private String recommendNo;
    private String title;

    public String getCategoryName() {
        return categoryName;
    }

    public String getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getRecommendNo() {
        return recommendNo;
    }

    public String getTitle() {
        return title;
    }
}
