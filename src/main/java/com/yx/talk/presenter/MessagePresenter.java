/*
 * Sends pin and unpin requests for a conversation target through the model and reports each
 * outcome back to the attached view. Both methods follow the same order: check that the view is
 * attached, show loading, run the model's observable with the RxScheduler transformer and the
 * view's auto-dispose binding, then hide loading before passing on the result or the ApiException.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MessageContract;
import com.yx.talk.model.MessageModel;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    /**
     * Created once in the constructor and reused for every request.
     */
    private MessageContract.Model mModel;

    public MessagePresenter() {
        this.mModel = new MessageModel();
    }

    @Override
    public void setTop(final String destId, final String destType, String userId) {
        // Returning early also skips showLoading, so no hideLoading call is owed when no view is
        // attached.
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.setTop(destId,destType,userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        // destType and destId are echoed back from the call's arguments, not read
                        // from the response, so the view learns which target was pinned.
                        mView.onSetTopSuccess(entivity,destType,destId);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onSetTopError(ex);
                    }
                });
    }

    @Override
    public void cancleTop(String destId, String destType,String userId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.cancleTop(destId,destType,userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        // As in setTop, the identifiers come from the arguments rather than from
                        // the server reply.
                        mView.onCancleTopSuccess(entivity,destType,destId);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onCancleTopError(ex);
                    }
                });
    }
}
