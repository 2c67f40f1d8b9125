/*
 * Runs three requests through LeglizeModel, each guarded so that nothing is sent while no view is
 * attached, and reports the results to the view. getAuth passes six caller-supplied strings to the
 * model. getAuthNote looks up data by project number, and getAuthorization uses an id together
 * with a project number. getAuth reports failures to the shared onError. The other two use their
 * own error and success hooks, so the view can handle each result on its own.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.LeglizeContract;
import com.yx.talk.model.LeglizeModel;

public class LeglizePresenter extends BasePresenter<LeglizeContract.View> implements LeglizeContract.Presenter{

    private LeglizeContract.Model model = new LeglizeModel();
    @Override
    public void getAuth(String auuid, String userId, String access, String projectBh, String timestamp, String sign) {
        if (!isViewAttached()) {
            return ;
        }
        // The six arguments reach the model unchanged and in the order received.
        model.getAuth(auuid,userId,access,projectBh,timestamp,sign)
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.onGetAuthSuccess(data);
                    }
                });
    }

    @Override
    public void getAuthNote(String projectBh) {
        if (!isViewAttached()) {
            return ;
        }
        model.getAuthNote(projectBh)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // A failed note lookup goes to its own hook rather than onError, so the
                        // view can react to it apart from a failed getAuth.
                        mView.onGetAuthNoteError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.onGetAuthNoteSuccess(data);
                    }
                });
    }

    @Override
    public void getAuthorization(String auuid, String projectBh) {
        if (!isViewAttached()) {
            return ;
        }
        model.getAuthorization(auuid,projectBh)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // As with the note lookup, this error has a dedicated view hook, so its
                        // failure is never mixed up with the other two requests.
                        mView.onGetAuthorizatioError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.onGetAuthorizatioSuccess(data);
                    }
                });
    }


}
