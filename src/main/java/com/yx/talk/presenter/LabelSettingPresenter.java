/*
 * Updates the label a user has set for a friend, identified by the two account strings, through
 * LabelSettingModel and passes the result back to the attached view. The request only starts while
 * a view is attached. The model's stream is composed with RxScheduler.Obs_io_main, bound through
 * the view's bindAutoDispose and ends in the view's onError or OnSuccess.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.LabelSettingContract;
import com.yx.talk.model.LabelSettingModel;

public class LabelSettingPresenter extends BasePresenter<LabelSettingContract.View> implements LabelSettingContract.Presenter{

    /**
     * One model instance is created with the presenter and serves every update request it makes.
     */
    private LabelSettingContract.Model mModel = new LabelSettingModel();

    @Override
    public void updateLable(String userAccount, String friendAccount, String label) {
        // Returning early here keeps a detached presenter from starting a request or calling a
        // null view.
        if(!isViewAttached()){
            return;
        }
        mModel.updateLable(userAccount,friendAccount,label)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.OnSuccess(data);
                    }
                });
    }


}
