/*
 * Forwards the wallet requests (balance, getmoney, paytransfer and getEarn) to the YunxinService
 * singleton, with no local state.
 */
package com.yx.talk.model;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.yx.talk.contract.MoneyApi;
import com.yx.talk.contract.MyWalletContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class MyWalletModel implements MoneyApi, MyWalletContract.Model {

    @Override
    public Observable<String> getBalance(String userId) {
        // The balance comes back as a String Observable.
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<GetmoneyEntivity> getmoney(String amount, String userId) {
        // amount is a String placed ahead of userId, and paytransfer takes the same pair.
        return YunxinService.getInstance().getmoney(amount,userId);
    }

    @Override
    public Observable<PayTransferEntivity> paytransfer(String amount, String userId) {
        return YunxinService.getInstance().paytransfer(amount,userId);
    }

    public Observable<String> getEarn(String userId) {
        // Not @Override; it returns a String Observable, like getBalance.
        return YunxinService.getInstance().getEarn(userId);
    }
}
