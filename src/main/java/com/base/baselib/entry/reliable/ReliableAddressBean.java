/*
 * Read-only address entry with id, name, phone and address strings. It is Serializable, so it can
 * pass through Java serialization whole.
 */
package com.base.baselib.entry.reliable;

public class ReliableAddressBean implements java.io.Serializable {

    private String address;
    private String id;
    private String name;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
