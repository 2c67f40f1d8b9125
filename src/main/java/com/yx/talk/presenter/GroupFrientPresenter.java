/*
 * Sends a request through GroupFrientModel to add invited users to a group and reports the outcome
 * to the attached view. On failure the view gets the ApiException; on success it gets the response
 * together with the original invite ids and group id. Unlike the other presenters here, it shows
 * no loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupFrientContract;
import com.yx.talk.model.GroupFrientModel;

public class GroupFrientPresenter extends BasePresenter<GroupFrientContract.View> implements GroupFrientContract.Presenter {
    private GroupFrientContract.Model mModel=new GroupFrientModel();

    @Override
    public void addGroupMember(String groupId, String inviteIds, String userId) {
        // When no view is attached, the request is never made, because the chain and both
        // callbacks dereference mView.
        if (!isViewAttached()) return;
        mModel.addGroupMember(groupId, inviteIds, userId)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.onAddGroupMemberSuccess(data,inviteIds,groupId);
                    }
                });
    }
}
