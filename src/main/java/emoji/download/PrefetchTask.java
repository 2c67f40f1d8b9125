/*
 * Downloads the thumbnail and main image of each emoji in a given list, which may span packages,
 * and stores each file under its own package's cache folder. Every file reports to this task's
 * PrefetchHandler, which counts results and uses sendMessage to reach the handler saved by start.
 * The key names the callback that DownloadManager holds until all files are counted. setEmojis
 * must be called before start.
 */
package emoji.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.emoji.panel.EmojiSdk;
import app.emoji.model.Emoji;
import emoji.sdk.core.task.TaskExecutor;
import app.emoji.task.EmojiFileImportTask;
import app.emoji.task.EmojiPathUpdateTask;
import emoji.sdk.core.task.job.FileDownloadTask;
import app.emoji.loader.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrefetchTask {
    private Context context = EmojiSdk.getInstance().getContext();
    @SuppressLint("HandlerLeak")
    private Handler handler = new PrefetchHandler(this, this.context.getMainLooper());
    private String key;
    private float progress;
    /**
     * Package-private so PrefetchHandler can read the count it waits for.
     */
    List<Emoji> emojis;
    private Handler target;

    final void sendMessage(PrefetchTask prefetchTask, int what) {
        Message message = this.target.obtainMessage();
        message.what = what;
        message.obj = prefetchTask;
        this.target.sendMessage(message);
    }

    private String cacheDirFor(String packageId) {
        return "mmemoji_cache" + File.separator + packageId;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    // Downloads every thumbnail first, then every main image
    public void start(Handler handler) {
        this.target = handler;
        // With an empty list no file is queued, so the completion message is never sent.
        List<Emoji> emojis = getEmojis();
        setProgress(0.0f);
        // With 2 emojis, i 0 and 1 fetch thumbnails, and i 2 and 3 fetch the images of emojis i -
        // 2.
        for (int i = 0; i < emojis.size() * 2; i++) {
            FileDownloadTask fileDownloadTask;
            EmojiPathUpdateTask emojiPathUpdateTask;
            String fileName;
            String url;
            File dir;
            List callbacks = new ArrayList();
            if (i < emojis.size()) {
                String guid = emojis.get(i).getGuid();
                fileName = "THUMB_" + guid + ".png";
                url = emojis.get(i).getThumbail();
                // The folder follows each emoji's packageId, not one fixed package.
                dir = FileUtils.getDir(EmojiSdk.getInstance().getContext(), cacheDirFor(emojis.get(i).getPackageId()));
                fileDownloadTask = new FileDownloadTask(this.handler, url, dir, fileName);
                emojiPathUpdateTask = new EmojiPathUpdateTask(this.context, emojis.get(i), 1);
            } else {
                String guid = emojis.get(i - emojis.size()).getGuid();
                fileName = "IMAGE_" + guid + ".gif";
                url = emojis.get(i - emojis.size()).getMainImage();
                dir = FileUtils.getDir(EmojiSdk.getInstance().getContext(), cacheDirFor(emojis.get(i - emojis.size()).getPackageId()));
                fileDownloadTask = new FileDownloadTask(this.handler, url, dir, fileName);
                // Only main images get the import callback, placed ahead of the path update.
                callbacks.add(new EmojiFileImportTask(guid, emojis.get(i - emojis.size()).getPackageId()));
                emojiPathUpdateTask = new EmojiPathUpdateTask(this.context, emojis.get(i - emojis.size()), 2);
            }
            // Every file gets a path update, kind 1 for a thumbnail and kind 2 for an image.
            callbacks.add(emojiPathUpdateTask);
            fileDownloadTask.setCallbacks(callbacks);
            TaskExecutor.getInstance().enqueue(fileDownloadTask);
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
    }

    public List<Emoji> getEmojis() {
        return this.emojis;
    }

    public String getKey() {
        return this.key;
    }
}
