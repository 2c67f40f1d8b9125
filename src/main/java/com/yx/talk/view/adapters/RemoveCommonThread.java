/*
 * Carries the outer adapter, the target reply and its nested adapter and row holder into a new
 * thread. The thread asks YunxinService to remove the reply by its id, flag and video id.
 * RemoveCommonCallback reads these same fields afterward to refresh the list.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.entry.VideoCommentEntivity;
import com.yx.talk.http.YunxinService;

class RemoveCommonThread extends Thread {
    final CommentAdapter outerAdapter;
    final VideoCommentEntivity.ListBean bean;
    final CommonToListAdapter commonAdapter;
    final CommentAdapter.CommentViewHolder holder;

    RemoveCommonThread(CommentAdapter outerAdapter, VideoCommentEntivity.ListBean bean, CommonToListAdapter commonAdapter, CommentAdapter.CommentViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.bean = bean;
        this.commonAdapter = commonAdapter;
        this.holder = holder;
    }

    public void run() {
        super.run();
        // All three ids are sent as strings, and RxSchedulers.applySchedulers decides where the
        // callback runs.
        YunxinService.getInstance().removeOneCommon("" + this.bean.getCommonId(), "" + this.bean.getCommonFlag(), this.bean.getVideoId() + "").compose(RxSchedulers.applySchedulers()).subscribe(new RemoveCommonCallback(this));
    }
}
