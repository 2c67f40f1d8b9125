/*
 * Carries one orderString, read through its getter.
 */
package com.base.baselib.entry;

public class RechargeOrderBean {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
