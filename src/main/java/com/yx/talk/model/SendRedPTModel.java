/*
 * Implements WalletApi and SendRedPTContract.Model with three stateless forwarders to
 * YunxinService.getInstance(): sending a packet, reading the balance and checking a pay password.
 * Every argument keeps its position and type, and every result is the service's Observable
 * returned directly.
 */
package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.yx.talk.contract.SendRedPTContract;
import com.yx.talk.contract.WalletApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendRedPTModel implements WalletApi, SendRedPTContract.Model {
    @Override
    public Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command) {
        // Makes the same eight-argument service call as SendRedKLModel.
        return YunxinService.getInstance().sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command);
    }

    @Override
    public Observable<String> getBalance(String userId) {
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId) {
        // Returns CheckCodeOnly, the same type SendRedKLModel and ReflectModel use for this check.
        return YunxinService.getInstance().validatePayPwd(pwd,userId);
    }
}
