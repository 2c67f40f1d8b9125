/*
 * Implements BalanceApi with one method that calls YunxinService.getInstance().getBalance and
 * returns its String Observable. It has no fields, so nothing is cached between calls.
 */
package com.yx.talk.model;

import com.yx.talk.contract.BalanceApi;
import com.yx.talk.contract.SendRedPacketSelectContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendRedPacketSelectModel implements BalanceApi, SendRedPacketSelectContract.Model {

    @Override
    public Observable<String> getBalance(String userId) {
        // Balance lookup only. The userId is passed on unchanged.
        return YunxinService.getInstance().getBalance(userId);
    }
}
