/*
 * Observable calls for group and user lookups, plus a device refresh, a payment and a phone-tag
 * refresh by a time String.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;

import io.reactivex.Observable;

public interface GroupApi {
    /**
     * Group id, user id and qid are passed in that order, the same as getGroupMember below.
     */
    Observable<ImGroupEntivity> getGroupById(String groupId, String userId, String qid);

    /**
     * Takes the same three arguments and returns the same ImGroupEntivity type as getGroupById.
     */
    Observable<ImGroupEntivity> getGroupByIdb(String groupId, String userId, String qid);

    Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid);

    Observable<ImFriendEntivity> getUserById( String userId, String destId, String yxId);

    Observable<ValidateEntivity> refreshDev(String alis, String devType);

    /**
     * amount and payPwd travel as Strings, not numbers.
     */
    Observable<ValidateEntivity> paymoney(String amount, String destId, String userId, String payPwd);

    Observable<ValidateEntivity> getRefushPhoneTag(String time);


}
