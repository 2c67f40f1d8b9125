package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChangePhoneService;
import com.yx.talk.contract.PhoneModifyContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PhoneModifyModel implements ChangePhoneService, PhoneModifyContract.Model {


    /**
     * Not part of ChangePhoneService. Callers need a PhoneModifyModel reference to reach it.
     */
    public Observable<ValidateEntivity> getVerifyCode(String token, String phone){
        return YunxinService.getInstance().getVerifyCode(token,phone);
    }

    @Override
    public Observable<ValidateEntivity> getChangePhone(String p, String accesstoken, String phone, String code) {
        return YunxinService.getInstance().getChangePhone(p,accesstoken,phone,code);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String p, String countpig, int status) {
        // The int status is sent as text, so 1 becomes "1".
        return YunxinService.getInstance().getValidateNum(p,countpig,status+"");
    }
}
