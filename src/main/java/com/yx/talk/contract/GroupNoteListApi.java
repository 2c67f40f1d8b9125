package com.yx.talk.contract;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * pageNo is passed as a String; deleteGroupNote is keyed by noteId.
 */
public interface GroupNoteListApi {
    Observable<ValidateEntivity> deleteGroupNote(String noteId, String groupId, String userId);
    Observable<GetNoticeListEntity> getNoteList(String userId, String groupId, String pageNo, String qid);
}
