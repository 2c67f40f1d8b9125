package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Updating needs noteId in addition to the fields used for creating.
 */
public interface GroupNoteApi {
    Observable<ValidateEntivity> createGroupNote(String userId, String groupId, String content,String title);
    Observable<ValidateEntivity> updateGroupNote(String userId, String groupId, String noteId, String content,String title);
}
