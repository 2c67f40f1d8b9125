package com.yx.talk.view.activitys.reliable;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.FileTransfer;

/**
 * Runs off the UI thread. It updates both the in-memory list item and the stored message with the
 * downloaded path. It then signals the activity with the same code 4369 that the
 * already-downloaded branch uses.
 */
class FileDownloadTask implements Runnable {
    final FileDownloadClickListener owner;
    final String fileUrl;
    final ImMessage message;
    final MessageContent content;

    FileDownloadTask(FileDownloadClickListener owner, String fileUrl, ImMessage message, MessageContent content) {
        this.owner = owner;
        this.fileUrl = fileUrl;
        this.message = message;
        this.content = content;
    }

    @Override
    public void run() {
        String localPath = FileTransfer.downloadFile(fileUrl, 0, message
                .getMsgId());
        content.setFilished(true);
        owner.owner.activity.tblist.get(owner.position).getContent().setFilePath(localPath);
        owner.owner.activity.tblist.get(owner.position).getContent().setFilished(true);
        message.getContent().setFilePath(localPath);
        message.save();
        owner.owner.activity.sendSuccess(4369, null);
    }
}
