/*
 * Checks a downloaded sticker package with ImageLoader.checkPackage and reports the outcome to a
 * Handler as a message code. On success it first runs the given callbacks in list order on the
 * task's own thread, and then posts the message.
 */
package app.emoji.task;

import android.os.Handler;
import android.os.Message;

import app.emoji.loader.ImageLoader;

import java.io.File;
import java.util.List;

public class EmojiPackageTask implements Runnable {
    private List<Runnable> callbacks;

    private Handler handler;
    private String packageName;
    private String key;
    private File folder;

    public EmojiPackageTask(Handler handler, String packageName, File folder, String key) {
        super();
        this.handler = handler;
        this.packageName = packageName;
        this.folder = folder;
        this.key = key;
    }

    /**
     * Only the message code is set; the message carries no object.
     */
    private void sendStatus(int status) {
        Message msg = handler.obtainMessage();
        msg.what = status;
        handler.sendMessage(msg);
    }

    private boolean isValid() {
        if (packageName == null) {
            return false;
        }
        if (ImageLoader.checkPackage(packageName, folder, key)) {
            return true;
        }
        return false;
    }

    /**
     * Must be set before run whenever the check can pass, because run iterates the list without a
     * null check.
     */
    public void setCallbacks(List<Runnable> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // 8 is sent after a successful check, 9 otherwise
        if (isValid()) {
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).run();
            }
            sendStatus(8);
        } else {
            sendStatus(9);
        }
    }
}
