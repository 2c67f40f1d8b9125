/*
 * Handles member listing, removal and field updates for a group member screen, backed by
 * GroupUsersModel through the GroupMemberApi3 interface. Each request method returns when no view
 * is attached and calls showLoading. It then subscribes to the model's observable with
 * RxSchedulers.applySchedulers() and bindAutoDispose(). In both the success and API-error branch
 * it calls hideLoading before the matching GroupMemberView2 callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupMemberApi3;
import com.yx.talk.contract.GroupMemberView2;
import com.yx.talk.model.GroupUsersModel;

public class GroupUsersPresenter extends BasePresenter<GroupMemberView2> {

    /**
     * A single model instance used by every request method in this presenter.
     */
    private GroupMemberApi3 model = new GroupUsersModel();

    /**
     * 查询群成员信息
     * @param groupId
     * @param userId
     * @param qid
     */
    public void loadGroupMembers(String groupId, String userId, String qid) {
        // Fetches members as a SearchGroupUserEntity for groupId, userId and qid, in that order,
        // and reports to ongetGroupMemberSuccess or ongetGroupMemberError.
        if (!isViewAttached())
            return;
        view.showLoading();
        // qid is passed to the model as given.
        model.getGroupMember(groupId, userId, qid)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<SearchGroupUserEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.ongetGroupMemberError(ex);
                    }

                    @Override
                    protected void onSuccess(SearchGroupUserEntity value) {
                        view.hideLoading();
                        view.ongetGroupMemberSuccess(value);
                    }
                });
    }

    /**
     * Removal takes destId first, then groupId and userId. The model receives them in the same
     * order, and the ValidateEntivity result goes to onRemoveGroupMemberSuccess.
     */
    public void removeGroupMember(String destId, String groupId, String userId) {
        if (!isViewAttached())
            return;
        view.showLoading();
        // Only destId, groupId and userId are sent.
        model.removeGroupMember(destId, groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onRemoveGroupMemberError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.hideLoading();
                        view.onRemoveGroupMemberSuccess(value);
                    }
                });
    }

    public void validateGroupMember(String userId, String memberId, String token, String groupId) {
        if (!isViewAttached())
            return;
    }

    /**
     * Sends six strings, token last, to model.updateGroupMember. Its callbacks share the names
     * onUpdateGroupMemberSuccess and onUpdateGroupMemberError with GroupTransferPresenter, but
     * they belong to the different GroupMemberView2 interface.
     */
    public void updateGroupMember(String userId, String groupId, String field, String memberValue, String userCard, String token) {
        if (!isViewAttached())
            return;
        view.showLoading();
        // The parameter order here is field, memberValue, userCard. This differs from
        // GroupTransferPresenter.updateGroupMember, which takes ope and no userCard, so keep
        // calls matched to this signature.
        model.updateGroupMember(userId, groupId, field, memberValue, userCard, token)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onUpdateGroupMemberError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.hideLoading();
                        view.onUpdateGroupMemberSuccess(value);
                    }
                });
    }

}
