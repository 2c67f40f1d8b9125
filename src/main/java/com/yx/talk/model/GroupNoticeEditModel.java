package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupNoteApi;
import com.yx.talk.contract.GroupNoticeEditContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupNoticeEditModel implements GroupNoteApi, GroupNoticeEditContract.Model {
    /**
     * Update takes two content strings while create takes one; both are forwarded as given, in
     * order.
     */
    @Override
    public Observable<ValidateEntivity> updateGroupNote(String token, String csOrgId, String userId, String content, String content2) {
        return YunxinService.getInstance().updateGroupNote(token,csOrgId,userId,content,content2);
    }

    @Override
    public Observable<ValidateEntivity> createGroupNote(String token, String csOrgId, String userId, String content) {
        return YunxinService.getInstance().createGroupNote(token,csOrgId,userId,content);
    }
}
