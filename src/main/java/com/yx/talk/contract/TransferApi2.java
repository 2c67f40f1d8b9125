package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;

import io.reactivex.Observable;

public interface TransferApi2 {
    /**
     * Returns a raw String rather than an entity, and redPacketAmount also travels as a String.
     */
    Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount,
                                     String command);

    Observable<String> getBalance(String userId);

    Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);

    Observable<TransfreCreateEntivity> createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId);


}
