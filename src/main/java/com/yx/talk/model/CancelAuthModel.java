package com.yx.talk.model;

import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AuthorizationApi;
import com.yx.talk.contract.CancelAuthContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * 当前登录model管理类
 * */
public class CancelAuthModel implements AuthorizationApi, CancelAuthContract.Model {

    @Override
    public Observable<LeglizeListEntivity> getAuthorizations(String accid) {
        // Neither call sends a token. accid alone is passed to identify the user.
        return YunxinService.getInstance().getAuthorizations(accid);
    }

    @Override
    public Observable<ValidateEntivity> getUnAuthorization(String accid, String id) {
        // id is forwarded unchanged.
        return YunxinService.getInstance().getUnAuthorization(accid,id);
    }
}
