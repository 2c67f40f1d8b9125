package com.yx.talk.model;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupNoteListApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupNoticeListModel implements GroupNoteListApi {
    /**
     * size is a String, not an int, and reaches getNoteList unparsed, so callers format it.
     */
    @Override
    public Observable<GetNoticeListEntity> getNoteList(String token, String size, String csOrgId, String userId) {
        return YunxinService.getInstance().getNoteList(token,size,csOrgId,userId);
    }

    /**
     * Deletion identifies the notice only by csOrgId and userId.
     */
    @Override
    public Observable<ValidateEntivity> deleteGroupNote(String token, String csOrgId, String userId) {
        return YunxinService.getInstance().deleteGroupNote(token,csOrgId,userId);
    }
}
