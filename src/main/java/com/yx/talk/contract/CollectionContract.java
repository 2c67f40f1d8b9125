package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Presenter, model and view for listing and deleting collected items.
 */
public interface CollectionContract {
    interface Presenter {
        /**
         * Listing takes a token. Failures have their own onColactionError.
         */
        void getcolaction(String userId,String token);

        /**
         * Takes deviceType and no token. Success and failure have dedicated callbacks.
         */
        void deletelaction(String userId, String deviceType);
    }

    interface Model {
        Observable<ColactionEntity> getcolaction(String userId,String token);

        Observable<ValidateEntivity> deletelaction(String userId, String deviceType);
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
