package com.yx.talk.view.activitys.shop;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.FileTransfer;

/**
 * Runs on its own thread. It downloads the file, then marks it finished in the saved message and
 * in the chat list item at the listener's position.
 */
class FileDownloadTask implements Runnable {
    final MessageContent content;
    final String fileUrl;
    final FileDownloadClickListener listener;
    final ImMessage message;

    FileDownloadTask(FileDownloadClickListener listener, String str, ImMessage imMessage, MessageContent messageContent) {
        this.listener = listener;
        this.fileUrl = str;
        this.message = imMessage;
        this.content = messageContent;
    }

    @Override
    public void run() {
        String filePath = FileTransfer.downloadFile(this.fileUrl, 0, this.message.getMsgId());
        this.content.setFilished(true);
        // The position was captured when the dialog was built, so it must still point at the same
        // list entry.
        this.listener.handler.chatActivity.tblist.get(this.listener.position).getContent().setFilePath(filePath);
        this.listener.handler.chatActivity.tblist.get(this.listener.position).getContent().setFilished(true);
        this.message.getContent().setFilePath(filePath);
        this.message.save();
        this.listener.handler.chatActivity.sendSuccess(4369, null);
    }
}
