/*
 * Describes one purchasable variant of a good: its prices, stock and size figures, plus two fields
 * the caller changes locally, a quantity and a selected flag. Every member is a plain get or set,
 * with no checks between fields, such as quantity against inventory.
 */
package com.base.baselib.entry.shop;

public class ShopGoodItemBean {

    /**
     * The four prices are doubles, so sums of them carry binary rounding; for example, 0.1 plus
     * 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double groupPrice;
    private int id;
    /**
     * Images and params are single strings, and nothing here splits or parses them.
     */
    private String images;
    private int inventory;
    private double joinPrice;
    private double marketPrice;
    private String params;
    private double singlePrice;
    private String sku;
    private int storeId;
    private String title;
    private int volume;
    private int weight;

    /**
     * The quantity starts at 1, not Java's default 0, so a fresh item already counts as one unit;
     * setNum stores zero, negative or above-inventory values unchanged.
     */
    private int num=1;
    /**
     * Starts false; isSelect() and setSelect() pair with it as a bean property named select.
     */
    private boolean isSelect;


    public double getGroupPrice() {
        return groupPrice;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getInventory() {
        return inventory;
    }

    public double getJoinPrice() {
        return joinPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getParams() {
        return params;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public String getSku() {
        return sku;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public int getVolume() {
        return volume;
    }

    public int getWeight() {
        return weight;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setJoinPrice(double joinPrice) {
        this.joinPrice = joinPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
