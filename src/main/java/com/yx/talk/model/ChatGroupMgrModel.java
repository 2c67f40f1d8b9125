/*
 * Group management model whose calls forward their String arguments to the YunxinService singleton
 * and return the service Observable unchanged. The two-argument getGroupMember and the
 * three-argument getNoteList are shortcuts. They fill in fixed values and delegate to the fuller
 * overloads in this class, so any change to those overloads reaches them too.
 */
package com.yx.talk.model;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatGroupMgrContract;
import com.yx.talk.contract.GroupService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ChatGroupMgrModel implements GroupService, ChatGroupMgrContract.Model {
    @Override
    public Observable<ValidateEntivity> addGroupMember(String groupId, String inviteIds, String userId) {
        // inviteIds is a single String. Any list format inside it is left to the caller.
        return YunxinService.getInstance().addGroupMember(groupId,inviteIds,userId);
    }

    @Override
    public Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId) {
        return YunxinService.getInstance().cancleTop(destId,destType,userId);
    }

    @Override
    public Observable<ValidateEntivity> setTop(String destId, String destType, String userId) {
        return YunxinService.getInstance().setTop(destId,destType,userId);
    }

    @Override
    public Observable<ValidateEntivity> setIgonre(String destId, String destType, String receiveTip, String userId) {
        // receiveTip is a String, not a boolean. The caller chooses its text form.
        return YunxinService.getInstance().setIgonre(destId,destType,receiveTip,userId);
    }

    @Override
    public Observable<ValidateEntivity> updateGroupMemberMark(String groupId, String userId, String markName) {
        return YunxinService.getInstance().updateGroupMemberMark(groupId,userId,markName);
    }

    @Override
    public Observable<ValidateEntivity> setGroupHeader(String userId, String groupId, String url) {
        // setGroupHeader puts userId first, while updateGroupMemberMark puts groupId first. Each
        // order is mirrored exactly in its service call.
        return YunxinService.getInstance().setGroupHeader(userId,groupId,url);
    }

    @Override
    public Observable<ValidateEntivity> updateGroup(String name, String groupId, String userId) {
        // name comes first here, ahead of groupId and userId.
        return YunxinService.getInstance().updateGroup(name,groupId,userId);
    }

    @Override
    public Observable<ValidateEntivity> transGroup(String groupId, String userId, String destId) {
        // transGroup takes destId last, unlike setTop and cancleTop, where destId comes first.
        return YunxinService.getInstance().transGroup(groupId,userId,destId);
    }

    @Override
    public Observable<ValidateEntivity> dismissGroup(String groupId, String userId) {
        return YunxinService.getInstance().dismissGroup(groupId,userId);
    }

    @Override
    public Observable<ValidateEntivity> quitGroup(String groupId, String userId) {
        return YunxinService.getInstance().quitGroup(groupId,userId);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid) {
        // qid is the extra value that the two-argument overload fills with an empty string.
        return YunxinService.getInstance().getGroupMember(groupId,userId,qid);
    }

    @Override
    public  Observable<GetNoticeListEntity> getNoteList(String userId, String groupId, String pageNo, String qid) {
        // The paging value pageNo is a String. It is not parsed or bounded here.
        return YunxinService.getInstance().getNoteList(userId, groupId, pageNo, qid);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId) {
        // Passes an empty qid. For example, getGroupMember("g1", "u1") becomes
        // getGroupMember("g1", "u1", "").
        return getGroupMember(groupId, userId, "");
    }

    @Override
    public Observable<GetNoticeListEntity> getNoteList(String groupId, String userId, String token) {
        // Swaps to the four-argument form's userId, groupId order, requests page "1", and passes
        // token in the qid slot. For example, ("g1", "u1", "t") becomes getNoteList("u1", "g1",
        // "1", "t").
        return getNoteList(userId, groupId, "1", token);
    }
}
