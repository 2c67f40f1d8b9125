/*
 * Wraps a single info string, readable only.
 */
package com.base.baselib.entry.reliable;

public class ReliablePayZfbBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
