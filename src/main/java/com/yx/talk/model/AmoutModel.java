package com.yx.talk.model;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AmoutContract;
import com.yx.talk.contract.MoneyPayApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AmoutModel implements MoneyPayApi, AmoutContract.Model {
    @Override
    public Observable<GetmoneyEntivity> getmoney(String token,String account) {
        return YunxinService.getInstance().getmoney(token,account);
    }

    @Override
    public Observable<ValidateEntivity> paymoney(String token,String posttime, String password,String account) {
        // posttime and password go through unchanged. No formatting is applied here.
        return YunxinService.getInstance().paymoney(token,posttime,password,account);
    }

    /**
     * This method is not part of MoneyPayApi, so callers holding only the interface type cannot
     * reach it.
     */
    public Observable<PayTransferEntivity> paytransfer(String token,String accid){
        return YunxinService.getInstance().paytransfer(token,accid);
    }
}
