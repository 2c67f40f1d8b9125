/*
 * Declares the same balance, pay-password and red-packet calls as SendRedGroupPSQContract, minus
 * the limit argument. The send result is an unparsed String, and each call has a success and an
 * error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SendRedKLContract {
    interface Model {

        Observable<String> getBalance(String userId);

        Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);

        /**
         * Same as the group contract's sendRedPacket but without limit. command stays last.
         */
        Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command);
    }

    interface View extends IBaseView {

        void onGetBalanceSuccess(String out);

        void onGetBalanceError(ApiException e);

        /**
         * Takes only CheckCodeOnly; the password is not handed back.
         */
        void onValidatePayPwdSuccess(CheckCodeOnly out);

        void onValidatePayPwdError(ApiException e);

        /**
         * Gets count, money and type beside the result. Model.sendRedPacket returns only the
         * String, so these values must come from outside the Observable.
         */
        void onSendRedPacketSuccess(String out, String count, String money, String type);

        void onSendRedPacketError(ApiException e);
    }

    interface Presenter {
        void getBalance(String userId);

        void validatePayPwd(String pwd, String userId);

        /**
         * Takes the same eight Strings in the same order as the model, with command last, so the
         * values can pass through unchanged.
         */
        void sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command);
    }
}
