/*
 * Sends a createLable request from the view to a CreateLableModel that the constructor builds,
 * then routes the model's result back to the view through onError or onSuccess. createLable does
 * nothing unless a view is attached.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CreateLableContract;
import com.yx.talk.model.CreateLableModel;

public class CreateLablePresenter extends BasePresenter<CreateLableContract.View> implements CreateLableContract.Presenter {
    private CreateLableContract.Model mModel;
    public CreateLablePresenter(){
        mModel=new CreateLableModel();
    }
    @Override
    public void createLable(String friendIds, String lableName) {
        // This check runs before the chain is built, because the next statements dereference
        // mView.
        if (!isViewAttached()) return;
        // friendIds and lableName go to the model unchanged.
        mModel.createLable(friendIds, lableName)
                .compose(RxScheduler.<MyLableEntivity>Obs_io_main())
                .as(mView.<MyLableEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<MyLableEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(MyLableEntivity content) {
                        mView.onSuccess(content);
                    }
                });
    }
}
