/*
 * Forwards each of its five methods to the matching YunxinService.getInstance() call and returns
 * that Observable with no fields or shared state. Only modifyPwd and getValidateNum alter a value
 * before the call.
 */
package com.yx.talk.model;

import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.contract.PasswordApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class NewPasswordModel implements PasswordApi{
    @Override
    public Observable<UpdateProfileEntivity> findPwd(String mobile, String pwd, String realName,
                                                     String codeType, String validateNum, String bizSeq, String idCardAuthData) {
        // All seven strings pass through unhashed and in the declared order. Unlike modifyPwd, pwd
        // is not run through Md5Utils here.
        return YunxinService.getInstance().findPwd(mobile,pwd,realName,codeType,validateNum,bizSeq,idCardAuthData);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int status) {
        // status + "" turns the int into its decimal text, so status 2 is sent as "2" and -1 as
        // "-1".
        return YunxinService.getInstance().getValidateNum(unMobile,type,status+"");
    }

    @Override
    public Observable<ValidateEntivity> setPayPwd(String pwd, String userId, String loginPwd) {
        // The three strings go through as given, with no Md5Utils step.
        return YunxinService.getInstance().setPayPwd(pwd,userId,loginPwd);
    }

    @Override
    public Observable<ValidateEntivity> modifyPwd(String oldPwd, String newPwd) {
        // Both oldPwd and newPwd go through Md5Utils.md5 here, so callers pass raw values.
        // Applying it beforehand would hash them twice.
        return YunxinService.getInstance().modifyPwd(Md5Utils.md5(oldPwd),Md5Utils.md5(newPwd));
    }

    public Observable<ValidateEntivity> getNotifyverfication(String phone) {
        return YunxinService.getInstance().getNotifyverfication(phone);
    }

}
