/*
 * Handles the confirm button of the download dialog. It reloads the message from the database by
 * the list entry's id. When the message has a fileUrl, it either starts a background
 * FileDownloadTask or, if the file is already on disk, marks the message finished and refreshes
 * the chat.
 */
package com.yx.talk.view.activitys.shop;

import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

class FileDownloadClickListener implements View.OnClickListener {
    final ChatItemClickHandler handler;
    final int position;

    FileDownloadClickListener(ChatItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Content is read from the stored record, not the list entry. A missing record or a null
        // fileUrl ends the click with no effect.
        ImMessage imMessage = SugarRecord.findById(ImMessage.class, this.handler.chatActivity.tblist.get(this.position).getId());
        if (imMessage != null) {
            MessageContent content = imMessage.getContent();
            String fileUrl = content.getFileUrl();
            if (fileUrl != null) {
                if (!ChatUtils.isLocalFileExists(fileUrl)) {
                    new Thread(new FileDownloadTask(this, fileUrl, imMessage, content)).start();
                    return;
                }
                // Both the stored record and the list entry are marked finished, so the visible
                // row matches the saved state. 4369 is then posted to the activity after the save.
                content.setFilished(true);
                this.handler.chatActivity.tblist.get(this.position).getContent().setFilished(true);
                imMessage.save();
                this.handler.chatActivity.sendSuccess(4369, null);
            }
        }
    }
}
