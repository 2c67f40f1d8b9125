/*
 * Forwards verification-code requests and identity updates to the YunxinService singleton,
 * adapting the arguments to the service's signatures.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AutoCheckContract;
import com.yx.talk.contract.ModifyAuthApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AutoCheckModel implements ModifyAuthApi, AutoCheckContract.Model {
    @Override
    public Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int flag) {
        // The int flag is sent as its decimal text, e.g. 3 becomes "3".
        return YunxinService.getInstance().getValidateNum(unMobile,type, flag + "");
    }

    @Override
    public Observable<ValidateEntivity> updateAuth(String name, String userId, String idNo,String mobile,String realUrl,
                                                   String version,String idcardFront,String idcardBack) {
        // The eight caller values pass through in declared order, and a fixed "0" is appended as
        // the ninth argument. Callers cannot choose that value through this method.
        return YunxinService.getInstance().updateAuth(name,userId, idNo, mobile, realUrl, version, idcardFront, idcardBack, "0");
    }
}
