package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Sends a remark and phone for destId on behalf of userId.
 */
public interface RemarkApi {
    Observable<ValidateEntivity> updateRemark(String destId,String userId,String remark,String phone);
}
