package com.yx.talk.contract;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * pageSize is passed as a String; deleteGroupNote is keyed by gid.
 */
public interface GroupNoteListApi {
    Observable<ValidateEntivity> deleteGroupNote(String userId, String token, String gid);
    Observable<GetNoticeListEntity> getNoteList(String userId, String token, String pageSize, String gid);
}
