/*
 * Declares the roles for sending a red packet: the Model, View and Presenter. Each Presenter
 * method takes the same arguments as the Model method of the same name. Its outcome comes back
 * through the View's paired success and error callbacks. Model calls produce RxJava Observables,
 * and Presenter methods return nothing.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SendRedPTContract {
    interface Model {
        Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent,
                                         String destId, String destType, String redPacketAmount, String command);
        Observable<String> getBalance(String userId);
        /**
         * The password comes before the user id here, the reverse of validatePayPwd in
         * TransferAccountsContract.
         */
        Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);
    }

    interface View extends IBaseView {
        /**
         * type is an int here, while the Model's redPacketType is a String.
         */
        void onSendRedPacketSuccess(String total_amount, String num, String owner, String remark, int type);
        void onGetBalanceSuccess(String balance);
        void onSendRedPacketError(ApiException e);
        void onGetBalanceError(ApiException e);
        void onValidatePayPwdSuccess(CheckCodeOnly validateEntivity);
        void onValidatePayPwdError(ApiException e);
        void onError(ApiException e);
        void showLoading();
        void hideLoading();

    }

    interface Presenter {
        void sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command);
        void getBalance(String userId);
        void validatePayPwd(String pwd, String userId);
    }
}
