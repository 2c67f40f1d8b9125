/*
 * Collects group, user, phone-tag, device, payment and location requests in one class. Every
 * method calls the YunxinService singleton and returns its Observable. The class has no fields, so
 * nothing is cached, and getGroupById and getGroupByIdb each make a separate service call.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.GroupApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class MainModel implements GroupApi {

    @Override
    public Observable<ImGroupEntivity> getGroupById(String groupId, String userId, String qid) {
        // Passes groupId, userId and qid in that order.
        return YunxinService.getInstance().getGroupById(groupId,userId,qid);
    }

    /**
     * Arguments go positionally: groupId, userId and qid fill the service's three slots in that
     * order.
     */
    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid) {
        return YunxinService.getInstance().getGroupMember(groupId,userId,qid);
    }

    @Override
    public Observable<ImFriendEntivity> getUserById(String userId, String destId, String yxId) {
        // userId comes first, then destId and yxId.
        return YunxinService.getInstance().getUserById(userId,destId,yxId);
    }

    /**
     * Calls the same service getGroupById as the method above, passing groupId, userId and qid in
     * those slots.
     */
    @Override
    public Observable<ImGroupEntivity> getGroupByIdb(String groupId, String userId, String qid) {
        return YunxinService.getInstance().getGroupById(groupId,userId,qid);
    }

    @Override
    public Observable<ValidateEntivity> getRefushPhoneTag(String time) {
        // time is passed as a String, unparsed.
        return YunxinService.getInstance().getRefushPhoneTag(time);
    }

    @Override
    public Observable<ValidateEntivity> refreshDev(String alis, String devType) {
        // alis and devType are forwarded as given.
        return YunxinService.getInstance().refreshDev(alis,devType);
    }

    @Override
    public Observable<ValidateEntivity> paymoney(String amount, String destId, String userId, String payPwd) {
        // amount is a String; payPwd goes last, after destId and userId.
        return YunxinService.getInstance().paymoney(amount,destId,userId,payPwd);
    }

    public Observable<ValidateEntivity> uplocation(String latitude, String longitude, String userId) {
        // Not @Override; latitude precedes longitude, both as Strings.
        return YunxinService.getInstance().uplocation(latitude,longitude,userId);
    }
}
