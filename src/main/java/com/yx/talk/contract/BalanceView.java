/*
 * Callbacks for the IssueBillingEntivity publish result, the balance as a String, pay-password
 * validation and the count for a distance. Each success is paired with an error method that
 * receives an ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface BalanceView extends BaseView {


    void onSuccess(IssueBillingEntivity issueBillingEntivity);

    void onGetBalanceSuccess(String myBalanceEntivity);

    void onValidatePayPwdSuccess(ValidateEntivity checkCodeOnly);

    void onGetNearNumSuccess(ValidateEntivity checkCodeOnly);

    void onError(ApiException e);

    void onGetBalanceError(ApiException e);

    void onValidatePayPwdError(ApiException e);

    void onGetNearNumError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();

}
