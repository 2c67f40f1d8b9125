/*
 * Deletes a label through the model while a loading indicator is shown, then tells the attached
 * view whether the deletion worked. The list position passed in is carried through the success
 * callback unchanged, so the view receives the position it asked about together with the response.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MyLabelContract;
import com.yx.talk.model.MyLabelModel;

public class MyLabelPresenter extends BasePresenter<MyLabelContract.View> implements MyLabelContract.Presenter {

    private MyLabelContract.Model mModel;

    public MyLabelPresenter() {
        this.mModel = new MyLabelModel();
    }

    @Override
    public void deleteLable(String labelId,final int position) {
        if (!isViewAttached()) return;
        // Both callbacks below call hideLoading first, which balances this call.
        mView.showLoading();
        mModel.deleteLable(labelId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        // position is sent only to the view, never to the model.
                        mView.onSuccess(entivity,position);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onError(ex);
                    }
                });
    }
}
