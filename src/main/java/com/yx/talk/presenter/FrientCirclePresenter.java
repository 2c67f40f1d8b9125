/*
 * Loads circle posts and the circle background for a user through FrientCircleModel.
 * getfriendcircle and getMyFeed each fetch a page as a MyCircleItem, and getfriendcircleback
 * fetches a String. Each passes through the RxScheduler transformer and the view's
 * bindAutoDispose() converter before its result reaches the view.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FrientCircleContract;
import com.yx.talk.model.FrientCircleModel;

public class FrientCirclePresenter extends BasePresenter<FrientCircleContract.View> implements FrientCircleContract.Presenter {
    private FrientCircleContract.Model mModel;
    public FrientCirclePresenter() {
        mModel=new FrientCircleModel();
    }

    @Override
    public void getfriendcircle(String userId, String pageNo) {
        if (!isViewAttached())return;
        // pageNo is passed on as the caller's string, with no parsing or range check here.
        mModel.getfriendcircle(userId,pageNo).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<MyCircleItem>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onFriendcircleError(e);
            }

            @Override
            protected void onSuccess(MyCircleItem myCircleItem) {
                mView.onFriendcircleSuccess(myCircleItem);
            }
        });

    }

    @Override
    public void getfriendcircleback(String userId) {
        if (!isViewAttached())return;
        mModel.getfriendcircleback(userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onFriendCirclebackError(e);
            }

            @Override
            protected void onSuccess(String s) {
                mView.onFriendCirclebackSuccess(s);
            }
        });

    }

    @Override
    public void getMyFeed(String userId, String pageNo) {
        if (!isViewAttached())return;
        // getMyFeed reports through the same onFriendcircleSuccess and onFriendcircleError as
        // getfriendcircle. If both are in flight, the callback alone does not tell the view which
        // request a result came from.
        mModel.getMyFeed(userId,pageNo).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<MyCircleItem>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onFriendcircleError(e);
                    }

                    @Override
                    protected void onSuccess(MyCircleItem myCircleItem) {
                        mView.onFriendcircleSuccess(myCircleItem);
                    }
                });
    }
}
