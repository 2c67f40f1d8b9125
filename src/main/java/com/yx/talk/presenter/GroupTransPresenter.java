/*
 * Answers group-transfer confirmations and member-addition requests through a GroupTransModel and
 * reports the results to a GroupTransferView. Both methods return early without a view, show a
 * loading indicator, and clear it in both callbacks before calling the view. The caller's accept
 * or ope value is handed back on both paths, and the list index i or the position is handed back
 * on success only.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupTransferApi;
import com.yx.talk.contract.GroupTransferView;
import com.yx.talk.model.GroupTransModel;

import java.util.List;

public class GroupTransPresenter extends BasePresenter<GroupTransferView>{
    private GroupTransferApi model = new GroupTransModel();

    /************
     * 群转让确认
     *******************/
    public void transGroupConfirm(List<ImMessage> msgs, final int i, String userId, String accept) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();

        // Only the destId of msgs.get(i) is used, and concatenating it with "" turns it into a
        // String. For i = 2, the third message's destId is sent. An i outside 0 to size-1 throws
        // IndexOutOfBoundsException here, before any request is made.
        model.transGroupConfirm(msgs.get(i).getDestId() + "", userId, accept).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onTransGroupConfirmError(e, accept);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validate) {
                        view.hideLoading();
                        // The view receives i and accept back along with the response.
                        view.onTransGroupConfirmSuccess(validate, i, accept);
                    }
                });
    }

    /************
     * 同意或拒绝添加成员
     *******************/
    public void updateGroupMember(int position, String destId, String groupId, String ope, String type, String userId, String inviterId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();

        // position is not sent to the model and is kept only for onUpdateGroupMemberSuccess.
        // destId, groupId, ope, type, userId and inviterId go to the model in that order.
        model.updateGroupMember(destId, groupId, ope, type, userId, inviterId)
                .compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        // The error path gets only ope, not position.
                        view.onUpdateGroupMemberError(e, ope);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validate) {
                        view.hideLoading();
                        view.onUpdateGroupMemberSuccess(validate, ope, position);
                    }
                });
    }
}
