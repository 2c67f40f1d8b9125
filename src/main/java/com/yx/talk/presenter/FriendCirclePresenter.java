/*
 * Loads a user's friend-circle feed and its background value through a FriendCircleService model
 * and hands each result to a CircleView. Both methods follow the same steps: return without a
 * request when no view is attached, subscribe to the model's stream bound to the view with
 * bindAutoDispose, and route outcomes to a method-specific success or error callback. Neither
 * method shows a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CircleView;
import com.yx.talk.contract.FriendCircleService;
import com.yx.talk.model.FrientCircleModel;

public class FriendCirclePresenter extends BasePresenter<CircleView> {


    private FriendCircleService friendCircleModel;

    public FriendCirclePresenter() {
        friendCircleModel = new FrientCircleModel();
    }

    /**
     * userid and sinceid are passed to getfriendcircle unchanged; how sinceid selects entries is
     * left to the model.
     */
    public void loadFriendCircle(String userid, String sinceid) {
        if (!isViewAttached()) {
            return;
        }
        friendCircleModel.getfriendcircle(userid, sinceid)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<MyCircleItem>bindAutoDispose())
                .subscribe(new ErrorObserver<MyCircleItem>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        FriendCirclePresenter.this.view.onFriendcircleError(e);
                    }

                    @Override
                    protected void onSuccess(MyCircleItem myCircleItem) {
                        FriendCirclePresenter.this.view.onFriendcircleSuccess(myCircleItem);
                    }
                });
    }

    public void loadFriendCircleBack(String userid) {
        if (!isViewAttached()) {
            return;
        }
        // The result is a plain String, which is handed to onFriendCirclebackSuccess as received.
        friendCircleModel.getfriendcircleback(userid)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<String>bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        FriendCirclePresenter.this.view.onFriendCirclebackError(e);
                    }

                    @Override
                    protected void onSuccess(String circleItems) {
                        FriendCirclePresenter.this.view.onFriendCirclebackSuccess(circleItems);
                    }
                });
    }

}
