/*
 * Routes task results from the main looper back into DownloadManager. Message 10 reports and
 * announces a finished package before freeing its slot, 11 completes a prefetch, and 14 frees the
 * slot of a failed task.
 */
package emoji.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.oauth.api.EmojiStatApi;

class ManagerHandler extends Handler {
    final DownloadManager manager;

    ManagerHandler(DownloadManager downloadManager, Looper looper) {
        super(looper);
        this.manager = downloadManager;
    }

    // 10: package done, 11: prefetch done, 14: task failed
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 10:
                DownloadTask downloadTask = (DownloadTask) message.obj;
                // The report is skipped for an empty guid, but the broadcast below is still sent.
                if (!TextUtils.isEmpty(downloadTask.getEmojiPackage().getGuid())) {
                    EmojiStatApi.reportPackageAction(downloadTask.getEmojiPackage().getGuid(), "download");
                }
                this.manager.broadcastPackageAdd(downloadTask.getEmojiPackage().getGuid(), downloadTask.getEmojiPackage());
                this.manager.onTaskFinished(downloadTask);
                return;
            case 11:
                this.manager.onPrefetchFinished((PrefetchTask) message.obj);
                return;
            case 14:
                // A failure frees the slot and starts the next queued task without any broadcast.
                this.manager.onTaskFinished((DownloadTask) message.obj);
                return;
            default:
                return;
        }
    }
}
