/*
 * Presenter for the authentication screen. Each public method checks that the view is attached and
 * asks the AuthApi model for a ValidateEntivity observable. It runs that observable through
 * RxSchedulers.applySchedulers() and routes the body or the ApiException to a matching AuthView
 * callback. auth submits enterprise and identity document values, loadAuthNote fetches a note for
 * one user, and loadAuthorization queries one user id against another. Only auth subscribes
 * without the view's lifecycle binding, which is why its two callbacks recheck isViewAttached()
 * before touching the view.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AuthApi;
import com.yx.talk.contract.AuthView;
import com.yx.talk.model.LeglizeModel;

public class AuthPresenter  extends BasePresenter<AuthView> {
    /**
     * Created once in the constructor as a LeglizeModel and shared by all three requests; it holds
     * no per-call state.
     */
    private AuthApi model;
    public AuthPresenter(){
        model = new LeglizeModel();
    }
    /**
     * The six strings reach getAuth in exactly the order received, and nothing is validated here,
     * so an empty or null value is sent as is.
     */
    public void auth( String userId ,String enterpriceName,String jurPer ,String businessLicense,
                      String idCardReverse,String idCardFront) {
        // Returning early means a detached view gets no callback of any kind, not even an error.
        if (!isViewAttached()) {
            return ;
        }
        model.getAuth( userId,enterpriceName, jurPer, businessLicense, idCardReverse, idCardFront)
                .compose( RxSchedulers.applySchedulers() )
                // Not bound through view.bindAutoDispose(): LeglizeActivity calls this from a worker
                // thread, where a lifecycle binding fails. The callbacks check the view again instead.
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        if (!isViewAttached()) return;
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        if (!isViewAttached()) return;
                        view.onGetAuthSuccess( entivity );
                    }
                } );
    }

    /**
     * Results go to the note-specific callbacks onGetAuthNoteSuccess and onGetAuthNoteError rather
     * than the shared onError used by auth.
     */
    public void loadAuthNote( String userId ) {
        if (!isViewAttached()) {
            return ;
        }
        model.getAuthNote( userId)
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onGetAuthNoteError( e );
                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        view.onGetAuthNoteSuccess( entivity );
                    }
                } );
    }

    /**
     * userId and authUserId are sent as two separate ids in this order; errors go to
     * onGetAuthorizatioError, not onError.
     */
    public void loadAuthorization( String userId ,String authUserId) {
        if (!isViewAttached()) {
            return ;
        }
        model.getAuthorization( userId, authUserId)
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onGetAuthorizatioError( e );
                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        view.onGetAuthorizatioSuccess( entivity );
                    }
                } );

    }

}
