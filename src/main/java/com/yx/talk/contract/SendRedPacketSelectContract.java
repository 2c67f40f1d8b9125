/*
 * One balance lookup: the Model yields the balance as an Observable String, and the View receives
 * it in onSuccess or a failure in onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SendRedPacketSelectContract {
    interface Model {
        Observable<String> getBalance(String userId);
    }

    interface View extends IBaseView {
        void onSuccess(String balance);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void getBalance(String userId);
    }
}
