package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AutoContract;
import com.yx.talk.contract.LoginApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AutoModel implements LoginApi, AutoContract.Model {
    @Override
    public Observable<ValidateEntivity> authLogin(String uniqueId,String agree, String deviceModel, String deviceName) {
        // uniqueId, agree, deviceModel and deviceName are forwarded in exactly this order.
        return YunxinService.getInstance().authLogin(uniqueId,agree,deviceModel,deviceName);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String unMobile,String type,int flag) {
        // The int flag is sent as text, e.g. 1 becomes "1".
        return YunxinService.getInstance().getValidateNum(unMobile,type,flag+"");
    }
}
