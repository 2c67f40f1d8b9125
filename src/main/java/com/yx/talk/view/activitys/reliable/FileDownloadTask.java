/*
 * Runs on the worker thread started by FileDownloadClickListener. It downloads the file, then
 * writes the returned local path and the finished flag into every list entry with the same msgId
 * and into the stored message. It then saves the message and calls sendSuccess with the same code
 * used when the file was already local.
 */
package com.yx.talk.view.activitys.reliable;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.FileTransfer;

import java.util.ArrayList;
import java.util.Objects;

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
        // This call blocks the worker thread until downloadFile returns, and its result is stored
        // as the file path as-is.
        String localPath = FileTransfer.downloadFile(fileUrl, 0, message
                .getMsgId());
        content.setFilished(true);
        // Entries are matched by msgId rather than by the captured position, and the loop walks a
        // copy of tblist, not the live list.
        for (ImMessage item : new ArrayList<>(owner.owner.activity.tblist)) {
            if (item != null && Objects.equals(item.getMsgId(), message.getMsgId())) {
                item.getContent().setFilePath(localPath);
                item.getContent().setFilished(true);
            }
        }
        message.getContent().setFilePath(localPath);
        // This persists the record loaded in FileDownloadClickListener.onClick, now carrying the
        // local path.
        message.save();
        owner.owner.activity.sendSuccess(4369, null);
    }
}
