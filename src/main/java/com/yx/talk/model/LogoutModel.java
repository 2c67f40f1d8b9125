/*
 * Sends notification and validation-number requests and account cancellation through the
 * YunxinService singleton. The only local work is turning vcodeType into a String.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AccountApi2;
import com.yx.talk.contract.LogoutContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class LogoutModel implements AccountApi2, LogoutContract.Model {
    public Observable<ValidateEntivity> getNotifyverfication(String phone) {
        return YunxinService.getInstance().getNotifyverfication(phone);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int vcodeType) {
        // String concatenation turns the int into its decimal text, so a vcodeType of 3 is sent as
        // "3".
        return YunxinService.getInstance().getValidateNum(unMobile,type,""+vcodeType);
    }

    /**
     * Account cancellation needs only the vcode.
     */
    @Override
    public Observable<ValidateEntivity> cancelAccount(String vcode) {
        return YunxinService.getInstance().cancelAccount(vcode);
    }
}
