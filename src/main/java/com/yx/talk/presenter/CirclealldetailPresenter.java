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

/**
 * Presenter for the circle detail screen: removing and loading praise, deleting circles, loading
 * comments and loading a single circle item.
 */
public class CirclealldetailPresenter extends BasePresenter<DynamicCommentView> {

    private CircleApi model = new CirclealldetailModel();

    /**
     *
     * @param feedId
     * @param userId
     */
    public void deletePraise(String feedId, String userId) {
        if (!isViewAttached())
            return;
        // Loading is shown before the request and hidden on both outcomes before the view
        // callback.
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

    public void deleteCircle(String feedId, String userId) {
        if (!isViewAttached())
            return;
        // Deleting a circle shows no loading indicator.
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
     * @param currentUserId
     * @param version
     * @param start
     * @param limit
     * @param strUserCircle
     * @param categoryId
     */
    public void loadComments(String currentUserId,String version , String start, String limit, String strUserCircle, String categoryId) {
        if (!isViewAttached())
            return;
        // start and limit are strings passed straight through. No paging arithmetic or bounds
        // check is done here.
        model.getconmment(currentUserId, version, start, limit, strUserCircle, categoryId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<DynamicCommentBean>() {
                    // Comment errors go only to onConmmentError. No loading state is touched by
                    // this request.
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
     * @param currentUserId
     * @param categoryId
     * @param imageUrl
     * @param categoryType
     */
    public void loadPraise(String currentUserId, String categoryId, String imageUrl, String categoryType) {
        if (!isViewAttached())
            return;
        view.showLoading();
        // imageUrl and categoryType go to the model as received. Loading is hidden on both
        // outcomes before the view callback.
        model.getparise(currentUserId, categoryId, imageUrl, categoryType)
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
