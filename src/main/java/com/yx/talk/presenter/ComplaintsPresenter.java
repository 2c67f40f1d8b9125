/*
 * Sends a complaint report through a ComplaintsModel and forwards the server reply to the attached
 * ReportView. The single method takes seven strings and hands them to the model in the same order.
 * It subscribes an ErrorObserver whose two callbacks split the outcome: onGetReport on success and
 * onError for an ApiException.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ReportApi;
import com.yx.talk.contract.ReportView;
import com.yx.talk.model.ComplaintsModel;

public class ComplaintsPresenter extends BasePresenter<ReportView> {
    /**
     * Created with the presenter, so every report request goes through this one model instance.
     */
    private ReportApi complaintsModel = new ComplaintsModel();

    /**
     * Files a report for userId from evidence, description, reportPerId, reportGroupId, reportType
     * and content. The attached-view check runs only once, before the request is made.
     */
    public void getReport(String userId, String evidence, String description, String reportPerId, String reportGroupId, String reportType, String content) {
        if (!isViewAttached()) return;
        complaintsModel
                .getReport(userId, evidence, description, reportPerId, reportGroupId, reportType, content)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        // The ValidateEntivity reply is forwarded unchanged.
                        view.onGetReport(data);
                    }
                });
    }
}
