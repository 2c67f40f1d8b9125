/*
 * Handles the type-data reply for one cart good by finding the largest coupon amount and opening
 * the SKU dialog seeded with the good's current cart count. The fragment and positions kept here
 * are read again by SkuSelectListener when the user confirms a choice.
 */
package com.yx.talk.view.fragments.shop;

import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopCartGoodBean;
import com.base.baselib.http.exceptions.ApiException;
import com.lxj.xpopup.XPopup;
import com.yx.talk.view.dialogs.ShopAddCartDialog;

class SkuTypeSubscriber extends ErrorObserver<ShopCartGoodBean> {

    final ShopCartFragment fragment;
    final int shopPosition;
    final int goodPosition;

    SkuTypeSubscriber(ShopCartFragment fragment, int shopPosition, int goodPosition) {
        this.fragment = fragment;
        this.shopPosition = shopPosition;
        this.goodPosition = goodPosition;
    }

    @Override
    protected void onApiError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }

    @Override
    protected void onSuccess(ShopCartGoodBean data) {
        // A null reply opens no dialog and shows no message.
        if (data != null) {
            // couponMax stays 0 when there are no coupons; otherwise it is the largest amount,
            // e.g. amounts 5, 20 and 10 give 20.
            int couponMax = 0;
            if (data.getCoupon() != null && data.getCoupon().size() > 0) {
                couponMax = data.getCoupon().get(0).getAmount();
                for (int j = 1; j < data.getCoupon().size(); j++) {
                    if (couponMax < data.getCoupon().get(j).getAmount()) {
                        couponMax = data.getCoupon().get(j).getAmount();
                    }
                }
            }
            // The dialog and the listener get the same data, so the sku list the listener passes
            // on matches the indexes the dialog reports.
            new XPopup.Builder(fragment.getActivity())
                    .asCustom(new ShopAddCartDialog(fragment.getActivity(), data.getSku(), couponMax
                            , fragment.shopCartAdapter.getItem(shopPosition).getGoods().get(goodPosition).getCount()
                            , new SkuSelectListener(this, data))).show();
        }
    }

}
