package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Three calls keyed by amount and userId. Each has its own success and error callback besides the
 * shared onError.
 */
public interface AmoutContract {
    interface Presenter {
        void getmoney(String amount, String userId);

        /**
         * The payment password goes only to the model. amount and destId are handed back to
         * onPaymoneySuccess with the reply.
         */
        void paymoney(String amount, String destId, String userId, String payPwd);

        /**
         * Returns PayTransferEntivity, unlike paymoney, which yields ValidateEntivity.
         */
        void paytransfer(String amount, String userId);
    }

    interface Model {
        Observable<GetmoneyEntivity> getmoney(String amount, String userId);

        Observable<ValidateEntivity> paymoney(String amount, String destId, String userId, String payPwd);

        Observable<PayTransferEntivity> paytransfer(String amount, String userId);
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
