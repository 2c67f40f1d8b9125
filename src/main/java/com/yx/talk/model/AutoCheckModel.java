package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AutoCheckContract;
import com.yx.talk.contract.ModifyAuthApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AutoCheckModel implements ModifyAuthApi, AutoCheckContract.Model {
    @Override
    public Observable<ValidateEntivity> getValidateNum(String token, String phone, int type) {
        // The int type is sent as its decimal text, e.g. 3 becomes "3".
        return YunxinService.getInstance().getValidateNum(token,phone, type + "");
    }

    @Override
    public Observable<ValidateEntivity> updateAuth(String token, String openid, String account,String name,String sex,
                                                   String code,String type,String phone) {
        // The final argument is always the literal "0". Callers cannot set it.
        return YunxinService.getInstance().updateAuth(token,openid, account, name, sex, code, type, phone, "0");
    }
}
