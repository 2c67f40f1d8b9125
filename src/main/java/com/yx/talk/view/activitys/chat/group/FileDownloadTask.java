/*
 * Background download of one chat file. It fetches fileUrl, stores the result under the message
 * id, marks the content as finished, writes the returned path into the message and every tblist
 * entry with the same id, saves the message and signals the activity with code 222.
 */
package com.yx.talk.view.activitys.chat.group;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.FileTransfer;

import java.util.ArrayList;
import java.util.Objects;

class FileDownloadTask implements Runnable {
    final PermissionGrantedHandler handler;
    final String fileUrl;
    final ImMessage message;

    FileDownloadTask(PermissionGrantedHandler handler, String fileUrl, ImMessage message) {
        this.handler = handler;
        this.fileUrl = fileUrl;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs on the worker thread started by PermissionGrantedHandler, so this blocking download
        // stays off the UI thread. Its return value becomes the file path.
        String file_name = FileTransfer.downloadFile(fileUrl, 0, message.getMsgId());
        message.getContent().setFilished(true);
        message.getContent().setFileUrl(fileUrl);
        // The list entry is looked up by message id at completion, in a snapshot of the list.
        for (ImMessage item : new ArrayList<>(handler.clickListener.chatItemListener.activity.tblist)) {
            if (item != null && Objects.equals(item.getMsgId(), message.getMsgId())) {
                item.getContent().setFilePath(file_name);
            }
        }
        // The loaded message object is updated too, since it may be a separate instance from the
        // list entries changed above, and it is the one saved.
        message.getContent().setFilePath(file_name);
        message.save();
        // Code 222 marks a finished download, unlike code 4369 which PermissionGrantedHandler uses
        // when the file was already present.
        handler.clickListener.chatItemListener.activity.sendSuccess(222, null);
    }
}
