/*
 * Applies the result of one comment request to the CommentDialog that started it. It reaches the
 * dialog through the CommentsLoadThread it was built with. loadType decides whether the fetched
 * page is appended or replaces the list.
 */
package com.yx.talk.view.dialogs;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.http.exceptions.ApiException;

import com.base.baselib.utils.ToastUtils2;

class CommentsLoadSubscriber extends ErrorObserver<VideoCommentEntivity> {
    final CommentsLoadThread loadThread;

    CommentsLoadSubscriber(CommentsLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    protected void onSuccess(VideoCommentEntivity bean) {
        // Type 0 appends the page to the adapter's list, and type 1 replaces the whole list. Both
        // stop the loading indicator first. Any other loadType leaves the list and the indicator
        // as they are.
        switch (loadThread.loadType) {
            case 0:
                //加载更多
                loadThread.dialog.refresh.stopLoading();
                // This appends to the adapter's own list in place, then redraws everything, so
                // earlier pages stay above the new one.
                loadThread.dialog.commentAdapter.getDatas().addAll(bean.getList());
                loadThread.dialog.commentAdapter.notifyDataSetChanged();
                break;
            case 1:
                //刷新
                loadThread.dialog.refresh.stopLoading();
                loadThread.dialog.commentAdapter.setDatas(bean.getList());
                loadThread.dialog.commentAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Errors stop loading and show a toast.
        loadThread.dialog.refresh.stopLoading();
        ToastUtils2.show(e.getDisplayMessage());
    }
}
