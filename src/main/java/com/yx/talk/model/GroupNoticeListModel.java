package com.yx.talk.model;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupNoteListApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupNoticeListModel implements GroupNoteListApi {
    /**
     * pageNo is a String, not an int, and reaches getNoteList unparsed, so callers format it.
     */
    @Override
    public Observable<GetNoticeListEntity> getNoteList(String userId, String groupId, String pageNo, String qid) {
        return YunxinService.getInstance().getNoteList(userId,groupId,pageNo,qid);
    }

    /**
     * Deletion identifies the notice by noteId, groupId and userId.
     */
    @Override
    public Observable<ValidateEntivity> deleteGroupNote(String noteId, String groupId, String userId) {
        return YunxinService.getInstance().deleteGroupNote(noteId,groupId,userId);
    }
}
