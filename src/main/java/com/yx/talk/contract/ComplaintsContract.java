/*
 * Files a report from a user, with evidence, a description, reportPerId, reportGroupId, a type and
 * content, through one Presenter call whose same-named Model call returns an Observable of
 * ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ComplaintsContract {
    interface Presenter {
        /**
         * reportGroupId and reportType are passed as Strings. The result reaches onGetReport or onError.
         */
        void getReport(String userId, String evidence, String description, String reportPerId, String reportGroupId,String reportType,String content);
    }

    interface Model {
        /**
         * Takes the seven Strings in the same order as the Presenter call.
         */
        Observable<ValidateEntivity> getReport(String userId, String evidence, String description, String reportPerId, String reportGroupId, String reportType,String content);

    }

    interface View extends IBaseView {
        void onGetReport(ValidateEntivity entivity);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
