/*
 * Declares the calls for sending a red packet to a destination: reading the balance as a raw
 * String, checking a pay password into CheckCodeOnly, and sending with type, count, content,
 * destination, amount, command and limit. The send result is an unparsed String, and each call has
 * a success and an error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SendRedGroupPSQContract {
    interface Model {
        Observable<String> getBalance(String userId);

        /**
         * The password is checked by its own call; sendRedPacket takes no password.
         */
        Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);

        /**
         * Differs from SendRedKLContract.sendRedPacket only by limit after command.
         * redPacketAmount and redPacketCount are Strings.
         */
        Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command, String limit);
    }

    interface View extends IBaseView {
        void onGetBalanceSuccess(String out);

        void onGetBalanceError(ApiException e);

        /**
         * Unlike ReflectContract.onValidatePayPwdSuccess, this callback does not get the checked
         * password back.
         */
        void onValidatePayPwdSuccess(CheckCodeOnly out);

        void onValidatePayPwdError(ApiException e);

        void onSendRedPacketSuccess(String out);

        void onSendRedPacketError(ApiException e);
    }

    interface Presenter {
        void getBalance(String userId);

        void validatePayPwd(String pwd, String userId);

        /**
         * Takes the same nine Strings in the same order as Model.sendRedPacket. redPacketCount
         * comes before redPacketContent, while redPacketAmount follows destType.
         */
        void sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command, String limit);
    }
}
