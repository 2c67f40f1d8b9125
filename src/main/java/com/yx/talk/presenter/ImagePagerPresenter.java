package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CirclePraiseService;
import com.yx.talk.contract.CirclePraiseView;
import com.yx.talk.model.ImagePagerModel;

/**
 * Presenter for image pager actions: collecting an image and adding or removing a praise. None of
 * these calls shows a loading indicator.
 */
public class ImagePagerPresenter extends BasePresenter<CirclePraiseView> {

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
        if (!isViewAttached())
            return;
        // Failures go to the generic onError, while success has its own callback.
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
     * @param userId
     * @param circleId
     */
    public void deletePraise(String userId, String circleId) {
        if (!isViewAttached())
            return;
        // Only userId and circleId are sent. The result and error go to dedicated callbacks.
        model.delparise(userId, circleId)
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

    public void loadPraise(String pariseUserId, String currentUserId, String circleId, String userImage) {
        if (!isViewAttached())
            return;
        // pariseUserId, currentUserId, circleId and userImage are all strings passed in this
        // order. A swapped argument would still compile.
        model.getparise(pariseUserId, currentUserId, circleId, userImage)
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
