/*
 * Downloads a chat file on a worker thread started by FileGrantCallback. It fetches fileUrl
 * through FileTransfer keyed by the message id, stores the returned path on both the list entry
 * and the database message, marks them finished and saves. It then calls sendSuccess with 0x1111,
 * the same code the already-local branch uses. Any exception is printed and dropped, leaving the
 * row unmarked.
 */
package com.yx.talk.view.activitys.chat.chat;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.FileTransfer;

/**
 * 文件保存任务
 */
class SaveFileTask implements Runnable {
    final FileGrantCallback callback;
    final String fileUrl;
    final ImMessage message;
    final MessageContent content;

    SaveFileTask(FileGrantCallback callback, String fileUrl, ImMessage message, MessageContent content) {
        this.callback = callback;
        this.fileUrl = fileUrl;
        this.message = message;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            // If the position is past the current list size, the download is skipped entirely.
            if (callback.listener.position < callback.listener.itemListener.activity.tblist.size()) {
                String filePath = FileTransfer.downloadFile(fileUrl, 0, message.getMsgId());
                content.setFilished(true);
                callback.listener.itemListener.activity.tblist.get(callback.listener.position).getContent().setFilePath(filePath);
                callback.listener.itemListener.activity.tblist.get(callback.listener.position).getContent().setFilished(true);
                message.getContent().setFilePath(filePath);
                message.save();
                // This call runs on the worker thread, not the main thread.
                callback.listener.itemListener.activity.sendSuccess(0x1111, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
