/*
 * Red packet requests: the balance as a String, sending a packet whose type, count, amount and
 * target are all Strings, and checking the pay password.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;

import io.reactivex.Observable;

public interface RedPacketApi {
    Observable<String> getBalance(String userId);

    Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command);

    Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);
}
