/*
 * Submits a new group description through GroupBrifeEditModel and reports the outcome to the
 * view's generic onError or onSuccess callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupBrifeEditContract;
import com.yx.talk.model.GroupBrifeEditModel;

public class GroupBrifeEditPresenter extends BasePresenter<GroupBrifeEditContract.View> implements GroupBrifeEditContract.Presenter {
    private GroupBrifeEditContract.Model mModel;
    public GroupBrifeEditPresenter() {
        mModel=new GroupBrifeEditModel();
    }

    @Override
    public void updateGroupDesc(String userId, String myUserId, String groupDesc) {
        // Returns without a request when no view is attached, since both callbacks use mView.
        if (!isViewAttached())return;
        // Arguments pass to the model in the order received: userId, myUserId, then groupDesc. The
        // stream goes through the RxScheduler transformer and the view's bindAutoDispose()
        // converter before subscription.
        mModel.updateGroupDesc(userId,myUserId,groupDesc).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity validateEntivity) {
                mView.onSuccess(validateEntivity);
            }
        });

    }
}
