package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Lists a user's authorizations and revokes one by authUserId. The listing returns an Observable
 * of LeglizeListEntivity and the revoke an Observable of ValidateEntivity; each reaches its own
 * View success callback.
 */
public interface CancelAuthContract {
    interface Presenter {
        void getAuthorizations(String userId);

        void getUnAuthorization(String userId, String authUserId);
    }

    interface Model {
        Observable<LeglizeListEntivity> getAuthorizations(String userId);

        Observable<ValidateEntivity> getUnAuthorization(String userId, String authUserId);
    }

    interface View extends IBaseView {
        void onGetAuthorizationsSuccess(LeglizeListEntivity leglizeListEntivity);

        void onGetAuthorizationsError(ApiException e);

        /**
         * The revoke has no dedicated error callback, unlike the listing; onError is the general
         * one.
         */
        void onGetUnAuthorizationSuccess(ValidateEntivity entivity);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
