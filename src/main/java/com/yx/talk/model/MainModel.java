package com.yx.talk.model;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.yx.talk.contract.GroupApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * GroupApi over YunxinService. It covers group and user lookups, phone tag refresh, device
 * refresh, payment and location upload.
 */
public class MainModel implements GroupApi {

    @Override
    public Observable<ImGroupEntivity> getGroupById(String userId, String orgId, String csOrgId) {
        return YunxinService.getInstance().getGroupById(userId,orgId,csOrgId);
    }

    /**
     * Arguments go positionally: userId, csOrgId and orgId fill the service's three slots in that
     * order.
     */
    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String userId, String csOrgId, String orgId) {
        return YunxinService.getInstance().getGroupMember(userId,csOrgId,orgId);
    }

    @Override
    public Observable<ImFriendEntivity> getUserById(String token, String userId, String chatId) {
        return YunxinService.getInstance().getUserById(token,userId,chatId);
    }

    /**
     * Calls the same service getGroupById as the method above, passing token, userId and chatId in
     * those slots.
     */
    @Override
    public Observable<ImGroupEntivity> getGroupByIdb(String token, String userId, String chatId) {
        return YunxinService.getInstance().getGroupById(token,userId,chatId);
    }

    @Override
    public Observable<ValidateEntivity> getRefushPhoneTag(String token) {
        return YunxinService.getInstance().getRefushPhoneTag(token);
    }

    @Override
    public Observable<ValidateEntivity> refreshDev(String token, String userId) {
        return YunxinService.getInstance().refreshDev(token,userId);
    }

    /**
     * amount is a String forwarded as is; no numeric conversion happens here.
     */
    @Override
    public Observable<ValidateEntivity> paymoney(String token, String orderId, String amount, String receiptId) {
        return YunxinService.getInstance().paymoney(token,orderId,amount,receiptId);
    }

    /**
     * latitude is passed before longitude; keep that order if the signature changes.
     */
    public Observable<ValidateEntivity> uplocation(String token, String latitude, String longitude) {
        return YunxinService.getInstance().uplocation(token,latitude,longitude);
    }
}
