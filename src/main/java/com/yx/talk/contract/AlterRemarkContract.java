/*
 * Updates a remark for destId and userId, with a phone String, through one Presenter call, its
 * same-named Model call returning an Observable reply, and View callbacks for the result.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface AlterRemarkContract {
    interface Presenter {
        /**
         * Presenter and model take the same four arguments. Success carries only
         * the reply.
         */
        void updateRemark(String destId, String userId, String remark,String phone);
    }

    interface Model {
        Observable<ValidateEntivity> updateRemark(String destId, String userId, String remark,String phone);
    }

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity entivity);

        /**
         * The only error callback this View declares.
         */
        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
