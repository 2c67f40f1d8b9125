package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Presenter, model and view for filing a report.
 */
public interface ComplaintsContract {
    interface Presenter {
        /**
         * imgList and num are passed as Strings. The result reaches onGetReport or onError.
         */
        void getReport(String userId, String type, String desc, String friendId, String imgList,String num,String token);
    }

    interface Model {
        Observable<ValidateEntivity> getReport(String userId, String type, String desc, String friendId, String imgList, String num,String token);

    }

    interface View extends IBaseView {
        void onGetReport(ValidateEntivity entivity);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
