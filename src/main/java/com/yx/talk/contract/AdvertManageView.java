/*
 * Callbacks for managing the user's adverts: loading the list, deleting an advert and paying for
 * one. Each has its own success and error method, alongside the loading show and hide hooks from
 * BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface AdvertManageView extends BaseView {

    void onSuccess(MyIssueBillingitemEntivity detailsEntivity);

    void onGetDelectAdverSuccess(ValidateEntivity validateEntivity);

    void onGetPaySuccess(ValidateEntivity validateEntivity);

    void onError(ApiException e);

    void onGetDelectAdverError(ApiException e);

    void onGetPayError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();

}
