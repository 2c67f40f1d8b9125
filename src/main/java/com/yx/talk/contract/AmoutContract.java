package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Three calls keyed by userId and transId. Each has its own success and error callback besides the
 * shared onError.
 */
public interface AmoutContract {
    interface Presenter {
        void getmoney(String userId, String transId);

        /**
         * The payment password goes only to the model. transId and remark are handed back to
         * onPaymoneySuccess with the reply.
         */
        void paymoney(String userId, String transId, String payPassword, String remark);

        /**
         * Returns PayTransferEntivity, unlike paymoney, which yields ValidateEntivity.
         */
        void paytransfer(String userId, String transId);
    }

    interface Model {
        Observable<GetmoneyEntivity> getmoney(String userId, String transId);

        Observable<ValidateEntivity> paymoney(String userId, String transId, String payPassword, String remark);

        Observable<PayTransferEntivity> paytransfer(String userId, String transId);
    }

    interface View extends IBaseView {
        void ongetmoneySuccess(GetmoneyEntivity entivity);

        void ongetmoneyError(ApiException e);

        void onPaymoneySuccess(ValidateEntivity entivity, String transId, String remark);

        void onPaymoneyError(ApiException e);

        void onPaytransferSuccess(PayTransferEntivity entivity);

        void onPaytransferError(ApiException e);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
