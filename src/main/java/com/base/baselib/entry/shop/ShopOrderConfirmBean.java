/*
 * Groups one ShopAddressBean, addr, with a list of ShopShopBean entries, storeInfo. Both are
 * read-only and stay null unless filled reflectively.
 */
package com.base.baselib.entry.shop;

import java.util.List;

public class ShopOrderConfirmBean {

    private ShopAddressBean addr;
    private List<ShopShopBean> storeInfo;

    public ShopAddressBean getAddr() {
        return addr;
    }

    public List<ShopShopBean> getStoreInfo() {
        return storeInfo;
    }
}
