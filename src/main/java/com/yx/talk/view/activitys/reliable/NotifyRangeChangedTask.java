/*
 * A Runnable that redraws count adapter rows from startPos. It is skipped when the activity's
 * adapter is null or the owning MarkReadTask's notify flag is false.
 */
package com.yx.talk.view.activitys.reliable;

class NotifyRangeChangedTask implements Runnable {
    final MarkReadTask owner;
    final int startPos;
    final int count;

    NotifyRangeChangedTask(MarkReadTask owner, int startPos, int count) {
        this.owner = owner;
        this.startPos = startPos;
        this.count = count;
    }

    @Override
    public void run() {
        if (owner.activity.tbAdapter != null && owner.notify) {
            owner.activity.tbAdapter.notifyItemRangeChanged(startPos, count);
        }
    }
}
