/*
 * Runs setBlock, delFriend and removeBlack against another user. Each sends the two user ids to
 * FriendDetailMrcModel, passes the stream through RxScheduler.Obs_io_main() and the view's
 * bindAutoDispose() converter, and reports back to the view. Each action has its own success
 * callback, while every failure shares one.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FriendDetailMrcContract;
import com.yx.talk.model.FriendDetailMrcModel;

public class FriendDetailMrcPresenter extends BasePresenter<FriendDetailMrcContract.View> implements FriendDetailMrcContract.Presenter {
    private FriendDetailMrcContract.Model mModel;

    public FriendDetailMrcPresenter() {
        mModel = new FriendDetailMrcModel();
    }

    @Override
    public void setBlock(String fromUserId, final String toUsreId) {
        // toUsreId is declared final but the callbacks never read it; only the model call uses it.
        if (!isViewAttached())return;
        mModel.setBlock(fromUserId,toUsreId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                // All three actions send failures to this one onError, so the view gets the
                // exception without being told which action failed.
                mView.onError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                // The distinct success callbacks are the only way the view learns which request
                // completed.
                mView.onBlockSuccess(entivity);
            }
        });

    }

    @Override
    public void delFriend(String fromUserId, String toUsreId) {
        if (!isViewAttached())return;
        mModel.delFriend(fromUserId,toUsreId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.onDelFriendSuccess(entivity);
                    }
                });
    }

    @Override
    public void removeBlack(String fromUserId, String toUsreId) {
        if (!isViewAttached())return;
        mModel.removeBlack(fromUserId,toUsreId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.onRemoveBlack(entivity);
                    }
                });
    }
}
