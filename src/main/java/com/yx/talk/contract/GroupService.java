package com.yx.talk.contract;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Every method takes the caller's token first. Results arrive as RxJava Observables, mostly as
 * ValidateEntivity.
 */
public interface GroupService {
    /**
     * begin and size are paging values passed as Strings, not ints.
     */
    Observable<GetNoticeListEntity> getNoteList(String token, String groupId, String begin, String size);

    Observable<ValidateEntivity> updateGroupMemberMark(String token, String groupId, String userId);

    Observable<ValidateEntivity> updateGroup(String token, String groupId, String groupName);

    Observable<ValidateEntivity> setGroupHeader(String token, String groupId, String headerfile);
    /**
     * 转让群
     *
     * @param token    我的token
     * @param groupId  群id
     * @param friendId 好友id
     */
    Observable<ValidateEntivity> transGroup(String token, String groupId, String friendId);

    /**
     * Same signature as setTop and cancleTop in ChatSettingService.
     */
    Observable<ValidateEntivity> setTop(String destId, String destType, String userId);

    Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId);
    /**
     * 解散群
     *
     * @param token   我的token
     * @param groupId 群id
     */
    Observable<ValidateEntivity> dismissGroup(String token, String groupId);
    /**
     * 设置消息免打扰
     *
     * @param token    我的token
     * @param groupId  群id
     * @param flag     是否免打扰
     */
    Observable<ValidateEntivity> setIgonre(String token, String groupId, String friendId, String flag);

    /**
     * 退出群
     *
     * @param token   我的token
     * @param groupId 群id
     */
    Observable<ValidateEntivity> quitGroup(String token, String groupId);

    /**
     * friendids is passed as a single String.
     */
    Observable<ValidateEntivity> addGroupMember(String token, String groupId, String friendids);
    /**
     * 获取群成员
     *
     * @param token   我的token
     * @param groupId 群id
     * @param userId  群成员uid
     */
    Observable<SearchGroupUserEntity> getGroupMember(String token, String groupId, String userId);
}
