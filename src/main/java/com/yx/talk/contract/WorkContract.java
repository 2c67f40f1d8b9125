package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface WorkContract {
    interface Model {
        /**
         * reqType goes to the Model unchanged; page returns in onSuccess so the View knows which
         * page arrived.
         */
        Observable<SmallVideoEntivity> getMyVideo(String reqType, String userId, int page);

    }

    interface View extends IBaseView {
        void onSuccess(SmallVideoEntivity smallVideoEntivity, int page);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        void getMyVideo(String reqType, String userId, int page);
    }
}
