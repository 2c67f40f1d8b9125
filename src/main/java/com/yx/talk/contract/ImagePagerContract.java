/*
 * Declares the View, Model and Presenter contract for an image pager that can add or remove a
 * parise mark and add a colaction entry. Model calls return Observables of ValidateEntivity, and
 * the Presenter reports their outcomes to the View's callbacks.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ImagePagerContract {

    interface View extends IBaseView {
        void onPariseSuccer(ValidateEntivity entivity);
        void onDelpariseSuccess(ValidateEntivity entivity);
        void onAddColactionSuccess(ValidateEntivity entivity);

        void onPariseError(ApiException apiException);
        void onDelpariseError(ApiException apiException);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);
    }

    interface Model {

        Observable<ValidateEntivity> getparise(String userId, String adverId);

        Observable<ValidateEntivity> delparise(String userId, String adverId);


        Observable<ValidateEntivity> addcolaction(String userId, String type, String bizId, String title, String imageUrl, String url);
    }

    interface Presenter {

        /**
         * Names its second argument referId where the Model names it adverId; both are Strings in
         * the same position.
         */
        void getparise(String userId, String referId);

        void delparise(String userId, String referId);

        void addcolaction(String userId, String type, String bizId, String title, String imageUrl, String url);
    }
}
