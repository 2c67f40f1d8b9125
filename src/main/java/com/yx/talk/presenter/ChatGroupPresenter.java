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

/**
 * Presenter for a group chat screen: member lookup, AA transfer and adding to the collection. None
 * of these calls shows a loading indicator, and none sends a request when the view is detached.
 */
public class ChatGroupPresenter extends BasePresenter<ChatGroupContract.View> implements ChatGroupContract.Presenter {

    private ChatGroupContract.Model mModel = new ChatGroupModel();

    @Override
    public void getGroupMember(final long groupId, final String sign) {
        if (!isViewAttached()) {
            return;
        }
        // groupId is sent as its decimal string, so 1024L becomes "1024". The original long is
        // handed back on success, so the view never has to parse it.
        mModel.getGroupMember(groupId + "", sign)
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
    public void aaTrans(String amount, String currency, String owersImid, String imId, String secert, String sign) {
        if (!isViewAttached()) {
            return;
        }
        // All six strings are forwarded in the given order without checks. Empty or null values
        // reach the model as they are.
        mModel.aaTrans(amount, currency, owersImid, imId, secert, sign)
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
    public void addcolaction(String imId, String sign, String title, String url, String desc, String group) {
        if (!isViewAttached()) {
            return;
        }
        mModel.addcolaction(imId, sign, title, url, desc, group)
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
