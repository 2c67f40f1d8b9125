/*
 * Forwards four password and verification requests to YunxinService.getInstance(), returning each
 * Observable unchanged and holding no state. Only getValidateNum converts a value, turning its int
 * status into text.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PwdApi;
import com.yx.talk.contract.SettingPayContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SettingPayModel implements PwdApi, SettingPayContract.Model {
    @Override
    public Observable<ValidateEntivity> setPayPwd(String pwd, String userId, String loginPwd) {
        // pwd, userId and loginPwd pass through in this order.
        return YunxinService.getInstance().setPayPwd(pwd,userId,loginPwd);
    }

    @Override
    public Observable<ValidateEntivity> setModifyPwd(String oldPwd, String newPwd) {
        // oldPwd and newPwd go to setModifyPwd as given. NewPasswordModel.modifyPwd instead hashes
        // both with Md5Utils and calls a different service method, modifyPwd.
        return YunxinService.getInstance().setModifyPwd(oldPwd,newPwd);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int status) {
        return YunxinService.getInstance().getValidateNum(unMobile,type,status+"");
    }

    public Observable<ValidateEntivity> getNotifyverfication(String phone) {
        return YunxinService.getInstance().getNotifyverfication(phone);

    }
}
