/*
 * Runs once storage permission is granted. It reloads the clicked message from the Sugar database
 * by the id of the tblist entry at the stored position. If the file URL is null it does nothing.
 * If ChatUtils reports the URL as an existing local file, the message is marked finished, copied
 * back into the list and signalled with code 4369; otherwise a FileDownloadTask thread downloads
 * it.
 */
package com.yx.talk.view.activitys.chat.group;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.util.PermissionUtils;

class PermissionGrantedHandler implements PermissionUtils.PermissionCallback {
    final DownloadClickListener clickListener;

    PermissionGrantedHandler(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onGranted() {
        // The position is applied to tblist only now, so the list must still hold the same message
        // at that index when permission arrives.
        ImMessage imMessage = SugarRecord.findById(ImMessage.class,
                clickListener.chatItemListener.activity.tblist.get(clickListener.position).getId());
        final String url = imMessage.getContent().getFileUrl();
        if (url != null) {
            if (ChatUtils.isLocalFileExists(url)) {
                imMessage.getContent().setFilished(true);
                imMessage.setContent(imMessage.getContent());
                // The list entry gets the reloaded content object, so the adapter sees the
                // finished flag without a reload.
                clickListener.chatItemListener.activity.tblist.get(clickListener.position).setContent(imMessage.getContent());
                imMessage.save();
                clickListener.chatItemListener.activity.sendSuccess(4369, null);
            } else {
                // Each grant with a URL that is not present locally starts its own thread.
                new Thread(new FileDownloadTask(this, url, imMessage)).start();
            }
        }
    }
}
