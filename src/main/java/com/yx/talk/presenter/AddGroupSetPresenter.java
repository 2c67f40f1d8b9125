/*
 * Sends a group's join settings (answer, question, status, fee) through AddGroupSetModel and
 * reports the outcome to a ValidateView, with a loading indicator shown around the request.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupJoinApi;
import com.yx.talk.contract.ValidateView;
import com.yx.talk.model.AddGroupSetModel;

public class AddGroupSetPresenter extends BasePresenter<ValidateView> {
    private GroupJoinApi model = new AddGroupSetModel();

    public AddGroupSetPresenter() {
    }

    /**
     * status is final so, on success, the view receives the status it asked for. Loading is
     * hidden before either result reaches the view.
     */
    public void updateJoinStatus(String answer, String groupId, String question, final String status, String userId, String fee) {
        // Without an attached view the update is not sent at all, so callers get neither a success
        // nor an error callback.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // All six arguments go to the model in the order given, and fee stays a string, as does
        // status.
        model.updateJoinstatus(answer,groupId,question,status,userId,fee).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.hideLoading();
                // Only the exception is passed on failure, so the view cannot read the requested
                // status from this callback.
                view.onError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.hideLoading();
                view.onSuccess(entivity,status);

            }
        });

    }
}
