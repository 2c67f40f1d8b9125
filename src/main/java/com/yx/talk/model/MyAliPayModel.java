/*
 * Reads and deletes the stored account by delegating to the YunxinService singleton, with no state
 * kept in the model.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AccountApi;
import com.yx.talk.contract.MyAliPayContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * The account query takes no arguments; deletion needs account and pwd.
 */
public class MyAliPayModel implements AccountApi, MyAliPayContract.Model {
    @Override
    public Observable<ValidateEntivity> getqueryAccount() {
        return YunxinService.getInstance().getqueryAccount();
    }

    @Override
    public Observable<ValidateEntivity> deleteAccount(String account, String pwd) {
        // account precedes pwd in the forwarded call.
        return YunxinService.getInstance().deleteAccount(account,pwd);
    }
}
