/*
 * Runs the network actions of a circle feed: fetching pages of circle entries, posting comments,
 * adding and removing parise, deleting entries and setting the circle background, all through one
 * FindModel. Every method follows the same route. It returns if no view is attached, runs the
 * model's observable through RxSchedulers.ioMain and the view's bindAutoDispose, then calls a
 * success or error method on CircleCommentView. None of them shows or hides loading. Values the
 * view needs in order to place a result, such as the list position or the CommentItem, are
 * captured by the anonymous observers and handed back on success.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CircleApi3;
import com.yx.talk.contract.CircleCommentView;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.model.FindModel;

public class CirclePresenter extends BasePresenter<CircleCommentView> {
    private CircleApi3 model = new FindModel();

    public CirclePresenter() {
    }

    /**
     * feedId is captured by the anonymous observer and returned on success, so it must stay
     * effectively final.
     */
    public void deleteUserCircle(String feedId) {
        // With no view attached the delete is not sent and no callback follows.
        if (!isViewAttached()) {
            return;
        }
        // Only the feed id is sent here; no user id goes to the model.
        model.deleteUserCircle(feedId).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onDeleteUserCircleError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.onDeleteUsercircleSuccess(entivity, feedId);

            }
        });

    }

    /**
     * feedId is echoed back on success.
     */
    public void deleteCircle(String feedId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // Both delete methods echo feedId, but they call different model methods and different
        // view callbacks, so each pair must be handled on its own by the view.
        this.model.deletecircle(feedId, userId).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onDeletecircleError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.onDeletecircleSuccess(entivity, feedId);

            }
        });

    }

    public void deleteParise(String feedId, String userId, final int circlePosition) {
        if (!isViewAttached()) {
            return;
        }
        // circlePosition is not sent to the server; it is held by the observer so the view can
        // update the entry at that index.
        model.delparise(feedId, userId).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                // On failure the view gets no position, so it cannot tell from this call alone
                // which entry the error belongs to.
                view.onDelpariseError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.onDelpariseSuccess(entivity, circlePosition);


            }
        });

    }

    /**
     * pageNo is sent as a decimal string, so 2 becomes "2". pageNo and flag are echoed on both success
     * and error, unlike the other calls in this class.
     */
    public void getCircle(final int pageNo, String userId, final int flag) {
        if (!isViewAttached()) {
            return;
        }
        // pageNo and flag let the view match each answer to the request that caused it. For
        // example, getCircle(3, uid, 0) sends "3" and later calls either onGetCircleSuccess(item,
        // 3, 0) or onGetCircleError(e, 3, 0).
        model.getcircle(pageNo + "", userId).compose(RxSchedulers.<MyCircleItem>ioMain()).as(view.<MyCircleItem>bindAutoDispose()).subscribe(new ErrorObserver<MyCircleItem>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onGetCircleError(e, pageNo, flag);

            }

            @Override
            protected void onSuccess(MyCircleItem entivity) {
                view.onGetCircleSuccess(entivity, pageNo, flag);

            }
        });

    }

    /**
     * myYxId is sent after text. data and config come back only on success.
     */
    public void getComment(String userId, String replyId, String feedId, String text, final int circlePosition, final CommentItem data, final CommentConfig config, String myYxId, String friendYxId) {
        if (!isViewAttached()) {
            return;
        }
        // The model gets userId, replyId, feedId, text, myYxId and friendYxId. circlePosition,
        // data and config are not sent and travel only to the success callback.
        this.model.getconmment(userId, replyId, feedId, text, myYxId, friendYxId).compose(RxSchedulers.<DynamicCommentBean>ioMain()).as(view.<DynamicCommentBean>bindAutoDispose()).subscribe(new ErrorObserver<DynamicCommentBean>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onGetconmmentError(e);

            }

            @Override
            protected void onSuccess(DynamicCommentBean entivity) {
                view.onGetconmmentSuccess(entivity, circlePosition, data, config);

            }
        });

    }

    /**
     * myYxId and friendYxId are sent but not echoed back. circlePosition and data return only on
     * success.
     */
    public void getParise(String userId, String feedId, final int circlePosition, final FavortItem data, String myYxId, String friendYxId) {
        if (!isViewAttached()) {
            return;
        }
        // Four values go to the model in this order: userId, feedId, myYxId, friendYxId. This
        // differs from the parameter order of getParise.
        model.getparise(userId, feedId, myYxId, friendYxId).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onGetpariseError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.onGetpariseSuccess(entivity, circlePosition, data);

            }
        });
    }

    /**
     * imgUrl is echoed to the view on success only.
     */
    public void setCircleBack(String imgUrl,String userId) {
        // Without an attached view no request is made, so the background is not changed.
        if (!isViewAttached()) {
            return;
        }
        model.setcircleback(imgUrl,userId).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onSetcircleBackError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.onSetcircleBackSuccess(entivity,imgUrl);

            }
        });
    }
}
