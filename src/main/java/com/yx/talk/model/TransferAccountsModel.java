/*
 * Implements TransferApi2 with four stateless forwarders to YunxinService.getInstance(): creating
 * a transfer, sending a packet, reading the balance and checking a pay password. No argument is
 * converted, and each result is the service's Observable returned directly, so errors and
 * threading are whatever that Observable carries.
 */
package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.yx.talk.contract.TransferAccountsContract;
import com.yx.talk.contract.TransferApi2;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class TransferAccountsModel implements TransferApi2, TransferAccountsContract.Model {
    @Override
    public Observable<TransfreCreateEntivity> createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId) {
        // The six strings keep their order: userId, msg, destId, amount, payPwd, groupId. The
        // result is a TransfreCreateEntivity rather than a String.
        return YunxinService.getInstance().createTransfer(userId,msg, destId, amount, payPwd, groupId);
    }

    @Override
    public Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command) {
        // Uses the same eight-argument sendRedPacket as SendRedPTModel.
        return YunxinService.getInstance().sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command);
    }



    @Override
    public Observable<String> getBalance(String userId) {
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId) {
        return YunxinService.getInstance().validatePayPwd(pwd,userId);
    }
}
