package com.yx.talk.contract;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Every method takes the caller's userId. Results arrive as RxJava Observables, mostly as
 * ValidateEntivity.
 */
public interface GroupService {
    /**
     * pageNo is a paging value passed as a String, not an int.
     */
    Observable<GetNoticeListEntity> getNoteList(String userId, String groupId, String pageNo, String qid);

    Observable<ValidateEntivity> updateGroupMemberMark(String groupId, String userId, String markName);

    Observable<ValidateEntivity> updateGroup(String name, String groupId, String userId);

    Observable<ValidateEntivity> setGroupHeader(String userId, String groupId, String url);
    /**
     * 转让群
     *
     * @param userId    我的token
     * @param groupId  群id
     * @param destId 好友id
     */
    Observable<ValidateEntivity> transGroup(String groupId, String userId, String destId);

    /**
     * Same signature as setTop and cancleTop in ChatSettingService.
     */
    Observable<ValidateEntivity> setTop(String destId, String destType, String userId);

    Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId);
    /**
     * 解散群
     *
     * @param userId   我的token
     * @param groupId 群id
     */
    Observable<ValidateEntivity> dismissGroup(String groupId, String userId);
    /**
     * 设置消息免打扰
     *
     * @param userId    我的token
     * @param destId  群id
     * @param receiveTip     是否免打扰
     */
    Observable<ValidateEntivity> setIgonre(String destId, String destType, String receiveTip, String userId);

    /**
     * 退出群
     *
     * @param userId   我的token
     * @param groupId 群id
     */
    Observable<ValidateEntivity> quitGroup(String groupId, String userId);

    /**
     * inviteIds is passed as a single String.
     */
    Observable<ValidateEntivity> addGroupMember(String groupId, String inviteIds, String userId);
    /**
     * 获取群成员
     *
     * @param userId   我的token
     * @param groupId 群id
     * @param qid  群成员uid
     */
    Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid);
}
