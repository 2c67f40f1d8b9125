/*
 * On the UI thread, tells the chat adapter that count items from start changed, skipping the call
 * when the adapter is null or refreshList is false.
 */
package com.yx.talk.view.activitys.chat.chat;

class RefreshListRunnable implements Runnable {
	final ReadMarkRunnable readMark;
	final int start;
	final int count;

	RefreshListRunnable(ReadMarkRunnable readMark, int start, int count) {
		this.readMark = readMark;
		this.start = start;
		this.count = count;
	}

	@Override
	public void run() {
		if (readMark.activity.tbAdapter != null && readMark.refreshList) {
			readMark.activity.tbAdapter.notifyItemRangeChanged(start, count);
		}
	}
}
