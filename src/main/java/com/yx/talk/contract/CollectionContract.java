/*
 * Lists collection entries page by page and deletes one by favoriteId. The listing returns an
 * Observable of ColactionEntity and the delete one of ValidateEntivity, and the View has a success
 * and an error callback for each plus onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface CollectionContract {
    interface Presenter {
        /**
         * Listing takes a page number. Failures have their own onColactionError.
         */
        void getcolaction(String pageNo,String userId);

        /**
         * Takes the favoriteId. Success and failure have dedicated callbacks.
         */
        void deletelaction(String favoriteId, String userId);
    }

    interface Model {
        /**
         * pageNo travels as a String, not a number.
         */
        Observable<ColactionEntity> getcolaction(String pageNo,String userId);

        Observable<ValidateEntivity> deletelaction(String favoriteId, String userId);
    }

    interface View extends IBaseView {
        void onColactionSuccess(ColactionEntity entivity);

        void onError(ApiException e);

        void onColactionError(ApiException e);

        void onDeletelactionSuccess(ValidateEntivity entivity);

        void onDeletelactionError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
