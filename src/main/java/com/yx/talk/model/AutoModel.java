package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AutoContract;
import com.yx.talk.contract.LoginApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AutoModel implements LoginApi, AutoContract.Model {
    @Override
    public Observable<ValidateEntivity> authLogin(String token,String uuid, String code, String account) {
        // token, uuid, code and account are forwarded in exactly this order.
        return YunxinService.getInstance().authLogin(token,uuid,code,account);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String token,String phone,int type) {
        // The int type is sent as text, e.g. 1 becomes "1".
        return YunxinService.getInstance().getValidateNum(token,phone,type+"");
    }
}
