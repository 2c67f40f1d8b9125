/*
 * Serves the group chat screen with three requests: the member list, an AA transfer and adding an
 * item to collections. Each method checks that a view is attached, gets the observable from the
 * model, composes it with RxScheduler.Obs_io_main(), and binds it through the view's
 * bindAutoDispose(). It then sends either the result or the ApiException to a matching view
 * callback. None of the three shows a loading indicator, so any progress UI is left to the view.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ChatGroupContract;
import com.yx.talk.model.ChatGroupModel;

public class ChatGroupPresenter extends BasePresenter<ChatGroupContract.View> implements ChatGroupContract.Presenter {

    private ChatGroupContract.Model mModel = new ChatGroupModel();

    @Override
    public void getGroupMember(final long groupId, final String userId) {
        if (!isViewAttached()) {
            return;
        }
        // The numeric groupId is turned into its decimal string for the model, so 1024 becomes
        // "1024". The original long is handed back on success, so the view never has to parse the
        // string again.
        mModel.getGroupMember(groupId + "", userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<SearchGroupUserEntity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onGetGroupMemberError(e);
                    }

                    @Override
                    protected void onSuccess(SearchGroupUserEntity searchGroupUserEntity) {
                        mView.onGetGroupMemberSuccess(searchGroupUserEntity, groupId);
                    }
                });
    }

    @Override
    public void aaTrans(String counts, String destId, String destType, String msg, String totalAmount, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // counts and totalAmount stay strings and are forwarded as given; no parsing, range or
        // format check happens here, so an empty or malformed amount reaches the model unchanged.
        mModel.aaTrans(counts, destId, destType, msg, totalAmount, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<AAentivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onAaTransError(e);
                    }

                    @Override
                    protected void onSuccess(AAentivity aAentivity) {
                        mView.onAaTransSuccess(aAentivity);
                    }
                });
    }

    @Override
    public void addcolaction(String category, String fromHeadUrl, String content, String fromName, String userId, String fromId) {
        if (!isViewAttached()) {
            return;
        }
        // The six collection fields go to the model in the same order they arrive; on either
        // outcome the view receives only the entity or the exception, with none of these fields
        // handed back.
        mModel.addcolaction(category, fromHeadUrl, content, fromName, userId, fromId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onAddcolactionError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.onAddcolactionSuccess(validateEntivity);
                    }
                });
    }

}
