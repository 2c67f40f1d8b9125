/*
 * Binds a payment account by passing the account, real name, account type, password and version
 * straight to the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AlipaySettingContract;
import com.yx.talk.contract.PayAccountApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AlipaySettingModel implements PayAccountApi, AlipaySettingContract.Model {


    @Override
    public Observable<ValidateEntivity> bindPayAccount(String account, String realName, String accountType,
                                                       String pwd, String version) {
        // All five Strings are forwarded in declared order, with no validation or trimming here.
        return YunxinService.getInstance().bindPayAccount(account,realName,accountType,pwd,version);
    }
}
