package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;

import io.reactivex.Observable;

public interface GroupApi {
    Observable<ImGroupEntivity> getGroupById(String groupId, String userId, String loginToken);

    /**
     * Has the same parameters and return type as getGroupById, but GroupView has a separate
     * callback pair for each.
     */
    Observable<ImGroupEntivity> getGroupByIdb(String groupId, String userId, String loginToken);

    Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String loginToken);

    /**
     * This user lookup takes a groupId first.
     */
    Observable<ImFriendEntivity> getUserById( String groupId, String userId, String loginToken);

    Observable<ValidateEntivity> refreshDev(String userId, String loginToken);

    /**
     * amount travels as a String, not a number. PaymentApi.paymoney has the same signature.
     */
    Observable<ValidateEntivity> paymoney(String walletid, String userId, String amount, String payPassword);

    Observable<ValidateEntivity> getRefushPhoneTag(String phone);


}
