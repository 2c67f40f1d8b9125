/*
 * Declares the contract for one published entry: the Model loads it by adverId, deletes an entry
 * by carrierId and id, or pays for one, each as an Observable. The Presenter mirrors these with
 * void methods whose results land in the View's onSuccess, delete or pay callbacks.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * 我库里的 发布
 */
public interface MyIssueBillingContract {
    interface View extends IBaseView {
        void onSuccess(MyIssueBillingitemEntivity result);
        void onGetDelectAdverSuccess(ValidateEntivity result);
        void onGetPaySuccess(ValidateEntivity result);

        void onGetDelectAdverError(ApiException apiException);
        void onGetPayError(ApiException apiException);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);
    }

    interface Model {

        Observable<MyIssueBillingitemEntivity> getadver(String adverId);
        Observable<ValidateEntivity> getDelectAdver( String carrierId,String id);
        /**
         * Parameter order is adverId, outTradeNo, userId, unlike IssueBillingContract's getPay,
         * which starts with userId.
         */
        Observable<ValidateEntivity> getPay(String adverId,String outTradeNo, String userId);

    }

    interface Presenter {

        void getadver(String adverId);
        void getDelectAdver(String carrierId,String id);
        void getPay(String adverId,String outTradeNo, String userId);
    }

}
