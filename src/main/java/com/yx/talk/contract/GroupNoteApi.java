package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Updating needs noticeid in addition to the fields used for creating.
 */
public interface GroupNoteApi {
    Observable<ValidateEntivity> createGroupNote(String userId, String noticecontent, String gid,String title);
    Observable<ValidateEntivity> updateGroupNote(String userId, String noticecontent, String noticeid, String gid,String title);
}
