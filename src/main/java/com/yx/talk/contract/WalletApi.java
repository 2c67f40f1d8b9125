/*
 * Same three calls as RedPacketApi: the balance as a String, sending a red packet with all-String
 * fields, and validating the pay password.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;

import io.reactivex.Observable;

public interface WalletApi {
    Observable<String> getBalance(String userId);
    Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command);
    Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);
}
