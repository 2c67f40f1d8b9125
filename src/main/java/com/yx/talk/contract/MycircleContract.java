/*
 * Declares the contract for two circle feeds and a circleback value that can be read and set.
 * getmycircle and getfriendcircle return MyCircleItem, getfriendcircleback returns a String, and
 * setcircleback returns a ValidateEntivity, all as Observables. The View has a success and error
 * pair for each of the four requests.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MycircleContract {

    interface View extends IBaseView {
        void onMycircleSuccess(MyCircleItem entivity);

        void onMycircleError(ApiException apiException);

        void onFriendcircleSuccess(MyCircleItem entivity);

        void onFriendcircleError(ApiException apiException);

        void onFriendCirclebackSuccess(String back);

        void onFriendCirclebackError(ApiException apiException);

        /**
         * Takes a String back besides the result, which setcircleback's Observable does not
         * return, so the presenter must supply it.
         */
        void onCirclebackSuccess(ValidateEntivity entivity, String back);

        void onCirclebackError(ApiException apiException);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<MyCircleItem> getmycircle(String key, String val);

        Observable<MyCircleItem> getfriendcircle(String key, String val);

        /**
         * The only call here that takes a single argument; it yields a raw String that
         * onFriendCirclebackSuccess receives directly.
         */
        Observable<String> getfriendcircleback(String val);

        Observable<ValidateEntivity> setcircleback(String key, String val);

    }

    interface Presenter {

        void getmycircle(String key, String val);

        void getfriendcircle(String key, String val);

        void getfriendcircleback(String val);

        void setcircleback(String key, String val);

    }

}
