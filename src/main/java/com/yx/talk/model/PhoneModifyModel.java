/*
 * Forwards its three methods to the matching YunxinService.getInstance() calls and returns each
 * Observable directly, holding no state between calls.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChangePhoneService;
import com.yx.talk.contract.PhoneModifyContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PhoneModifyModel implements ChangePhoneService, PhoneModifyContract.Model {


    public Observable<ValidateEntivity> getVerifyCode(String userId, String vcode){
        return YunxinService.getInstance().getVerifyCode(userId,vcode);
    }

    @Override
    public Observable<ValidateEntivity> getChangePhone(String vccode, String userId, String codeType, String mobile) {
        return YunxinService.getInstance().getChangePhone(vccode,userId,codeType,mobile);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int status) {
        // The int status becomes text through status + "", so 0 is sent as "0". NewPasswordModel
        // and SettingPayModel do the same conversion.
        return YunxinService.getInstance().getValidateNum(unMobile,type,status+"");
    }
}
