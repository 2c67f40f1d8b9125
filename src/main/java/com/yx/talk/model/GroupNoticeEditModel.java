/*
 * Creates and updates group notices by forwarding the caller's fields to the YunxinService
 * singleton; nothing is validated or transformed here.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupNoteApi;
import com.yx.talk.contract.GroupNoticeEditContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class GroupNoticeEditModel implements GroupNoteApi, GroupNoticeEditContract.Model {
    @Override
    public Observable<ValidateEntivity> updateGroupNote(String userId, String groupId, String noteId, String content, String title) {
        // Updating needs noteId between groupId and content, and content precedes title in both
        // calls.
        return YunxinService.getInstance().updateGroupNote(userId,groupId,noteId,content,title);
    }

    @Override
    public Observable<ValidateEntivity> createGroupNote(String userId, String groupId, String content, String title) {
        // Creation has no noteId, so only four values are sent.
        return YunxinService.getInstance().createGroupNote(userId,groupId,content,title);
    }
}
