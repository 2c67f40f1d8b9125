/*
 * Read-only address entry with id, name, mobile, region, addr and label, and it implements
 * Serializable.
 */
package com.base.baselib.entry.shop;

public class ShopAddressBean implements java.io.Serializable {

    private String addr;
    private String id;
    /**
     * isDefault is an int rather than a boolean, and this class gives its values no meaning.
     */
    private int isDefault;
    private String label;
    private String mobile;
    private String name;
    private String region;

    public String getAddr() {
        return addr;
    }

    public String getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getLabel() {
        return label;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }
}
