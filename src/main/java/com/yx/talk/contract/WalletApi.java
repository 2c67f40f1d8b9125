package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;

import io.reactivex.Observable;

/**
 * Same signatures as RedPacketApi. The view callbacks differ by the extra id.
 */
public interface WalletApi {
    Observable<String> getBalance(String userId);
    Observable<String> sendRedPacket(String num1, String remark, String amount, String num2, String num3, String s, String userId, String reciveId);
    Observable<CheckCodeOnly> validatePayPwd(String userId, String userpassmd5);
}
