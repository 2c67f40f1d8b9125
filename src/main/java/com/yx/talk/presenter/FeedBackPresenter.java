package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FeedbackApi;
import com.yx.talk.contract.FeedbackView;
import com.yx.talk.model.FeedFackListModel;

/**
 * Connects a FeedbackView with FeedFackListModel for deleting a suggestion, listing suggestions by
 * page and querying reports by page. Each method returns at once when no view is attached.
 * Otherwise it subscribes to the model's observable with RxSchedulers.applySchedulers, ties the
 * subscription to the view through bindAutoDispose, and sends ApiException failures to
 * view.onError. Results go to a method-specific success callback together with the argument from
 * the call.
 */
public class FeedBackPresenter extends BasePresenter<FeedbackView> {

    /**
     * One model per presenter, used only through the FeedbackApi interface.
     */
    private FeedbackApi feedBackModel = new FeedFackListModel();

    /**
     * 删除反馈
     * @param uid
     * @param suggestId
     */
    public void deleteSuggest(String uid,int suggestId) {

        // Without an attached view, view.bindAutoDispose below would have no view to call, so the
        // request is not sent at all.
        if (!isViewAttached())return;
        feedBackModel.delSuggest(uid,suggestId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {

                        // suggestId is captured from the call and passed back, so the view knows
                        // which entry the server result belongs to.
                        view.delSuggestSuccess(validateEntivity,suggestId);
                    }
                });
    }

    /**
     * 获取反馈列表
     * @param page
     */
    public void loadSuggestList(int page) {
        if (!isViewAttached())return;
        feedBackModel.getSuggestList(page)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<FeedBackListEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }
                    @Override
                    protected void onSuccess(FeedBackListEntivity feedBackListEntivity) {
                        // page is captured from the call and returned with the list, so the view
                        // can place the result by page number.
                        view.onGetSuggestSuccess(feedBackListEntivity,page);
                    }
                });
    }

    /**
     * 查询结果
     * @param page
     */
    public void queryReport(int page) {
        // Follows the same flow as loadSuggestList, but calls queryReport on the model and reports
        // to view.queryReportSuccess.
        if (!isViewAttached())return;
        feedBackModel.queryReport(page)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<FeedBackListEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }
                    @Override
                    protected void onSuccess(FeedBackListEntivity feedBackListEntivity) {
                        view.queryReportSuccess(feedBackListEntivity,page);
                    }
                });
    }

}
