/*
 * Fetches wallet history for a user from the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.WalletDetailsEntity;
import com.yx.talk.contract.MyWalletDetailsContract;
import com.yx.talk.contract.WalletHistoryApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

import java.util.List;

public class MyWalletDetailsModel implements WalletHistoryApi, MyWalletDetailsContract.Model {


    @Override
    public Observable<List<WalletDetailsEntity>> getWalletHistory(String userId) {
        // The service already returns a List of WalletDetailsEntity, so no mapping happens here.
        return YunxinService.getInstance().getWalletHistory(userId);
    }
}
