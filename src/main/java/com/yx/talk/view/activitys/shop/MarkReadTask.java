package com.yx.talk.view.activitys.shop;

import com.base.baselib.entry.sugar.ImMessage;
import com.orm.SugarRecord;

import java.util.List;

/**
 * Marks unread messages older than the newest read one as read, both in the list and in the
 * database. It then posts a range refresh to the UI thread.
 */
class MarkReadTask implements Runnable {
    final ShopChatActivity chatActivity;
    final boolean shouldNotify;

    MarkReadTask(ShopChatActivity chatActivity, boolean shouldNotify) {
        this.chatActivity = chatActivity;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public void run() {
        ImMessage imMessage;
        List<ImMessage> list = this.chatActivity.tblist;
        // A null or empty list does nothing.
        if (list != null && list.size() > 0) {
            try {
                boolean lastMessageSendState = false;
                int startIndex = -1;
                int endIndex = -1;
                // Walk from the newest message; every unread message older than a read one is marked read
                for (int i = this.chatActivity.tblist.size() - 1; i >= 0; i--) {
                    // startIndex records the newest read message. endIndex ends as the lowest
                    // index that was changed.
                    if (this.chatActivity.tblist.get(i).isRead() && -1 == startIndex) {
                        startIndex = i;
                    }
                    if (lastMessageSendState) {
                        if (!this.chatActivity.tblist.get(i).isRead()) {
                            ImMessage imMessage2 = this.chatActivity.tblist.get(i);
                            imMessage2.getSendState();
                            imMessage2.setRead(true);
                            this.chatActivity.tblist.set(i, imMessage2);
                            // The stored row is found by MSG_ID; only the first match is updated.
                            List itemdd = SugarRecord.find(ImMessage.class, "MSG_ID=?", this.chatActivity.tblist.get(i).getMsgId());
                            if (itemdd != null && itemdd.size() > 0) {
                                imMessage = (ImMessage) itemdd.get(0);
                                imMessage.setRead(true);
                                imMessage.save();
                            }
                            endIndex = i;
                        }
                    } else {
                        lastMessageSendState = this.chatActivity.tblist.get(i).isRead();
                    }
                }
                // The refresh is posted only when at least one message changed.
                if (-1 != endIndex) {
                    try {
                        this.chatActivity.runOnUiThread(new NotifyItemRangeTask(this, endIndex, startIndex <= endIndex ? this.chatActivity.tblist.size() - endIndex : 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
