/*
 * Read-only id, name and price. The price is a double and defaults to 0.0 when never set.
 */
package com.base.baselib.entry.reliable;

public class ReliableServiceBean {

    private String id;
    private String name;
    private double price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
