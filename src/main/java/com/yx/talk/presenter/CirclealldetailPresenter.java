/*
 * Drives a detail screen for one circle feed item: it loads the item, its comments and its praise,
 * and deletes praise or the item itself. Each method returns early when no view is attached. It
 * then subscribes to a CircleApi observable composed with RxSchedulers.applySchedulers() and bound
 * with the view's bindAutoDispose(), and sends the outcome to a per-operation success or error
 * callback on DynamicCommentView. deletePraise, loadCircleItem and loadPraise wrap the request in
 * showLoading and hideLoading, while deleteCircle, deleteUserCircle and loadComments show no
 * loading.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CircleApi;
import com.yx.talk.contract.DynamicCommentView;
import com.yx.talk.model.CirclealldetailModel;

public class CirclealldetailPresenter extends BasePresenter<DynamicCommentView> {

    /**
     * A single CirclealldetailModel behind the CircleApi interface, shared by all six methods.
     */
    private CircleApi model = new CirclealldetailModel();

    /**
     *
     * @param feedId
     * @param userId
     */
    public void deletePraise(String feedId, String userId) {
        if (!isViewAttached())
            return;
        // showLoading is matched by a hideLoading in both observer branches below, so the
        // indicator is cleared whether the request succeeds or ends in an API error.
        view.showLoading();
        model.delparise(feedId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onDelPariseError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.hideLoading();
                        view.onDelPariseSuccess(value);
                    }
                });
    }

    /**
     * Deletes a circle item by feedId and userId without a loading indicator. feedId is captured
     * by the anonymous observer, which Java allows because the parameter is effectively final.
     */
    public void deleteCircle(String feedId, String userId) {
        if (!isViewAttached())
            return;
        model.deletecircle(feedId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onDeletecircleError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        // The caller's feedId is handed back unchanged alongside the result.
                        view.onDeletecircleSuccess(value, feedId);
                    }
                });
    }

    /**
     * This variant of deleteCircle reports through its own DeleteUserCircle callbacks, so a view
     * handling both deletion flows must implement both callback pairs.
     */
    public void deleteUserCircle(String feedId) {
        if (!isViewAttached())
            return;
        // Only feedId is sent. No user id is passed for this deletion.
        model.deleteUserCircle(feedId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onDeleteUserCircleError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        // The caller's feedId is handed back unchanged with the result.
                        view.onDeleteUsercircleSuccess(value, feedId);
                    }
                });
    }

    /**
     * 获取评论列表
     * @param userId
     * @param replyId
     * @param feedId
     * @param text
     * @param myYxId
     * @param friendYxId
     */
    public void loadComments(String userId,String replyId , String feedId, String text, String myYxId, String friendYxId) {
        // The six strings reach model.getconmment in the order userId, replyId, feedId, text,
        // myYxId, friendYxId. Here userId comes first, while deletePraise and loadCircleItem start
        // with feedId.
        if (!isViewAttached())
            return;
        // feedId and text are strings passed straight through. No check is done here.
        model.getconmment(userId, replyId, feedId, text, myYxId, friendYxId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<DynamicCommentBean>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onConmmentError(ex);
                    }

                    @Override
                    protected void onSuccess(DynamicCommentBean value) {
                        view.onConmmentSuccess(value);
                    }
                });
    }

    /**
     * Fetches one item as a CircleItemEntity and hides the loading indicator before calling
     * onOnecircleSuccess or onOnecircleError.
     */
    public void loadCircleItem(String feedId, String userId) {
        if (!isViewAttached())
            return;
        view.showLoading();
        // The order is feedId then userId. Swapping them would still compile, since both
        // are strings.
        model.getonecircle(feedId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CircleItemEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onOnecircleError(ex);
                    }

                    @Override
                    protected void onSuccess(CircleItemEntity value) {
                        view.hideLoading();
                        view.onOnecircleSuccess(value);
                    }
                });
    }

    /**
     * 加载点赞信息
     * @param userId
     * @param feedId
     * @param myYxId
     * @param friendYxId
     */
    public void loadPraise(String userId, String feedId, String myYxId, String friendYxId) {
        // Unlike ImagePagerPresenter.loadPraise, this version shows a loading indicator and
        // reports success to onPariseSuccess rather than onPariseSuccer.
        if (!isViewAttached())
            return;
        view.showLoading();
        // myYxId and friendYxId go to the model as received. Loading is hidden on both
        // outcomes before the view callback.
        model.getparise(userId, feedId, myYxId, friendYxId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onPariseError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.hideLoading();
                        view.onPariseSuccess(value);
                    }
                });
    }

}
