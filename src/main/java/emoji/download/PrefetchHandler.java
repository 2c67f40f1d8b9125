/*
 * Counts the file results of one PrefetchTask on the main looper, treating a finished file (8) and
 * a failed one (9) alike.
 */
package emoji.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PrefetchHandler extends Handler {
    final PrefetchTask task;

    PrefetchHandler(PrefetchTask prefetchTask, Looper looper) {
        super(looper);
        this.task = prefetchTask;
    }

    // Both a finished (8) and a failed (9) file count towards completion
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 9:
                this.task.setProgress(this.task.getProgress() + 1.0f);
                // Each emoji has two files: with 4 emojis the eighth result sends 11, which hands
                // the emojis to the waiting callback.
                if (this.task.getProgress() == ((float) (this.task.emojis.size() * 2))) {
                    this.task.sendMessage(this.task, 11);
                    return;
                }
                return;
            case 8:
                break;
            default:
                return;
        }
        // Case 8 breaks out of the switch to reach this shared count.
        this.task.setProgress(this.task.getProgress() + 1.0f);
        if (this.task.getProgress() == ((float) (this.task.emojis.size() * 2))) {
            this.task.sendMessage(this.task, 11);
        }
    }
}
