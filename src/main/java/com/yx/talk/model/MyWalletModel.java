package com.yx.talk.model;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.yx.talk.contract.MoneyApi;
import com.yx.talk.contract.MyWalletContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Balance, money, transfer and earnings calls. Balance and earnings come back as raw Strings.
 */
public class MyWalletModel implements MoneyApi, MyWalletContract.Model {

    @Override
    public Observable<String> getBalance(String token) {
        return YunxinService.getInstance().getBalance(token);
    }

    @Override
    public Observable<GetmoneyEntivity> getmoney(String token, String start) {
        return YunxinService.getInstance().getmoney(token,start);
    }

    @Override
    public Observable<PayTransferEntivity> paytransfer(String token, String start) {
        return YunxinService.getInstance().paytransfer(token,start);
    }

    public Observable<String> getEarn(String token) {
        return YunxinService.getInstance().getEarn(token);
    }
}
