/*
 * Holds one payUrl string, readable only.
 */
package com.base.baselib.entry.shop;

public class ShopPayZfbBean {

    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }
}
