package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface WorkContract {
    interface Model {
        /**
         * page goes to the Model unchanged; type returns in onSuccess so the View knows which
         * kind of load arrived.
         */
        Observable<SmallVideoEntivity> getMyVideo(String userId, String page, int type);

    }

    interface View extends IBaseView {
        void onSuccess(SmallVideoEntivity smallVideoEntivity, int page);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        void getMyVideo(String userId, String page, int type);
    }
}
