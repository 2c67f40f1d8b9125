/*
 * Declares the contract for submitting an entry with title, image, link, location and a time
 * window, plus balance, near-count and payment calls, all exposed by the Model as Observables. The
 * Presenter mirrors each with a void method. The View has dedicated success and error pairs for
 * balance, near count and pay-password validation, while submission success arrives in onSuccess
 * with an IssueBillingEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface IssueBillingContract {
    interface View extends IBaseView {
        void onSuccess(IssueBillingEntivity result);
        void onGetBalanceSuccess(String result);
        void onGetNearNumSuccess(ValidateEntivity result);
        void onValidatePayPwdSuccess(ValidateEntivity result);

        void onGetBalanceError(ApiException apiException);
        void onGetNearNumError(ApiException apiException);
        void onValidatePayPwdError(ApiException apiException);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        /**
         * Coordinates are doubles and location_radius is an int here, while getNearNum takes the
         * radius as a String, so a caller using the same radius for both must convert it.
         */
        Observable<IssueBillingEntivity> getAdver(String userId, String title, String imageUrl, String href,
                                                  double longitude, double latitude, String effectTime, String cancelTime, String location_type, int location_radius, String outTradeNo);

        /**
         * Unlike the other calls, the balance arrives as a raw String rather than an entity, and
         * onGetBalanceSuccess takes that String directly.
         */
        Observable<String> getBalance(String userId);
        Observable<ValidateEntivity> getNearNum(String userId, String location_radius);
        Observable<ValidateEntivity> getPay(String userId, String amount, String outTradeNo);

    }

    interface Presenter {

        void getAdver(String userId, String title, String imageUrl, String href,
                      double longitude, double latitude, String effectTime, String cancelTime, String location_type, int location_radius, String outTradeNo);

        void getBalance(String userId);
        void getNearNum(String userId, String location_radius);
        void  getPay(String userId, String amount, String outTradeNo);
    }

}
