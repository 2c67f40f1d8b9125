package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AccountApi2;
import com.yx.talk.contract.LogoutContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class LogoutModel implements AccountApi2, LogoutContract.Model {
    public Observable<ValidateEntivity> getNotifyverfication(String userId) {
        return YunxinService.getInstance().getNotifyverfication(userId);
    }

    /**
     * vcodeType becomes a String by concatenation before forwarding; for example, 2 becomes "2".
     */
    @Override
    public Observable<ValidateEntivity> getValidateNum(String userId, String vcodeValue, int vcodeType) {
        return YunxinService.getInstance().getValidateNum(userId,vcodeValue,""+vcodeType);
    }

    /**
     * Account cancellation needs only the token.
     */
    @Override
    public Observable<ValidateEntivity> cancelAccount(String token) {
        return YunxinService.getInstance().cancelAccount(token);
    }
}
