/*
 * Posted work that tells the chat adapter that count items starting at start have changed. It does
 * nothing if there is no adapter or the updater's refresh flag is off.
 */
package com.yx.talk.view.activitys.chat.chat;

/**
 * 刷新项目可运行内容
 */
class RefreshItemsRunnable implements Runnable {
    final ReadStatusUpdater updater;
    final int start;
    final int count;

    RefreshItemsRunnable(ReadStatusUpdater updater, int start, int count) {
        this.updater = updater;
        this.start = start;
        this.count = count;
    }

    @Override
    public void run() {
        // Both checks happen when the task runs, not when it is created, so clearing refresh
        // before then stops a pending refresh.
        if (updater.activity.tbAdapter != null && updater.refresh) {
            updater.activity.tbAdapter.notifyItemRangeChanged(start, count);
        }
    }
}
