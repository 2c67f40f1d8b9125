/*
 * Runs on a plain thread started by FileDownloadClickListener. It downloads fileUrl and marks the
 * content finished. It then writes the returned path into each tblist entry with the same msgId
 * and into the stored message. Finally it saves and posts 4369 to the activity.
 */
package com.yx.talk.view.activitys.shop;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.FileTransfer;

import java.util.ArrayList;
import java.util.Objects;

class FileDownloadTask implements Runnable {
    final MessageContent content;
    final String fileUrl;
    final FileDownloadClickListener listener;
    final ImMessage message;

    FileDownloadTask(FileDownloadClickListener listener, String fileUrl, ImMessage message, MessageContent content) {
        this.listener = listener;
        this.fileUrl = fileUrl;
        this.message = message;
        this.content = content;
    }

    @Override
    public void run() {
        // This worker thread blocks until downloadFile returns. The returned path is what the list
        // entries and the database record receive below.
        String filePath = FileTransfer.downloadFile(this.fileUrl, 0, this.message.getMsgId());
        this.content.setFilished(true);
        // The list entry is looked up by message id at completion, in a snapshot of the list.
        for (ImMessage item : new ArrayList<>(this.listener.handler.chatActivity.tblist)) {
            if (item != null && Objects.equals(item.getMsgId(), this.message.getMsgId())) {
                item.getContent().setFilePath(filePath);
                item.getContent().setFilished(true);
            }
        }
        this.message.getContent().setFilePath(filePath);
        // The save comes after the path is set, so the database record holds the downloaded
        // location.
        this.message.save();
        this.listener.handler.chatActivity.sendSuccess(4369, null);
    }
}
