/*
 * Sends two group requests through GroupDeleteFrientModel: removing a member and setting the group
 * header image. Each is skipped when no view is attached, run through the RxScheduler transformer,
 * and bound to the view with bindAutoDispose() before its result goes to the view.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupDeleteFrientContract;
import com.yx.talk.model.GroupDeleteFrientModel;

public class GroupDeleteFrientPresenter extends BasePresenter<GroupDeleteFrientContract.View> implements GroupDeleteFrientContract.Presenter {
    private GroupDeleteFrientContract.Model mModel;
    public GroupDeleteFrientPresenter() {
        mModel=new GroupDeleteFrientModel();
    }

    @Override
    public void removeGroupMember(String userId,String myUserId, String groupUserId) {
        // Arguments reach the model in the order they arrive. A failure here has its own callback,
        // onRemoveGroupMemberError.
        if (!isViewAttached())return;
        mModel.removeGroupMember(userId,myUserId,groupUserId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onRemoveGroupMemberError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity validateEntivity) {
                mView.onRemoveGroupMemberSuccess(validateEntivity);
            }
        });

    }

    @Override
    public void setGroupHeader(String groupId, String myId, String headerUrl) {
        if (!isViewAttached())return;
        mModel.setGroupHeader(groupId,myId,headerUrl).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                // Unlike member removal, header failures go to the shared onError, so the view
                // sees the exception without a hint of which request failed.
                mView.onError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                mView.onSetGroupHeaderSuccess(entivity);
            }
        });

    }
}
