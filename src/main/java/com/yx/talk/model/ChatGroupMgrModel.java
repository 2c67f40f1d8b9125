package com.yx.talk.model;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatGroupMgrContract;
import com.yx.talk.contract.GroupService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Each method returns the service Observable untouched. No schedulers, retries or error mapping
 * are added, so the caller must supply them.
 */
public class ChatGroupMgrModel implements GroupService, ChatGroupMgrContract.Model {
    @Override
    public Observable<ValidateEntivity> addGroupMember(String token, String accid, String groupId) {
        return YunxinService.getInstance().addGroupMember(token,accid,groupId);
    }

    @Override
    public Observable<ValidateEntivity> cancleTop(String token, String chatId, String phone) {
        // cancleTop, setTop and setIgonre mirror ChatMgrModel exactly. A change to one should be
        // made in both.
        return YunxinService.getInstance().cancleTop(token,chatId,phone);
    }

    @Override
    public Observable<ValidateEntivity> setTop(String token, String chatId, String phone) {
        return YunxinService.getInstance().setTop(token,chatId,phone);
    }

    @Override
    public Observable<ValidateEntivity> setIgonre(String token, String chatId, String phone, String ignore) {
        // ignore is a String, not a boolean. The caller chooses its text form.
        return YunxinService.getInstance().setIgonre(token,chatId,phone,ignore);
    }

    @Override
    public Observable<ValidateEntivity> updateGroupMemberMark(String token, String remark, String groupid) {
        return YunxinService.getInstance().updateGroupMemberMark(token,remark,groupid);
    }

    @Override
    public Observable<ValidateEntivity> setGroupHeader(String method, String groupid, String accid) {
        // From here on, methods take method instead of token as their first argument.
        return YunxinService.getInstance().setGroupHeader(method,groupid,accid);
    }

    @Override
    public Observable<ValidateEntivity> updateGroup(String method, String name, String groupid) {
        return YunxinService.getInstance().updateGroup(method,name,groupid);
    }

    @Override
    public Observable<ValidateEntivity> transGroup(String method, String groupid, String accid) {
        return YunxinService.getInstance().transGroup(method,groupid,accid);
    }

    @Override
    public Observable<ValidateEntivity> dismissGroup(String method, String groupid) {
        return YunxinService.getInstance().dismissGroup(method,groupid);
    }

    @Override
    public Observable<ValidateEntivity> quitGroup(String method, String groupid) {
        return YunxinService.getInstance().quitGroup(method,groupid);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String method, String keyword, String groupid) {
        return YunxinService.getInstance().getGroupMember(method,keyword,groupid);
    }

    @Override
    public  Observable<GetNoticeListEntity> getNoteList(String token, String no, String size, String groupId) {
        // The paging values no and size are Strings. They are not parsed or bounded here.
        return YunxinService.getInstance().getNoteList(token, no, size, groupId);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId) {
        return getGroupMember(groupId, userId, "");
    }

    @Override
    public Observable<GetNoticeListEntity> getNoteList(String groupId, String userId, String token) {
        return getNoteList(userId, groupId, "1", token);
    }
}
