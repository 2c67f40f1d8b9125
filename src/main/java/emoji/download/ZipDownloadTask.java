/*
 * Downloads a default package as one zip into its cache folder and unpacks it through
 * EmojiZipTask, with both reporting to this task's ZipDownloadHandler. start keeps the given
 * handler as target, which sendMessage uses to reach the manager, and retry restarts with that
 * same target.
 */
package emoji.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.common.util.Logger;
import app.emoji.panel.EmojiDao;
import app.emoji.panel.EmojiSdk;
import app.emoji.model.EmojiPackage;
import app.emoji.task.EmojiZipTask;
import emoji.sdk.core.task.TaskExecutor;
import emoji.sdk.core.task.job.FileDownloadTask;
import app.emoji.loader.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZipDownloadTask extends DownloadTask {
    private Context context = EmojiSdk.getInstance().getContext();
    private Handler handler = new ZipDownloadHandler(this, this.context.getMainLooper());
    /**
     * Counts retries; it is never reset, so the limit covers the task's whole life.
     */
    private int retryCount = 0;
    private Handler target;

    final void sendMessage(ZipDownloadTask zipDownloadTask, int what) {
        Message message = this.target.obtainMessage();
        message.what = what;
        message.obj = zipDownloadTask;
        this.target.sendMessage(message);
    }

    final void retry(File file) {
        // Retries while the count is 0, 1 or 2, so at most three retries follow the first attempt;
        // the fourth failure sends 14 to the manager.
        if (this.retryCount <= 2) {
            this.retryCount++;
            file.delete();
            start(this.target);
            return;
        }
        file.delete();
        sendMessage(this, 14);
    }

    static void cacheEmojiPackage(EmojiPackage emojiPackage) {
        EmojiDao.getInstance().savePackage(emojiPackage);
    }

    public void start(Handler handler) {
        this.target = handler;
        File dir = FileUtils.getDir(EmojiSdk.getInstance().getContext(), cacheDirFor(getEmojiPackage().getGuid()));
        // The current time in the query gives each attempt a different URL.
        String url = "http://cdn.example/" + getEmojiPackage().getGuid() + ".zip" + "?timestamp=" + System.currentTimeMillis();
        long size = FileUtils.getSize(dir);
        // Clear the cache directory once it grows beyond 20 MB
        if (size > 20971520L) {
            Logger.log(dir + " size has exceed limit." + size);
            FileUtils.delete(dir, false);
        }
        FileDownloadTask fileDownloadTask = new FileDownloadTask(this.handler, url, dir, getEmojiPackage().getGuid() + ".zip");
        // Given this task's handler, so its messages reach ZipDownloadHandler.
        EmojiZipTask emojiZipTask = new EmojiZipTask(this.handler, dir, getEmojiPackage().getGuid());
        List<Runnable> callbacks = new ArrayList<>();
        // Unpacking runs as a callback of the download job, not as a separate task.
        callbacks.add(emojiZipTask);
        fileDownloadTask.setCallbacks(callbacks);
        TaskExecutor.getInstance().enqueue(fileDownloadTask);
    }

    private String cacheDirFor(String packageGuid) {
        return "mmemoji_cache" + File.separator + packageGuid;
    }
}
