/*
 * Declares the Model, View and Presenter for a paged circle feed and its actions: setting a
 * background, deleting, and adding or removing a parise or a comment. Each Model call returns an
 * Observable, either a MyCircleItem page or a ValidateEntivity. Several Presenter methods take
 * extra UI values that the Model never receives and that come back in the View callbacks. The View
 * has no shared onError; each action has its own error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;

import io.reactivex.Observable;

public interface FindContract {

    interface Model {
        Observable<ValidateEntivity> setcircleback(String userId, String circleId);

        Observable<ValidateEntivity> deletecircle(String userId, String circleId);

        /**
         * page is a String here, whereas the Presenter's getcircle takes an int page plus
         * open_type, and the Model receives no open_type.
         */
        Observable<MyCircleItem> getcircle(String page, String userId);

        Observable<ValidateEntivity> delparise(String userId, String circleId);

        Observable<ValidateEntivity> getparise(String userId, String circleId);

        Observable<ValidateEntivity> getconmment(String userId, String circleId, String content, String replyId);

        /**
         * Unlike deletecircle, this call takes only circleId and no userId.
         */
        Observable<ValidateEntivity> deleteUserCircle(String circleId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onSetcircleBackSuccess(ValidateEntivity validateEntivity, String circle);

        void onDeletecircleSuccess(ValidateEntivity validateEntivity, String circle);

        /**
         * page and openType come back here and in onGetCircleError, so the View can tell which
         * request a result belongs to.
         */
        void onGetCircleSuccess(MyCircleItem myCircleItem, int page,int openType);

        /**
         * pos and the FavortItem are passed to the Presenter's getparise and returned here; the
         * Model's getparise sees only userId and circleId.
         */
        void onGetpariseSuccess(ValidateEntivity validateEntivity, int pos, FavortItem item);

        /**
         * pos, CommentItem and CommentConfig are passed only between the Presenter and this
         * callback; the Model's getconmment takes userId, circleId, content and replyId.
         */
        void onGetconmmentSuccess(ValidateEntivity validateEntivity, int pos, CommentItem item, CommentConfig config);

        void onDelpariseSuccess(ValidateEntivity validateEntivity, int pos);

        void onDeleteUsercircleSuccess(ValidateEntivity validateEntivity, String circle);

        void onGetCircleError(ApiException objectObj, int page,int openType);

        void onGetpariseError(ApiException exception);

        void onGetconmmentError(ApiException exception);

        void onDelpariseError(ApiException exception);

        void onDeleteUserCircleError(ApiException exception);

        void onSetcircleBackError(ApiException exception);

        void onDeletecircleError(ApiException exception);
    }

    interface Presenter {

        void setcircleback(String userId, String circleId);

        void deletecircle(String userId, String circleId);

        void getcircle(int page, String userId, int open_type);

        void getparise(String userId, String circleId, int pos, FavortItem item);

        void delparise(String userId, String circleId, int pos);

        /**
         * The first four arguments match the Model's getconmment, and the last three are the
         * values handed back to onGetconmmentSuccess.
         */
        void getconmment(String userId, String circleId, String content, String replyId, int pos, CommentItem item, CommentConfig config);

        void deleteUserCircle(String circleId);
    }
}
