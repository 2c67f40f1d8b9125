/*
 * Passes the SKU dialog's choice back to the cart: the chosen SKU index and count go to
 * changeShopCart, together with the positions held by the subscriber.
 */
package com.yx.talk.view.fragments.shop;

import com.base.baselib.entry.shop.ShopCartGoodBean;
import com.yx.talk.view.dialogs.ShopAddCartDialog;

class SkuSelectListener implements ShopAddCartDialog.AddCartClickCallback {

    final SkuTypeSubscriber subscriber;
    final ShopCartGoodBean goodBean;

    SkuSelectListener(SkuTypeSubscriber subscriber, ShopCartGoodBean goodBean) {
        this.subscriber = subscriber;
        this.goodBean = goodBean;
    }

    @Override
    public void onAddToCart(int skuIndex, int goodCount) {
        // goodBean.getSku() is the list the dialog was built from, so skuIndex indexes it.
        subscriber.fragment.changeShopCart(subscriber.shopPosition, subscriber.goodPosition, skuIndex, goodBean.getSku(), goodCount);
    }
}
