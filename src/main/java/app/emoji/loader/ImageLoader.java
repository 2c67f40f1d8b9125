/*
 * Loads emoji bitmaps with a shared cache and de-duplicated decoding. loadImage returns a cached
 * drawable at once, or asks ImageManager to fetch the file. DownloadCallback then queues callers
 * per local path in pendingCallbacks and submits a LoadTask to an eight-thread pool. The task
 * decodes the file, caches it and posts the outcome to a single main-looper handler. handleMessage
 * notifies and clears all callbacks for that path while holding the pendingCallbacks lock.
 * checkPackage separately verifies a package file by digest.
 */
package app.emoji.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import image.loader.ImageManager;
import app.emoji.panel.EmojiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader extends Handler {
    /**
     * Bound to the main looper, so every load callback delivered through handleMessage runs on the
     * UI thread.
     */
    static final ImageLoader handler = new ImageLoader();
    static final ExecutorService executor = Executors.newFixedThreadPool(8);
    /**
     * Keyed by local file path and guarded by synchronizing on the map itself. An entry lives from
     * the first request for a path until its decode succeeds or finally fails.
     */
    static final Map<String, List<LoadCallback>> pendingCallbacks = new HashMap();
    public ImageLoader() {
        super(Looper.getMainLooper());
    }

    public static interface LoadCallback {
        void onLoadSuccess(Drawable drawable);

        void onLoadFailed();
    }

    public static ImageRequest requestFor(ImageView view) {
        return new ImageRequest(view);
    }

    public static void loadImage(String url, String urlForCache, int priority, LoadCallback callback){
        BitmapDrawable drw = ImageCache.getInstance().get(url);
        // On a cache hit the callback runs synchronously on the caller's thread, before loadImage
        // returns.
        if(drw != null)
            callback.onLoadSuccess(drw);
        else{
            ImageManager.load(url, urlForCache, priority, new DownloadCallback(callback, url));
        }
    }

    // 200: file decoded, 201: decoding failed (retried up to 3 times), 202: download failed
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 200:
                LoadTask task = (LoadTask)msg.obj;
                synchronized (pendingCallbacks) {
                    List<LoadCallback> callbacks = pendingCallbacks.get(task.url);
                    // The list is always present here because DownloadCallback created it before
                    // submitting the task.
                    for(LoadCallback callback : callbacks){
                        callback.onLoadSuccess(task.drawable);
                    }
                    pendingCallbacks.remove(task.url);
                }
                break;

            case 201:
                task = (LoadTask)msg.obj;
                // retryCount is 0 after the first run, so a file that never decodes is attempted
                // four times before callers see onLoadFailed.
                if(task.retryCount < 3){
                    executor.execute(task);
                }else{
                    synchronized (pendingCallbacks) {
                        List<LoadCallback> callbacks = pendingCallbacks.get(task.url);
                        for(LoadCallback callback : callbacks){
                            callback.onLoadFailed();
                        }
                        pendingCallbacks.remove(task.url);
                    }
                }
                break;

            case 202:
                ((LoadCallback)msg.obj).onLoadFailed();
                break;
        }
    }

    public static class LoadTask implements Runnable {
        private String url;
        private BitmapDrawable drawable;
        /**
         * Starts at -1 so the first run() brings it to 0.
         */
        private int retryCount = -1;
        private String cacheKey;

        public LoadTask(@NonNull String localUrl, @Nullable String urlForCache) {
            this.url = localUrl;
            this.cacheKey = urlForCache;
        }

        public void run() {
            this.retryCount++;
            Message msg = new Message();
            msg.obj = this;
            // decodeFile yields null when the file is missing or cannot be decoded, which leads to
            // the retry path.
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) {
                this.drawable = new BitmapDrawable(EmojiSdk.getInstance().getContext().getResources(), bitmap);
                // Cached under the local path and, when present, the extra key, so lookups by
                // either string hit.
                ImageCache.getInstance().put(url, drawable);
                if(cacheKey != null)
                    ImageCache.getInstance().put(cacheKey, drawable);
                msg.what = 200;
                handler.sendMessage(msg);
            } else {
                msg.what = 201;
                // Waits a random 50 to 149 ms before reporting failure, which spaces out the
                // retries.
                handler.sendMessageDelayed(msg, new Random().nextInt(100) + 50);
            }
        }
    }

    /**
     * True when the package file packageName lies in folder and, if a key is given, its MD5 (the
     * package's md5 code, lower-case hex) equals the key.
     */
    public static boolean checkPackage(String packageName, java.io.File folder, String key) {
        java.io.File file = new java.io.File(folder, packageName);
        if (!file.isFile()) {
            return false;
        }
        // With no key, the file only has to exist.
        if (key == null || key.isEmpty()) {
            return true;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which stops the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Each byte becomes two lower-case hex digits, so a 16-byte digest gives 32
                // characters. equalsIgnoreCase also accepts an upper-case key.
                sb.append(String.format("%02x", b));
            }
            return sb.toString().equalsIgnoreCase(key);
        } catch (java.io.IOException | java.security.NoSuchAlgorithmException e) {
            return false;
        }
    }
}
