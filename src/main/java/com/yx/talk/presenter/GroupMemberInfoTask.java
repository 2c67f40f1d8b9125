/*
 * Runnable started by GroupMemberCallback that passes the fetched member info and the callback's
 * groupId to ChatUtils.saveGroupFriends, off the thread that delivered the result.
 */
package com.yx.talk.presenter;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.utils.ChatUtils;

class GroupMemberInfoTask implements Runnable {


    final SearchGroupUserEntity entity;
    final GroupMemberCallback   callback;
    GroupMemberInfoTask( GroupMemberCallback    callback, SearchGroupUserEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
      ChatUtils.saveGroupFriends(entity.getInfo(), callback.groupId);
    }
}
