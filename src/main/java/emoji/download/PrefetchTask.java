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

/**
 * Downloads the files for a list of emojis under a key and reports once, after every file has
 * either finished or failed.
 */
public class PrefetchTask {
    private Context context = EmojiSdk.getInstance().getContext();
    /**
     * This handler counts per-file results; the target handler receives only the final message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new PrefetchHandler(this, this.context.getMainLooper());
    private String key;
    private float progress;
    List<Emoji> emojis;
    private Handler target;

    /**
     * Posts to the handler passed to start, so it must not be called before start.
     */
    final void sendMessage(PrefetchTask prefetchProgressTask, int i) {
        Message obtainMessage = this.target.obtainMessage();
        obtainMessage.what = i;
        obtainMessage.obj = prefetchProgressTask;
        this.target.sendMessage(obtainMessage);
    }

    /**
     * Files go under mmemoji_cache/<packageId>, for example mmemoji_cache/p1.
     */
    private String cacheDirFor(String str) {
        return "mmemoji_cache" + File.separator + str;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float f) {
        this.progress = f;
    }

    // Downloads every thumbnail first, then every main image
    public void start(Handler handler) {
        this.target = handler;
        List<Emoji> emojis = getEmojis();
        // Progress restarts, so completion needs 2 x emojis.size() file results after this call.
        setProgress(0.0f);
        // With 3 emojis, i 0..2 are thumbnails and 3..5 are the main images of emojis 0..2; with
        // no emojis nothing is enqueued and no completion message is ever sent.
        for (int i = 0; i < emojis.size() * 2; i++) {
            FileDownloadTask fileDownloadTask;
            EmojiPathUpdateTask emojiPathUpdateTask;
            String str;
            String str2;
            File dir;
            List arrayList = new ArrayList();
            if (i < emojis.size()) {
                String guid = emojis.get(i).getGuid();
                str = "THUMB_" + guid + ".png";
                str2 = emojis.get(i).getThumbail();
                dir = FileUtils.getDir(EmojiSdk.getInstance().getContext(), cacheDirFor(emojis.get(i).getPackageId()));
                fileDownloadTask = new FileDownloadTask(this.handler, str2, dir, str);
                // Type 1 goes with the thumbnail and type 2 with the main image, as in
                // cacheEmojis.
                emojiPathUpdateTask = new EmojiPathUpdateTask(this.context, emojis.get(i), 1);
            } else {
                String guid2 = emojis.get(i - emojis.size()).getGuid();
                str = "IMAGE_" + guid2 + ".gif";
                str2 = emojis.get(i - emojis.size()).getMainImage();
                dir = FileUtils.getDir(EmojiSdk.getInstance().getContext(), cacheDirFor(emojis.get(i - emojis.size()).getPackageId()));
                fileDownloadTask = new FileDownloadTask(this.handler, str2, dir, str);
                // Only main images get an import task, listed before the path update.
                arrayList.add(new EmojiFileImportTask(guid2, emojis.get(i - emojis.size()).getPackageId()));
                emojiPathUpdateTask = new EmojiPathUpdateTask(this.context, emojis.get(i - emojis.size()), 2);
            }
            arrayList.add(emojiPathUpdateTask);
            fileDownloadTask.setCallbacks(arrayList);
            TaskExecutor.getInstance().enqueue(fileDownloadTask);
        }
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setEmojis(List<Emoji> list) {
        this.emojis = list;
    }

    public List<Emoji> getEmojis() {
        return this.emojis;
    }

    public String getKey() {
        return this.key;
    }
}
