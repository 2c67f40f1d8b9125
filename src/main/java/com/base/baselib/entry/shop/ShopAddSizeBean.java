/*
 * Holds the data for one product variant as plain mutable fields with paired getters and setters,
 * and is the element type of the sku list in ShopAddBean. It does no validation or arithmetic, and
 * each setter stores its argument as given.
 */
package com.base.baselib.entry.shop;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * structure. Adding, removing or retyping a field changes that id and stops earlier serialized
 * instances from being read back.
 */
public class ShopAddSizeBean implements Serializable {

    private String images;
    /**
     * inventory and warningInventory are ints defaulting to 0, and nothing here keeps inventory
     * non-negative or relates it to warningInventory.
     */
    private int inventory;
    /**
     * The four price fields are doubles that start at 0.0, and no relation between them is
     * enforced or derived here.
     */
    private double marketPrice;
    private String name;
    private double officalPrice;
    private String params;
    private double singlePrice;
    private String sku;
    private double supplyPrice;
    private String title;
    /**
     * volume and weight are floats, unlike the double prices, so a caller holding a double must
     * narrow it before calling their setters.
     */
    private float volume;
    private int warningInventory;
    private float weight;

    public String getImages() {
        return images;
    }

    public int getInventory() {
        return inventory;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public double getOfficalPrice() {
        return officalPrice;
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

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public String getTitle() {
        return title;
    }

    public float getVolume() {
        return volume;
    }

    public int getWarningInventory() {
        return warningInventory;
    }

    public float getWeight() {
        return weight;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficalPrice(double officalPrice) {
        this.officalPrice = officalPrice;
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

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setWarningInventory(int warningInventory) {
        this.warningInventory = warningInventory;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
