/*
 * Marks older unread chat messages as read, both in the activity's tblist and in their stored rows
 * found by MSG_ID, then posts a RefreshListRunnable to the UI thread with a start index and a
 * count.
 */
package com.yx.talk.view.activitys.chat.chat;

import com.base.baselib.entry.sugar.ImMessage;
import com.orm.SugarRecord;

import java.util.List;

class ReadMarkRunnable implements Runnable {
	final YXChatActivity activity;
	final boolean refreshList;

	ReadMarkRunnable(YXChatActivity activity, boolean refreshList) {
		this.activity = activity;
		this.refreshList = refreshList;
	}

	@Override
	public void run() {
		List<ImMessage> list = activity.tblist;
		if (list == null || list.size() <= 0) {
			return;
		}
		try {
			// walking backwards, every unread message before the latest read one is marked as read,
			// unless its send state is 2 or 3
			boolean timemark = false;
			// Example: with read states from index 0 to 4 of unread, read, unread, read, unread,
			// firstRead becomes 3, indexes 2 and 0 are marked, lastUnRead ends at 0, and count is
			// 0.
			int size = activity.tblist.size() - 1;
			int firstRead = -1;
			int lastUnRead = -1;
			for (int i = size; i >= 0; i--) {
				if (activity.tblist.get(i).isRead()) {
					if (-1 == firstRead) {
						firstRead = i;
					}
				}

				if (timemark) {
					if (!activity.tblist.get(i).isRead()) {
						ImMessage message = activity.tblist.get(i);
						if (message.getSendState() != 3 && message.getSendState() != 2) {
							message.setRead(true);
							activity.tblist.set(i, message);
							List<ImMessage> list1 = SugarRecord.find(ImMessage.class, "MSG_ID=?", activity.tblist.get(i).getMsgId());
							if (list1 != null && list1.size() > 0) {
								message = list1.get(0);
								message.setRead(true);
								message.save();
							}
						}

						// Set even when the send state blocks marking, so it ends at the lowest
						// unread index seen below the latest read message.
						lastUnRead = i;
					}
				} else {
					timemark = activity.tblist.get(i).isRead();
				}
			}

			if (-1 != lastUnRead) {
				int count = 0;
				try {
					if (firstRead <= lastUnRead) {
						count = activity.tblist.size() - lastUnRead;
					} else {
						count = 0;
					}
					activity.runOnUiThread(new RefreshListRunnable(this, lastUnRead, count));

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
