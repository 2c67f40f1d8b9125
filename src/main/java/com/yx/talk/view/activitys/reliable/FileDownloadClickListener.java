/*
 * Handles the confirm button of the download dialog. It reloads the tapped message from the Sugar
 * store by id, then either starts a FileDownloadTask on a new thread or, when the file is already
 * on disk, marks the message finished and calls sendSuccess.
 */
package com.yx.talk.view.activitys.reliable;

import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

class FileDownloadClickListener implements View.OnClickListener {
    final MessageClickListener owner;
    final int position;

    FileDownloadClickListener(MessageClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The record is read from the database by the list entry's id, so the object later saved
        // is the persisted row rather than the adapter's entry.
        ImMessage message = SugarRecord.findById(ImMessage.class,
                owner.activity.tblist.get(position).getId());
        if (message != null) {
            MessageContent content = message.getContent();
            String fileUrl = content.getFileUrl();
            // A message with no file URL is ignored and nothing is shown.
            if (fileUrl != null) {
                if (!ChatUtils.isLocalFileExists(fileUrl)) {
                    new Thread(new FileDownloadTask(this, fileUrl, message, content)).start();//下载文件。
                } else {
                    // Both the stored record and the in-memory list entry are flagged finished so
                    // they agree, then 4369 goes to sendSuccess, the same code FileDownloadTask
                    // sends after a download.
                    content.setFilished(true);
                    owner.activity.tblist.get(position).getContent().setFilished(true);
                    message.save();
                    owner.activity.sendSuccess(4369, null);
                }
            }
        }
    }
}
