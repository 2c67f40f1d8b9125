/*
 * Declares the wallet contract: the Model fetches balance and earnings as Strings and runs two
 * amount-based calls, getmoney and paytransfer, which return their own entity types. Each
 * Presenter method mirrors one of these, and the View has a dedicated success and error callback
 * for each.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MyWalletContract {

    interface View extends IBaseView {
        void onBalanceSuccess(String result);
        void onEarnSuccess(String result);
        void ongetmoneySuccess(GetmoneyEntivity result);
        void onPaytransferSuccess(PayTransferEntivity result);

        void onBalanceError(ApiException apiException);
        void onEarnError(ApiException apiException);
        void ongetmoneyError(ApiException apiException);
        void onPaytransferError(ApiException apiException);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        /**
         * Balance and earnings come back as plain Strings rather than entities, and the View
         * callbacks receive them as Strings.
         */
        Observable<String> getBalance(String userId);
        Observable<String> getEarn(String userId);
        /**
         * Both money calls take the amount as a String before the userId.
         */
        Observable<GetmoneyEntivity> getmoney(String amount, String userId);

        Observable<PayTransferEntivity> paytransfer(String amount, String userId);

    }

    interface Presenter {

        void getBalance(String userId);
        void getEarn(String userId);
        void getmoney(String amount, String userId);

        void paytransfer(String amount, String userId);


    }

}
