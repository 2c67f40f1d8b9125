/*
 * Queues tasks onto the main thread through one Handler made when the class loads; post returns at
 * once and the task runs later.
 */
package app.emoji.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs SDK work on the main thread.
 */
public class MainThreadHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static Looper getLooper() {
        return Looper.getMainLooper();
    }
}
