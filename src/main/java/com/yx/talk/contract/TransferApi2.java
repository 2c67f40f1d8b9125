package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;

import io.reactivex.Observable;

public interface TransferApi2 {
    /**
     * Returns a raw String rather than an entity, and amount and orderId also travel as Strings.
     */
    Observable<String> sendRedPacket(String userId, String amount, String type, String chatId, String remark, String password, String chatTo,
                                     String orderId);

    Observable<String> getBalance(String loginToken);

    /**
     * This version takes the login token, whereas WalletApi2.validatePayPwd takes a wallet id.
     */
    Observable<CheckCodeOnly> validatePayPwd(String loginToken, String password);

    Observable<TransfreCreateEntivity> createTransfer(String loginToken, String fromId, String toId, String orderId, String amount, String remark);


}
