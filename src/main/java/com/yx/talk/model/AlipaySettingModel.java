package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AlipaySettingContract;
import com.yx.talk.contract.PayAccountApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AlipaySettingModel implements PayAccountApi, AlipaySettingContract.Model {


    @Override
    public Observable<ValidateEntivity> bindPayAccount(String token, String account_number, String real_name,
                                                       String found_type, String password) {
        // Account details and password are passed through as plain Strings. Nothing is validated
        // or transformed here.
        return YunxinService.getInstance().bindPayAccount(token,account_number,real_name,found_type,password);
    }
}
