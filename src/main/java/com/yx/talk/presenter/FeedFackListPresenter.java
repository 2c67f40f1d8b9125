/*
 * Loads pages from getSuggestList and queryReport and runs delSuggest through a FeedFackListModel
 * created in the constructor, passing each result to the view. Each method returns early if no
 * view is attached. Otherwise it composes the model's observable with RxScheduler.Obs_io_main and
 * the view's bindAutoDispose, then subscribes an AbsAPICallback. All three send errors to the
 * single onError, so that call alone does not show which request failed. Each success callback
 * also receives the page or position of its request.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FeedFackListContract;
import com.yx.talk.model.FeedFackListModel;

public class FeedFackListPresenter extends BasePresenter<FeedFackListContract.View> implements FeedFackListContract.Presenter {

    private FeedFackListContract.Model mModel;

    public FeedFackListPresenter() {
        mModel = new FeedFackListModel();
    }

    @Override
    public void getSuggestList(final int page) {
        if (!isViewAttached()) return;
        mModel.getSuggestList(page)
                .compose(RxScheduler.<FeedBackListEntivity>Obs_io_main())
                .as(mView.<FeedBackListEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<FeedBackListEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(FeedBackListEntivity content) {
                        mView.onGetSuggestSuccess(content, page);
                    }
                });
    }

    @Override
    public void queryReport(int page) {
        if (!isViewAttached()) return;
        mModel.queryReport(page)
                .compose(RxScheduler.<FeedBackListEntivity>Obs_io_main())
                .as(mView.<FeedBackListEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<FeedBackListEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(FeedBackListEntivity content) {
                        mView.queryReportSuccess(content, page);
                    }
                });
    }

    @Override
    public void delSuggest(String suggestId, final int position) {
        if (!isViewAttached()) return;

        mModel.delSuggest(suggestId, position)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.<ValidateEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity content) {
                        mView.delSuggestSuccess(content, position);
                    }
                });
    }
}
