package com.yx.talk.view.activitys.reliable;

import com.base.baselib.entry.sugar.ImMessage;
import com.orm.SugarRecord;

import java.util.List;

/**
 * Walks the chat list from the newest end. Once a read message is found, every older unread one is
 * marked read both in memory and in the database. Example: flags [unread, read, unread, read,
 * unread] at 0..4 mark 0 and 2, leave 4 unread, and end with endPos 0.
 */
class MarkReadTask implements Runnable {
    final ReliableChatActivity activity;
    final boolean notify;

    MarkReadTask(ReliableChatActivity activity, boolean notify) {
        this.activity = activity;
        this.notify = notify;
    }

    @Override
    public void run() {
        if (activity.tblist != null && activity.tblist.size() > 0) {
            // An exception anywhere, including a failed lookup or save, stops the pass midway,
            // leaving earlier items already updated.
            try {
                boolean isFirst = false;
                int endPos = -1, start = -1;
                for (int i = activity.tblist.size() - 1; i >= 0; i--) {
                    if (activity.tblist.get(i).isRead()) {
                        if (-1 == start) {
                            start = i;
                        }
                    }
                    if (isFirst) {
                        if (!activity.tblist.get(i).isRead()) {
                            ImMessage imMessage = activity.tblist.get(i);
                            imMessage.getSendState();
                            imMessage.setRead(true);
                            activity.tblist.set(i, imMessage);
                            List<ImMessage> msgs = SugarRecord.find(
                                    ImMessage.class, "MSG_ID=?",
                                    activity.tblist.get(i).getMsgId());
                            // Only the first row with this MSG_ID is updated.
                            if (msgs != null && msgs.size() > 0) {
                                ImMessage imMessage1 = msgs.get(0);
                                imMessage1.setRead(true);
                                imMessage1.save();
                            }
                            endPos = i;
                        }
                    } else {
                        isFirst = activity.tblist.get(i).isRead();
                    }
                }
                if (-1 != endPos) {
                    try {
                        int count = (start <= endPos) ? activity.tblist.size() - endPos
                                : 0;
                        activity.runOnUiThread(new NotifyRangeChangedTask(this, endPos, count));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
