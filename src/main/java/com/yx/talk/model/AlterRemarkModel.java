/*
 * Sends a contact remark update to the YunxinService singleton and returns the service Observable.
 * The update carries target, user, remark text and phone.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AlterRemarkContract;
import com.yx.talk.contract.RemarkApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * 备注model
 * */
public class AlterRemarkModel implements RemarkApi, AlterRemarkContract.Model {

    @Override
    public Observable<ValidateEntivity> updateRemark(String destId,String userId,String remark,String phone) {
        // phone travels with the remark in the same single call.
        return YunxinService.getInstance().updateRemark(destId,userId,remark,phone);
    }
}
