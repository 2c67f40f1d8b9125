/*
 * Runs after the storage permission is granted. It re-reads the row's message from the Sugar
 * database by id. If the file is not local yet, it starts a background SaveFileTask; otherwise it
 * marks the file finished right away. The finished branch updates both the database row and the
 * in-memory list entry, then calls sendSuccess with 0x1111.
 */
package com.yx.talk.view.activitys.chat.chat;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.util.PermissionUtils;

/**
 * 文件权限授予回调
 */
class FileGrantCallback implements PermissionUtils.PermissionCallback {
    final StoragePermissionClickListener listener;

    FileGrantCallback(StoragePermissionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        // Reloading by id means the saved database copy, not only the list entry, gets updated. A
        // missing message or a null fileUrl ends here with no action.
        ImMessage message = SugarRecord.findById(ImMessage.class, listener.itemListener.activity.tblist.get(listener.position).getId());
        if (message != null) {
            MessageContent content = message.getContent();
            String fileUrl = content.getFileUrl();
            if (fileUrl != null) {
                if (!ChatUtils.isLocalFileExists(fileUrl)) {
                    // The download runs on a new thread; that task does the marking and notifying
                    // when it finishes.
                    new Thread(new SaveFileTask(this, fileUrl, message, content)).start();
                } else {
                    try {
                        // If tblist is now shorter than the stored position, nothing is marked.
                        if (listener.position < listener.itemListener.activity.tblist.size()) {
                            content.setFilished(true);
                            listener.itemListener.activity.tblist.get(listener.position).getContent().setFilished(true);
                            message.save();
                            listener.itemListener.activity.sendSuccess(0x1111, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
