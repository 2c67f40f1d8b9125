/*
 * Runs removeBlack for a destId and userId through one Presenter call, a same-named Model call
 * returning an Observable reply, and View callbacks for success, error and loading.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface BlackFriendContract {
    interface Presenter {
        void removeBlack(String destId, String userId);
    }

    interface Model {
        Observable<ValidateEntivity> removeBlack(String destId, String userId);
    }

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity entivity);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
