/*
 * Covers one circle post: loading it, commenting with a nick, deleting it, and getparise and
 * delparise. Each of the five Presenter calls takes userId then circleId and has a same-named
 * Model call returning an Observable, CircleItemEntity for the load and ValidateEntivity for the
 * rest. The View has a success and an error callback per call besides onError and loading toggles.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface CirclealldetailContract {
    interface Presenter {

        void getonecircle(String userId, String circleId);

        /**
         * The only call with extra arguments: the comment content and a nick.
         */
        void getconmment(String userId, String circleId, String content,String nick);

        void deletecircle(String userId, String circleId);

        void getparise(String userId, String circleId);

        void delparise(String userId, String circleId);

    }

    interface Model {
        Observable<CircleItemEntity> getonecircle(String userId, String circleId);

        Observable<ValidateEntivity> getconmment(String userId, String circleId, String content,String nick);

        Observable<ValidateEntivity> deletecircle(String userId, String circleId);

        Observable<ValidateEntivity> getparise(String userId, String circleId);

        Observable<ValidateEntivity> delparise(String userId, String circleId);
    }

    interface View extends IBaseView {
        void onOnecircleSuccess(CircleItemEntity detailEntity);

        void onOnecircleError(ApiException e);

        void onConmmentSuccess(ValidateEntivity entivity);

        void onConmmentError(ApiException e);

        /**
         * Gets the circleId next to the reply.
         */
        void onDeletecircleSuccess(ValidateEntivity entivity,String circleId);

        void onDeletecircleError(ApiException e);

        void onPariseSuccess(ValidateEntivity entivity);

        void onPariseError(ApiException e);

        void onDelPariseSuccess(ValidateEntivity entivity);

        void onDelPariseError(ApiException e);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();

    }
}
