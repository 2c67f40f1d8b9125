package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PwdApi;
import com.yx.talk.contract.SettingPayContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SettingPayModel implements PwdApi, SettingPayContract.Model {
    @Override
    public Observable<ValidateEntivity> setPayPwd(String p, String pPwd, String accessToken) {
        // p, pPwd and accessToken pass through in this order.
        return YunxinService.getInstance().setPayPwd(p,pPwd,accessToken);
    }

    @Override
    public Observable<ValidateEntivity> setModifyPwd(String p, String accessToken) {
        return YunxinService.getInstance().setModifyPwd(p,accessToken);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String p, String phoneNum, int status) {
        // The int status goes as decimal text, so 3 becomes "3".
        return YunxinService.getInstance().getValidateNum(p,phoneNum,status+"");
    }

    /**
     * Outside PwdApi. Callers need a SettingPayModel reference to reach it.
     */
    public Observable<ValidateEntivity> getNotifyverfication(String p) {
        return YunxinService.getInstance().getNotifyverfication(p);

    }
}
