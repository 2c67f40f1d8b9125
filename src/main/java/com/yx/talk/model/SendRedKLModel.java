/*
 * Implements RedPacketApi with three forwarding methods: an eight-argument sendRedPacket,
 * getBalance and validatePayPwd. Each obtains YunxinService.getInstance() per call and returns its
 * Observable as is. Apart from the interfaces it implements, its code matches SendRedPTModel line
 * for line.
 */
package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.yx.talk.contract.RedPacketApi;
import com.yx.talk.contract.SendRedKLContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendRedKLModel implements RedPacketApi, SendRedKLContract.Model {
    @Override
    public Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command) {
        // Uses the eight-argument sendRedPacket. Switching to the nine-argument form would need a
        // limit after command.
        return YunxinService.getInstance().sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command);
    }

    @Override
    public Observable<String> getBalance(String userId) {
        // The balance Observable carries raw String data, not an entity.
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId) {
        return YunxinService.getInstance().validatePayPwd(pwd,userId);
    }
}
