/*
 * Handles the results of one ZipDownloadTask's download and unpack jobs on the main looper: a
 * finished file completes the task and sends 10 to the manager, and message 15 starts a retry.
 */
package emoji.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.emoji.loader.AppConfig;

import java.io.File;

class ZipDownloadHandler extends Handler {
    final ZipDownloadTask task;

    ZipDownloadHandler(ZipDownloadTask zipDownloadTask, Looper looper) {
        super(looper);
        this.task = zipDownloadTask;
    }

    // 8: file downloaded, 15: download failed, retry with the given file
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 8:
                if (this.task.state.equals(DownloadTask.DownloadState.DOWNLOADING)) {
                    this.task.setProgress(this.task.getProgress() + 1.0f);
                    // Total is 1, so the first counted file finishes the task; unlike package
                    // tasks, no observer is notified here.
                    if (this.task.getProgress() == this.task.getTotal()) {
                        ZipDownloadTask.cacheEmojiPackage(this.task.getEmojiPackage());
                        AppConfig.getInstance().setDownloadStatus(this.task.getEmojiPackage().getGuid(), "nomal");
                        this.task.state = DownloadTask.DownloadState.DONE;
                        this.task.sendMessage(this.task, 10);
                    }
                }
            // Case 8 falls through to this return.
            case 10:
            case 14:
                return;
            case 15:
                // The message carries the file to discard before the next attempt.
                this.task.retry((File) message.obj);
                return;
            default:
                return;
        }
    }
}
