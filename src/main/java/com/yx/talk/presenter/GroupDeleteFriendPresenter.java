/*
 * Removes a member from a group through a GroupMemberApi model and reports the result to a
 * GroupMemberView. The one method forwards its ids, subscribes bound to the view with
 * bindAutoDispose, and routes outcomes to onRemoveGroupMemberSuccess or onRemoveGroupMemberError.
 * No loading indicator is shown.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupMemberApi;
import com.yx.talk.contract.GroupMemberView;
import com.yx.talk.model.GroupDeleteFrientModel;

public class GroupDeleteFriendPresenter extends BasePresenter<GroupMemberView> {


    /**
     * Built once in the constructor and used for each removal request.
     */
    private GroupMemberApi groupDeleteFriendModel;

    public GroupDeleteFriendPresenter() {
        groupDeleteFriendModel = new GroupDeleteFrientModel();
    }

    /**
     * Does nothing when no view is attached. destId, groupId and userId are forwarded to the
     * model unchanged.
     */
    public void removeGroupMember(String destId, String groupId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        groupDeleteFriendModel.removeGroupMember(destId, groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    // Failures use a removal-specific callback rather than a generic onError, so
                    // the view can handle them separately.
                    @Override
                    protected void onApiError(ApiException e) {
                        GroupDeleteFriendPresenter.this.view.onRemoveGroupMemberError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        GroupDeleteFriendPresenter.this.view.onRemoveGroupMemberSuccess(validateEntivity);
                    }
                });
    }

}
