package com.yx.talk.model;

import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.contract.PasswordApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class NewPasswordModel implements PasswordApi{
    @Override
    public Observable<UpdateProfileEntivity> findPwd(String p, String id, String userID,
                                                     String phone, String password, String repassword, String code) {
        return YunxinService.getInstance().findPwd(p,id,userID,phone,password,repassword,code);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String p, String countpig, int status) {
        // The int status is sent as decimal text, so 2 becomes "2".
        return YunxinService.getInstance().getValidateNum(p,countpig,status+"");
    }

    @Override
    public Observable<ValidateEntivity> setPayPwd(String p, String accessToken, String password) {
        return YunxinService.getInstance().setPayPwd(p,accessToken,password);
    }

    @Override
    public Observable<ValidateEntivity> modifyPwd(String token, String password) {
        // Both token and password go through Md5Utils.md5 here, so callers pass raw values.
        // Applying it beforehand would hash them twice.
        return YunxinService.getInstance().modifyPwd(Md5Utils.md5(token),Md5Utils.md5(password));
    }

    public Observable<ValidateEntivity> getNotifyverfication(String p) {
        return YunxinService.getInstance().getNotifyverfication(p);
    }

}
