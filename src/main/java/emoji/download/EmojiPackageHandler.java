/*
 * Counts the file results of one EmojiPackageTask on the main looper. Message 8 counts a file; on
 * the last one it saves the package, resets the stored status, marks the task DONE and sends 10 to
 * the manager. Message 9 marks the task FAIL and sends 14 so the manager frees its slot.
 */
package emoji.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.emoji.panel.EmojiSdk;
import app.emoji.loader.AppConfig;

class EmojiPackageHandler extends Handler {
    final EmojiPackageTask task;

    EmojiPackageHandler(EmojiPackageTask emojiPackageTask, Looper looper) {
        super(looper);
        this.task = emojiPackageTask;
    }

    // 8: one file downloaded, 9: a file failed and the whole package fails
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 9:
                AppConfig.getInstance().setDownloadStatus(this.task.getEmojiPackage().getGuid(), "nomal");
                this.task.state = EmojiPackageTask.DownloadState.FAIL;
                DownloadObservable.getInstance().notifyTaskChanged(this.task);
                this.task.sendMessage(this.task, 14);
                return;
            case 8:
                // Observers are told before the count is raised, so on each file they see the old
                // progress.
                DownloadObservable.getInstance().notifyTaskChanged(this.task);
                synchronized (this.task) {
                    // Only a DOWNLOADING task counts files, so results arriving after a failure
                    // never lead to DONE.
                    if (this.task.state.equals(DownloadTask.DownloadState.DOWNLOADING)) {
                        this.task.setProgress(this.task.getProgress() + 1.0f);
                        // Exact float comparison holds because progress rises in whole steps: with
                        // 3 emojis the total is 7, and the seventh file finishes.
                        if (this.task.getProgress() == this.task.getTotal()) {
                            EmojiPackageTask.cacheEmojis(this.task.getEmojiPackage(), EmojiSdk.getInstance().getContext());
                            AppConfig.getInstance().setDownloadStatus(this.task.getEmojiPackage().getGuid(), "nomal");
                            this.task.state = DownloadTask.DownloadState.DONE;
                            DownloadObservable.getInstance().notifyTaskChanged(this.task);
                            this.task.sendMessage(this.task, 10);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }
}
