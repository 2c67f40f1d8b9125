/*
 * Runs emoji package downloads and prefetches from one shared instance whose handler lives on the
 * main looper. Package downloads enter through enqueue. There they either fill one of two running
 * slots in runningTasks, keyed by package guid, or wait in pendingTasks. A package with no emoji
 * list first fetches its detail through PackageDetailCallback. Tasks report back to the handler,
 * which calls onTaskFinished to free the slot and start the next queued task. Default packages go
 * through ZipDownloadTask outside the slot limit. Prefetches park their callback in listeners
 * until onPrefetchFinished delivers the emojis.
 */
package emoji.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import app.emoji.panel.EmojiListCallback2;
import app.emoji.panel.EmojiSdk;
import app.emoji.model.EmojiPackage;
import app.emoji.loader.AppConfig;
import app.oauth.api.EmojiApi;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;

public class DownloadManager {
    private HashMap<String, DownloadTask> runningTasks = new HashMap<String, DownloadTask>();
    /**
     * Tasks waiting for a free slot, taken in FIFO order by onTaskFinished.
     */
    private LinkedBlockingDeque<DownloadTask> pendingTasks = new LinkedBlockingDeque();
    /**
     * Callbacks for running prefetches, keyed by the prefetch key; a second prefetch with the same
     * key replaces the earlier callback.
     */
    private HashMap<String, EmojiListCallback2> listeners = new HashMap<String, EmojiListCallback2>();
    /**
     * Built in the field initializer from the static appContext, so appContext must already be set
     * when the constructor runs.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ManagerHandler(this, appContext.getMainLooper());

    private LocalBroadcastManager broadcaster;
    private static DownloadManager instance;
    private static Context appContext;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            // Assigned before construction because the handler field reads it during
            // initialization.
            appContext = EmojiSdk.getInstance().getContext();
            instance = new DownloadManager();
        }
        return instance;
    }

    final void onTaskFinished(DownloadTask downloadTask) {
        // Tasks that never got a slot, such as zip downloads, leave the map unchanged.
        if (runningTasks.size() > 0 && runningTasks.containsKey(downloadTask.getEmojiPackage().getGuid())) {
            runningTasks.remove(downloadTask.getEmojiPackage().getGuid());
        }
        // Each finish, including a failure, starts at most one queued task, so the number of
        // running packages stays bounded.
        DownloadTask next = pendingTasks.poll();
        if (next != null) {
            // A queued package without emojis fetches its detail first; either way it takes a
            // running slot.
            if (next instanceof EmojiPackageTask) {
                if (next.getEmojiPackage().getEmojis() == null || next.getEmojiPackage().getEmojis().size() == 0) {
                    startEmojiTask((EmojiPackageTask) next);
                } else {
                    runningTasks.put(next.getEmojiPackage().getGuid(), next);
                    ((EmojiPackageTask) next).start(handler);
                }
            } else if (next instanceof ZipDownloadTask) {
                startZipTask((ZipDownloadTask) next);
            }
        }
    }

    final void onPrefetchFinished(PrefetchTask prefetchTask) {
        // The callback is removed after use, so each registration is delivered once.
        listeners.get(prefetchTask.getKey()).onEmojisLoaded(prefetchTask.getEmojis());
        listeners.remove(prefetchTask.getKey());
    }

    private void startEmojiTask(EmojiPackageTask emojiPackageTask) {
        requestPackageDetail(emojiPackageTask);
        // The slot is taken while the detail request is still pending, so the fetch counts towards
        // the limit of two.
        runningTasks.put(emojiPackageTask.getEmojiPackage().getGuid(), emojiPackageTask);
    }

    private void requestPackageDetail(final EmojiPackageTask emojiPackageTask) {
        new EmojiApi().fetchPackageDetail(emojiPackageTask.getEmojiPackage().getGuid(), new PackageDetailCallback(this, emojiPackageTask));
    }

    public void startPrefetch(PrefetchTask prefetchTask, EmojiListCallback2 emojiListCallback2) {
        listeners.put(prefetchTask.getKey(), emojiListCallback2);
        prefetchTask.start(handler);
    }

    /**
     * Downloads a package file by file; one without its emoji list fetches the detail first.
     */
    public void enqueue(EmojiPackage emojiPackage) {
        EmojiPackageTask task = new EmojiPackageTask();
        task.setEmojiPackage(emojiPackage);
        task.state = DownloadTask.DownloadState.DOWNLOADING;
        enqueue(task);
    }

    /**
     * Downloads a default package as one zip, unpacked into its folder.
     */
    public void downloadDefaultPackage(EmojiPackage emojiPackage) {
        ZipDownloadTask task = new ZipDownloadTask();
        task.setEmojiPackage(emojiPackage);
        // A zip is one file, so a total of 1 lets the first finished-file message complete the
        // task.
        task.setTotal(1.0f);
        task.state = DownloadTask.DownloadState.DOWNLOADING;
        // Started directly, so default packages neither wait in the queue nor use a running slot.
        startZipTask(task);
    }

    public void enqueue(EmojiPackageTask emojiPackageTask) {
        // The stored status reads downloading even while the task waits in the queue.
        AppConfig.getInstance().setDownloadStatus(emojiPackageTask.getEmojiPackage().getGuid(), "downloading");
        // At most two packages download at the same time; the rest wait in the queue
        if (runningTasks.size() >= 2) {
            pendingTasks.offer(emojiPackageTask);
        } else if (emojiPackageTask.getEmojiPackage().getEmojis() == null || emojiPackageTask.getEmojiPackage().getEmojis().size() == 0) {
            requestPackageDetail(emojiPackageTask);
            runningTasks.put(emojiPackageTask.getEmojiPackage().getGuid(), emojiPackageTask);
        } else {
            // A package that already has emojis starts at once and takes a slot in
            // runningTasks.
            runningTasks.put(emojiPackageTask.getEmojiPackage().getGuid(), emojiPackageTask);
            emojiPackageTask.start(handler);
        }
    }

    public void startZipTask(ZipDownloadTask zipDownloadTask) {
        zipDownloadTask.start(handler);
    }

    /**
     * Tells local receivers that a package was added, carrying its guid and the package itself as
     * extras.
     */
    protected void broadcastPackageAdd(String packageGuid, EmojiPackage emojiPackage) {
        this.broadcaster = LocalBroadcastManager.getInstance(appContext);
        Intent intent = new Intent("notification_package");
        intent.putExtra("notification_package", "1");
        intent.putExtra("packagechange_action", "packagechange_action_add");
        intent.putExtra("packagechange_content", packageGuid);
        intent.putExtra("packagechange_package", emojiPackage);
        this.broadcaster.sendBroadcast(intent);
    }
}
