/*
 * Creates labels and attaches labels to friends through LableModel, reporting results to the
 * attached view. Both requests follow the same path: check that a view is attached, call the
 * model, compose with RxScheduler.Obs_io_main, bind through the view's bindAutoDispose, and
 * subscribe with an AbsAPICallback. Failures from either call go to the shared onError. Successes
 * go to different view hooks, so the view can tell which request finished.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.LableContract;
import com.yx.talk.model.LableModel;

public class LablePresenter extends BasePresenter<LableContract.View> implements LableContract.Presenter{

    /**
     * One model instance, created with the presenter, serves both the create and the add requests.
     */
    private LableContract.Model mModel = new LableModel();
    @Override
    public void createLable(String userId, String labelName) {

        // Without an attached view no request is made, so neither callback can reach a null mView.
        if(!isViewAttached()){
            return;
        }
        mModel.createLable(userId,labelName)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<MyLableEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(MyLableEntivity data) {
                       mView.onSuccess(data);
                    }
                });
    }

    /**
     * Mirrors createLable but sends a user account and a label instead of a user id and a label
     * name.
     */
    @Override
    public void addFriendLable(String userAccount, String label) {
        if(!isViewAttached()){
            return;
        }
        mModel.addFriendLable(userAccount,label)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<MyLableEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(MyLableEntivity data) {
                        // Calls onAddSuccess instead of onSuccess because both requests return a
                        // MyLableEntivity; the hook name is the only thing that tells the view
                        // which call succeeded.
                        mView.onAddSuccess(data);
                    }
                });
    }
}
