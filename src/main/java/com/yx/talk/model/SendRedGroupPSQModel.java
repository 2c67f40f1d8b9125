/*
 * Supplies three wallet calls: a nine-argument sendRedPacket, a balance lookup and a pay-password
 * check. Each is forwarded to YunxinService.getInstance() and returns the service's Observable
 * unchanged. The class keeps no state, so any sequencing of these calls is up to the caller.
 */
package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.yx.talk.contract.SendRedGroupPSQContract;
import com.yx.talk.contract.WalletService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendRedGroupPSQModel implements WalletService, SendRedGroupPSQContract.Model {
    @Override
    public Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command, String limit) {
        // Uses the nine-argument sendRedPacket, whose extra last argument is limit.
        return YunxinService.getInstance().sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command, limit);
    }

    @Override
    public Observable<String> getBalance(String userId) {
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId) {
        // pwd goes through as given, with no Md5Utils step applied here.
        return YunxinService.getInstance().validatePayPwd(pwd,userId);
    }
}
