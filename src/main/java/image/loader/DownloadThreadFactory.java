/*
 * Creates each download thread at maximum thread priority, naming it with a counter that rises by
 * one per thread.
 */
package image.loader;

import java.util.concurrent.ThreadFactory;

final class DownloadThreadFactory implements ThreadFactory {
    int threadCount = 0;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ImageManager-download-" + threadCount++);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
