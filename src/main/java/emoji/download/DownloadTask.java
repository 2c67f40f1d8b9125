/*
 * Base state of one package download: the package, its DownloadState, and progress counted in
 * files against total, which the handlers compare for equality to detect completion.
 */
package emoji.download;

import app.emoji.model.EmojiPackage;

public class DownloadTask {
    public DownloadState state;

    public EmojiPackage getEmojiPackage() {
        return this.emojiPackage;
    }

    public float getProgress() {
        return this.progress;
    }

    public float getTotal() {
        return this.total;
    }

    public void setEmojiPackage(EmojiPackage emojiPackage) {
        this.emojiPackage = emojiPackage;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    protected EmojiPackage emojiPackage;
    private float progress;
    /**
     * Set by each task's start or by its creator, and stays 0 until then.
     */
    private float total;

    public enum DownloadState {
        WAITING, DOWNLOADING, PAUSE, CANCEL, RESUME, FAIL, DONE
    }
}
