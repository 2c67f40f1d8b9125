/*
 * Runs one getCommons request for a video and page on its own thread, with CommentsLoadSubscriber
 * receiving the result. The dialog, video id, page and loadType are copied at construction, so
 * later changes to the dialog's page field do not affect a request already started.
 */
package com.yx.talk.view.dialogs;

import com.base.baselib.api.RxSchedulers;
import com.yx.talk.http.YunxinService;

class CommentsLoadThread extends Thread {
    final CommentDialog dialog;
    final String videoId;
    final int page;
    final int loadType;

    CommentsLoadThread(CommentDialog dialog, String videoId, int page, int loadType) {
        this.dialog = dialog;
        this.videoId = videoId;
        this.page = page;
        this.loadType = loadType;
    }

    @Override
    public void run() {
        super.run();
        // The page number is sent as a string. The subscriber reads loadType and dialog from this
        // object.
        YunxinService.getInstance().getCommons(videoId, "" + page)
                .compose(RxSchedulers.applySchedulers()) //compose操作符
                .subscribe(new CommentsLoadSubscriber(this));
    }
}
