/*
 * Downloads every file of one emoji package. start queues one FileDownloadTask per file on
 * TaskExecutor, and each reports to this task's own EmojiPackageHandler. That handler counts the
 * results and calls sendMessage to reach the handler saved by start. cacheEmojis stores the
 * package and each emoji, with its local thumbnail and image paths, in EmojiDao. start must run
 * before sendMessage, because target is only set there.
 */
package emoji.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.common.util.EmojiPathHelper;
import app.emoji.panel.EmojiDao;
import app.emoji.panel.EmojiSdk;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import emoji.sdk.core.task.TaskExecutor;
import app.emoji.task.EmojiFileImportTask;
import emoji.sdk.core.task.job.FileDownloadTask;
import app.emoji.loader.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmojiPackageTask extends DownloadTask implements Serializable {
    private Context context = EmojiSdk.getInstance().getContext();
    /**
     * Created on the main looper, so file results are counted on the main thread.
     */
    private Handler handler = new EmojiPackageHandler(this, this.context.getMainLooper());
    private Handler target;

    /**
     * Expects the package's emoji list to be filled; path kind 1 is stored as the thumbnail path
     * and kind 2 as the image path.
     */
    static void cacheEmojis(EmojiPackage emojiPackage, Context context) {
        EmojiDao dao = EmojiDao.getInstance();
        dao.savePackage(emojiPackage);
        for (int i = 0; i < emojiPackage.getEmojis().size(); i++) {
            Emoji emoji = emojiPackage.getEmojis().get(i);
            emoji.setPathofThumb(EmojiPathHelper.getPath(context, emojiPackage.getGuid(), emoji.getGuid(), 1));
            emoji.setPathofImage(EmojiPathHelper.getPath(context, emojiPackage.getGuid(), emoji.getGuid(), 2));
            dao.saveEmoji(emoji);
        }
    }

    final void sendMessage(EmojiPackageTask emojiPackageTask, int what) {
        Message message = this.target.obtainMessage();
        message.what = what;
        message.obj = emojiPackageTask;
        this.target.sendMessage(message);
    }

    // Downloads the chat icon, then every thumbnail, then every main image
    public void start(Handler handler) {
        this.target = handler;
        // The emoji list must be non-null here; the manager fetches the detail first when it is
        // missing.
        List<Emoji> emojis = emojiPackage.getEmojis();
        setProgress(0.0f);
        // One chat icon plus a thumbnail and an image per emoji: 3 emojis give a total of 7.
        setTotal((float) ((emojis.size() * 2) + 1));
        // With 3 emojis, i 0 is the icon, i 1 to 3 are the thumbnails of emojis 0 to 2, and i 4 to
        // 6 are their images, at index i - 1 - 3.
        for (int i = 0; i < (emojis.size() * 2) + 1; i++) {
            List<Runnable> callbacks = new ArrayList();
            File dir = FileUtils.getDir(EmojiSdk.getInstance().getContext(), cacheDirFor(emojiPackage.getGuid()));
            FileDownloadTask fileDownloadTask;
            if (i == 0) {
                fileDownloadTask = new FileDownloadTask(this.handler, emojiPackage.getChatIcon(), dir, "title_keyboard_icon.png");
            } else if (i <= 0 || i > emojis.size()) {
                fileDownloadTask = new FileDownloadTask(this.handler, emojis.get((i - 1) - emojis.size()).getMainImage(), dir, "IMAGE_" + emojis.get((i - 1) - emojis.size()).getGuid() + ".gif");
                // Only main images carry the import callback.
                callbacks.add(new EmojiFileImportTask(emojis.get((i - 1) - emojis.size()).getGuid(), emojiPackage.getGuid()));
            } else {
                fileDownloadTask = new FileDownloadTask(this.handler, emojis.get(i - 1).getThumbail(), dir, "THUMB_" + emojis.get(i - 1).getGuid() + ".png");
            }
            fileDownloadTask.setCallbacks(callbacks);
            TaskExecutor.getInstance().enqueue(fileDownloadTask);
        }
    }

    private String cacheDirFor(String packageGuid) {
        return "mmemoji_cache" + File.separator + packageGuid;
    }
}
