/*
 * Receives a group's member list and, on success, starts a new thread that saves it under the
 * groupId kept in this observer. Errors are dropped without any callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.http.exceptions.ApiException;

class GroupMemberCallback extends ErrorObserver<SearchGroupUserEntity> {
    final long groupId;
    GroupMemberCallback(MainPresenter outerInstance,  long groupId) {

      this.groupId = groupId;
    }

    @Override
    protected void onApiError(ApiException e) {
    }

    @Override
    protected void onSuccess(final SearchGroupUserEntity entity) {
      new Thread(new GroupMemberInfoTask(this,entity)).start();
    }

}
