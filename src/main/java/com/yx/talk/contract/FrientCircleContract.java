/*
 * Declares the Model, View and Presenter for loading a friend circle feed page, its background,
 * and the user's own feed. Pages are passed as Strings, and feed results arrive as MyCircleItem.
 * The background is emitted as a plain String and handed to onFriendCirclebackSuccess.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface FrientCircleContract {

    interface Model {
        Observable<MyCircleItem> getfriendcircle(String userId, String page);

        Observable<String> getfriendcircleback(String userId);

        /**
         * getMyFeed returns the same MyCircleItem type as getfriendcircle, and the View has no
         * callback named for it.
         */
        Observable<MyCircleItem> getMyFeed(String userId, String page);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onFriendcircleSuccess(MyCircleItem circleItems);

        void onFriendCirclebackError(ApiException apiException);

        void onFriendCirclebackSuccess(String back);

        /**
         * The feed and the background each have a dedicated error callback besides the shared
         * onError.
         */
        void onFriendcircleError(ApiException exception);
    }

    interface Presenter {

        void getfriendcircle(String userId, String page);

        void getfriendcircleback(String userId);

        void getMyFeed(String userId, String page);
    }
}
