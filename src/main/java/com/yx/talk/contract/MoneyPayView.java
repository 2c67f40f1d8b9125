package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Pay and getmoney results each get a success and error callback. The loading indicators are
 * redeclared from BaseView.
 */
public interface MoneyPayView extends BaseView {
    /**
     * Receives the orderid and mf strings along with the result.
     */
    void onPaymoneySuccess(ValidateEntivity entivity,String orderid,String mf);
    void onPaymoneyError(ApiException e);

    void ongetmoneySuccess(GetmoneyEntivity entivity);
    void ongetmoneyError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
