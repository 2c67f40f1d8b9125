/*
 * Lists and revokes authorizations for a user through a CancelAuthModel, showing a loading
 * indicator while each request runs. Both methods check that a view is attached and show loading.
 * They then subscribe to the model's observable after applying RxSchedulers.applySchedulers() and
 * binding it to the view's lifecycle through bindAutoDispose. Each callback hides loading before
 * it reports, so the indicator is cleared on either outcome.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.AuthorizationApi;
import com.yx.talk.contract.AuthorizationView;
import com.yx.talk.model.CancelAuthModel;

public class AuthorizationPresenter extends BasePresenter<AuthorizationView> {

    /**
     * A single model instance used by both requests, set once when the presenter is created.
     */
    private AuthorizationApi model = new CancelAuthModel();


    /**
     * Lists the authorizations of userId. Errors go to onGetAuthorizationsError, while
     * getUnAuthorization errors use the generic onError.
     */
    public void getAuthorizations(String userId) {
        // Returning early when no view is attached means no request is sent and no callback fires,
        // so a call made before attach or after detach produces no signal at all.
        if (!isViewAttached()) return;
        view.showLoading();

        model.getAuthorizations(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<LeglizeListEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onGetAuthorizationsError(e);
                    }

                    @Override
                    protected void onSuccess(LeglizeListEntivity entivity) {
                        view.hideLoading();
                        view.onGetAuthorizationsSuccess(entivity);
                    }
                });
    }

    /**
     * Revokes the authorization authUserId for userId. Note the argument order: userId
     * first, then authUserId.
     */
    public void getUnAuthorization(String userId, String authUserId) {

        if (!isViewAttached()) return;
        view.showLoading();

        // No list comes back from this call. The success callback receives a ValidateEntivity
        // rather than the LeglizeListEntivity that getAuthorizations delivers.
        model.getUnAuthorization(userId, authUserId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onGetUnAuthorizationSuccess(entivity);
                    }
                });

    }
}
