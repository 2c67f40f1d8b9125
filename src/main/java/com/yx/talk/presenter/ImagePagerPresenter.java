/*
 * Serves an image viewer screen: it saves an image to collections and deletes or loads praise, all
 * through an ImagePagerModel reached as CirclePraiseService. Each method returns if no view is
 * attached. It then subscribes to the model's observable through RxSchedulers.applySchedulers()
 * and the view's bindAutoDispose(), and passes results or ApiExceptions to CirclePraiseView
 * callbacks. None of the three calls shows or hides a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CirclePraiseService;
import com.yx.talk.contract.CirclePraiseView;
import com.yx.talk.model.ImagePagerModel;

public class ImagePagerPresenter extends BasePresenter<CirclePraiseView> {

    /**
     * One model instance shared by the collect and praise calls.
     */
    private CirclePraiseService model = new ImagePagerModel();

    /**
     * 收藏图片
     * @param url
     * @param addKey
     * @param currentUserId
     * @param menu
     * @param title
     * @param token
     */
    public void addCollectAction(String url, String addKey, String currentUserId, String menu, String title, String token) {
        // Sends url, addKey, currentUserId, menu, title and token unchanged to model.addcolaction.
        // Errors go to the view's generic onError, while success has its own onAddColactionSuccess
        // callback.
        if (!isViewAttached())
            return;
        model.addcolaction(url, addKey, currentUserId, menu, title, token)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.onAddColactionSuccess(value);
                    }
                });
    }

    /**
     * 删除点赞
     * @param feedId
     * @param userId
     */
    public void deletePraise(String feedId, String userId) {
        if (!isViewAttached())
            return;
        // Only feedId and userId are sent. The result and error go to dedicated callbacks.
        model.delparise(feedId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onDelpariseError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.onDelpariseSuccess(value);
                    }
                });
    }

    /**
     * Success is delivered through view.onPariseSuccer and failure through onPariseError, and no
     * loading state is touched.
     */
    public void loadPraise(String userId, String feedId, String myYxId, String friendYxId) {
        if (!isViewAttached())
            return;
        // userId, feedId, myYxId and friendYxId are all strings passed in this
        // order. A swapped argument would still compile.
        model.getparise(userId, feedId, myYxId, friendYxId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onPariseError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.onPariseSuccer(value);
                    }
                });
    }
}
