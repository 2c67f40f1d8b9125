/*
 * Refreshes count adapter rows starting at start. It does so only when the adapter exists and the
 * MarkReadTask's shouldNotify flag is set at the moment this runs.
 */
package com.yx.talk.view.activitys.shop;

class NotifyItemRangeTask implements Runnable {
    final MarkReadTask markTask;
    final int start;
    final int count;

    NotifyItemRangeTask(MarkReadTask markTask, int start, int count) {
        this.markTask = markTask;
        this.start = start;
        this.count = count;
    }

    @Override
    public void run() {
        if (markTask.chatActivity.tbAdapter != null && markTask.shouldNotify) {
            markTask.chatActivity.tbAdapter.notifyItemRangeChanged(start, count);
        }
    }
}
