/*
 * Declares a balance lookup and a transfer of money to toId with a remark. getBalance yields a raw
 * String rather than a parsed entity, while paymoney yields ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface PayContract {
    interface Model {
        public Observable<String> getBalance(String user);
        public Observable<ValidateEntivity> paymoney(String user,String  toId,String money,String remark);

    }

    interface View extends IBaseView {
        /**
         * Gets two Strings beyond the model result, time and one named validateEntivity.
         * Model.paymoney does not supply either of them.
         */
        public void onPaymoneySuccess(ValidateEntivity outPut,String time,String validateEntivity);
        public void onPaymoneyError(ApiException e);
        public void onGetBalanceError(ApiException e);
        public void onGetBalanceSuccess(String outPut);
    }

    interface   Presenter {
        public void paymoney(String user,String  toId,String money,String remark);
        public void getBalance(String user);

    }
}
