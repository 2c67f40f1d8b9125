/*
 * Relays three group-administration requests from a GroupAdminView2 to a GroupTransferModel:
 * setting an admin, transferring a group and updating a member. Each method returns when no view
 * is attached, subscribes to the model's observable with RxSchedulers.applySchedulers() and the
 * view's bindAutoDispose(), and forwards the ValidateEntivity or ApiException to a matching view
 * callback. The presenter never calls showLoading itself, while setGroupAdmin and
 * updateGroupMember call hideLoading in both branches.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupAdminApi2;
import com.yx.talk.contract.GroupAdminView2;
import com.yx.talk.model.GroupTransferModel;

public class GroupTransferPresenter extends BasePresenter<GroupAdminView2> {

    /**
     * One GroupTransferModel, seen through the GroupAdminApi2 interface, serves all three methods.
     */
    private GroupAdminApi2 model = new GroupTransferModel();

    /**
     * 设置群管理员
     * @param userId
     * @param groupId
     * @param type
     * @param token
     */
    public void setGroupAdmin(String userId, String groupId, String type, String token) {
        // The four strings, including token, go to model.setGroupAdmin unchanged. Success goes to
        // onSetGroupAdminSuccess and failure to onSetGroupAdminError.
        if (!isViewAttached())
            return;
        model.setGroupAdmin(userId, groupId, type, token)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onSetGroupAdminError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.hideLoading();
                        view.onSetGroupAdminSuccess(value);
                    }
                });
    }


    /**
     * Sends groupId, userId and destId to model.transGroup in that order, so groupId comes first
     * here while setGroupAdmin takes userId first. Neither branch touches the loading indicator.
     */
    public void transferGroup(String groupId, String userId, String destId) {
        if (!isViewAttached())
            return;
        model.transGroup(groupId, userId, destId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onTransGroupError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.onTransGroupSuccess(value);
                    }
                });
    }

    public void updateGroupMember(String destId, String groupId, String ope, String type, String userId, String inviterId) {
        if (!isViewAttached())
            return;
        // Arguments reach the model in the order received. type and userId are not checked
        // here.
        model.updateGroupMember(destId, groupId, ope, type, userId, inviterId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    // In each branch hideLoading runs before the view callback, so the callback
                    // sees the indicator already dismissed.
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
