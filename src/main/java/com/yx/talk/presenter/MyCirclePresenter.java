/*
 * Requests a page of MyCircleItem data, saves a circle background image URL, and reads a circle
 * background as a String, each through one MycircleModel, with results reported to a CircleView2.
 * None of the three shows a loading indicator. Each returns early when no view is attached and
 * forwards the response or the ApiException to a matching view callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CircleApi2;
import com.yx.talk.contract.CircleView2;
import com.yx.talk.model.MycircleModel;

public class MyCirclePresenter extends BasePresenter<CircleView2>{
    /**
     * Shared by all three requests; the presenter sees it only as a CircleApi2.
     */
    private CircleApi2 model = new MycircleModel();

    public void getMyCircle(String pageNo, String userId) {
        if(!isViewAttached()){
            return;
        }
        // pageNo and userId pass through as strings.
        model.getmycircle(pageNo, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<MyCircleItem>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onMycircleError(e);
                    }

                    @Override
                    protected void onSuccess(MyCircleItem s) {
                        view.onMycircleSuccess(s);
                    }
                });
    }

    /**
     * imgUrl is final so the anonymous observer can capture it. It is returned only on success,
     * not on error.
     */
    public void setCircleBack(final String imgUrl, String userId) {
        if(!isViewAttached()){
            return;
        }

        model.setcircleback(imgUrl, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onCirclebackError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.onCirclebackSuccess(s, imgUrl);
                    }
                });
    }

    /**
     * userId is the only argument sent. Nothing is cached here, so each call makes a new request.
     */
    public void getFriendCircleBack(String userId) {
        if(!isViewAttached()){
            return;
        }

        // The success value is a plain String handed to the view unparsed.
        model.getfriendcircleback(userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onFriendCirclebackError(e);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        view.onFriendCirclebackSuccess(s);
                    }
                });
    }


}
