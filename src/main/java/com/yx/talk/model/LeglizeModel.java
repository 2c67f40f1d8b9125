package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AuthApi;
import com.yx.talk.contract.LeglizeContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Authorization status, submission and notes, each delegated to YunxinService.
 */
public class LeglizeModel implements AuthApi, LeglizeContract.Model {

    @Override
    public Observable<ValidateEntivity> getAuthorization(String token, String userId) {
        return YunxinService.getInstance().getAuthorization(token,userId);
    }

    /**
     * Submission forwards the id-card image path, phone and code together in one request.
     */
    @Override
    public Observable<ValidateEntivity> getAuth(String token, String userId, String idCardImgPath, String nativeUrl, String phone, String code) {
        return YunxinService.getInstance().getAuth(token,userId,idCardImgPath,nativeUrl,phone, code);
    }

    @Override
    public Observable<ValidateEntivity> getAuthNote(String token) {
        return YunxinService.getInstance().getAuthNote(token);
    }
}
