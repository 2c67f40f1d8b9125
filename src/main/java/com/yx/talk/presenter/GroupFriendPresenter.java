package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.GroupMemberAddView;
import com.yx.talk.contract.GroupMemberApi2;
import com.yx.talk.model.GroupFrientModel;

public class GroupFriendPresenter extends BasePresenter<GroupMemberAddView>{
    private GroupMemberApi2 model = new GroupFrientModel();

    /**
     * Adds members to a group. inviteIds is passed through as one string, and its format is set
     * by the model.
     */
    public void addGroupMember(String groupId, String inviteIds, String userId) {
        if (!isViewAttached()) return;
        model.addGroupMember(groupId,inviteIds,userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        // inviteIds and groupId are echoed from the arguments, not read from the
                        // response. Their order here is inviteIds first, the reverse of this method's
                        // parameters.
                        view.onAddGroupMemberSuccess(entivity,inviteIds,groupId );
                    }
                });

    }
}
