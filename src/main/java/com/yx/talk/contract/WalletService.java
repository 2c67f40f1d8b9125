package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;

import io.reactivex.Observable;

public interface WalletService {

    /**
     * Takes pwd and userId but no token.
     */
    Observable<CheckCodeOnly> validatePayPwd( String pwd, String userId );

    /**
     *
     * @param token
     * @param touid   对方uid
     * @param paycode  支付密码
     * @param price    价格
     * @param blessing   祝福语
     * @param type     类型
     * @param groupId   群id
     * @param channel   proid
     * @return
     */
    Observable<String> sendRedPacket(String token, String touid, String paycode, String price, String blessing, String type, String groupId, String channel, String count);

    Observable<String> getBalance(String userId);

}
