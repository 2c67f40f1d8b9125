/*
 * Handles authorization lookups and submissions of enterprise auth data. Each call goes to the
 * YunxinService singleton, and its Observable is returned as received.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AuthApi;
import com.yx.talk.contract.LeglizeContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class LeglizeModel implements AuthApi, LeglizeContract.Model {

    @Override
    public Observable<ValidateEntivity> getAuthorization(String userId, String authUserId) {
        // Sends the caller's userId together with authUserId, in that order.
        return YunxinService.getInstance().getAuthorization(userId,authUserId);
    }

    /**
     * Submission forwards the id-card image path, idCardReverse and idCardFront together in one request.
     */
    @Override
    public Observable<ValidateEntivity> getAuth(String userId, String enterpriceName, String jurPer, String businessLicense, String idCardReverse, String idCardFront) {
        // Six Strings go across, userId first and idCardFront last, with businessLicense between
        // jurPer and idCardReverse.
        return YunxinService.getInstance().getAuth(userId,enterpriceName,jurPer,businessLicense,idCardReverse, idCardFront);
    }

    @Override
    public Observable<ValidateEntivity> getAuthNote(String userId) {
        return YunxinService.getInstance().getAuthNote(userId);
    }
}
