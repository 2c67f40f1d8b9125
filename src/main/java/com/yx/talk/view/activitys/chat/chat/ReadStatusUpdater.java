package com.yx.talk.view.activitys.chat.chat;

import com.base.baselib.entry.sugar.ImMessage;
import com.orm.SugarRecord;

import java.util.List;

/**
 * 阅读状态更新器
 */
class ReadStatusUpdater implements Runnable {
    final ChatActivity activity;
    final boolean refresh;

    ReadStatusUpdater(ChatActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * Scans from newest to oldest. Once a read message is seen, every older unread message is
     * marked read in memory and in the database. Unread messages newer than the latest read one
     * stay unread.
     */
    @Override
    public void run() {
        if (activity.tblist != null && activity.tblist.size() > 0) {
            try {
                int startTempPosition = -1;
                int endTempPosition = -1;

                boolean before = false;
                // 从最新消息向前遍历，将最近已读消息之前的未读消息标记为已读
                for (int i = activity.tblist.size() - 1; i >= 0; i--) {
                    if (activity.tblist.get(i).isRead() && -1 == endTempPosition) {
                        endTempPosition = i;
                    }
                    if (!before) {
                        before = activity.tblist.get(i).isRead();
                    } else {
                        if (!activity.tblist.get(i).isRead()) {
                            ImMessage message = activity.tblist.get(i);
                            message.getSendState();
                            message.setRead(true);
                            activity.tblist.set(i, message);
                            // After the loop this holds the oldest index that was changed.
                            startTempPosition = i;
                            // The database row is matched by MSG_ID, and only the first match is
                            // updated. If there is no row, only the in-memory flag changes.
                            List<ImMessage> list = SugarRecord.find(ImMessage.class, "MSG_ID=?",
                                    new String[]{
                                            activity.tblist.get(i).getMsgId()
                                    });
                            if (list != null && list.size() > 0) {
                                ImMessage db = list.get(0);
                                db.setRead(true);
                                db.save();
                            }
                        }
                    }
                }
                if (-1 != startTempPosition) {
                    try {
                        int endPosition = (endTempPosition <= startTempPosition) ?
                                activity.tblist.size() - startTempPosition : 0;
                        // Adapter notifications must run on the UI thread; the database writes
                        // above stay on this thread.
                        activity.runOnUiThread(new RefreshItemsRunnable(this,
                                startTempPosition, endPosition));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
