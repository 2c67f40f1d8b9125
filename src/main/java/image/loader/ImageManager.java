/*
 * Loads remote emoji images into a local file cache and reports the file path to callers. load and
 * loadEmoji post a start message to the handler, whose thread calls startDownload. That method
 * merges requests for the same URL hash into one callback list, answers from a cached file when
 * one exists, and otherwise queues a DownloadTask. The task copies a matching custom emoji file or
 * fetches the URL over HTTP, then posts a completion or failure message back to the handler.
 */
package image.loader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import app.emoji.common.util.UrlConverter;
import app.emoji.loader.FileUtils;
import app.emoji.loader.MainThreadHelper;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiUrl;
import app.emoji.panel.EmojiDao;
import app.emoji.panel.EmojiSdk;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

public class ImageManager {

    /**
     * IO thread pool.
     */
    static final DownloadExecutor executor = new DownloadExecutor(new DownloadThreadFactory());

    /**
     * List callbacks for the pending url.
     */
    static final SparseArray<List<LoadCallback>> pendingCallbacks = new SparseArray<List<LoadCallback>>();

    /**
     * Single instance used only to reach its handler from static code and from download threads.
     */
    private static final ImageManager instance = new ImageManager();
    /**
     * Default handler for main thread.
     */
    private Handler handler = new ImageHandler(this, MainThreadHelper.getLooper());

    /**
     * 下载任务
     */
    static class DownloadTask implements DownloadExecutor.PriorityTask, Callable {

        /**
         * Starts at -1 because download increments it first, so the value counts earlier attempts;
         * the handler stops retrying at 3.
         */
        int retryCount = -1;
        EmojiUrl info;
        private int priority;
        private String emojiGuid;
        private String packageGuid;

        public DownloadTask(EmojiUrl url, int priority) {
            this.info = url;
            this.priority = priority;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public Object call() {
            return download();
        }

        /**
         * Always returns null. The outcome reaches callers only as a 111 message carrying info or
         * a 101 message carrying this task, so the same task object, with its retry count, is what
         * gets queued again.
         */
        public Void download() {
            retryCount++;
            HttpURLConnection conn = null;
            InputStream is = null;
            OutputStream os = null;
            FileInputStream gifStream = null;

            {// 检查自定义表情库是否包含该图片
                // A custom emoji whose thumbnail or main image uses this URL already has the image
                // on disk. Only the first match is checked, and its file is copied into the cache
                // location instead of being downloaded.
                String url = info.getUrl();
                List<Emoji> emojis = EmojiDao.getInstance().findEmojisByImage(url);
                String localPath = null;
                if (emojis != null && emojis.size() > 0) {
                    Emoji emoji = emojis.get(0);
                    if (TextUtils.equals(url, emoji.getThumbail())) {
                        localPath = emoji.getPathofThumb();
                    } else if (TextUtils.equals(url, emoji.getMainImage())) {
                        localPath = emoji.getPathofImage();
                    }
                    if (localPath != null) {
                        FileInputStream in = null;
                        FileOutputStream out = null;
                        try {
                            in = new FileInputStream(localPath);
                            out = new FileOutputStream(getImageFile(info));
                            FileChannel inChannel = in.getChannel();
                            FileChannel outChannel = out.getChannel();
                            inChannel.transferTo(0, inChannel.size(), outChannel);

                            Message message = new Message();
                            message.what = 111;
                            message.obj = info;
                            instance.handler.sendMessage(message);
                            return null;
                        } catch (IOException e) {
                            // A failed copy is logged, and the code falls through to the network
                            // download below.
                            e.printStackTrace();
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            try {
                URL url = new URL(UrlConverter.convert(info.getUrl()));
                // Any other protocol skips the request and goes straight to the failure path.
                if (TextUtils.equals(url.getProtocol(), "http") || TextUtils.equals(url.getProtocol(), "https")) {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setReadTimeout(10000);
                    conn.setConnectTimeout(20000);
                    conn.setRequestMethod("GET");
                    conn.setInstanceFollowRedirects(true);
                    conn.connect();
                    // Any status other than 200 leaves the try block without sending a message, so
                    // it counts as a failure.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // getContentLength is -1 when the server sends no length, and then any
                        // complete read is accepted. Otherwise the bytes read must match: 5000
                        // expected but 4800 read leads to deletion and a retry.
                        int fileLength = conn.getContentLength();
                        is = new BufferedInputStream(conn.getInputStream());
                        os = new FileOutputStream(getImageFile(info));
                        byte[] data = new byte[4096];
                        int total = 0;
                        int count;
                        // Read the response into the target file.
                        while ((count = is.read(data)) != -1) {
                            total += count;
                            os.write(data, 0, count);
                        }

                        // The following is process after download complete.
                        if (fileLength < 0 || total == fileLength) {

                            // GIF
                            if (info.getType() == 2) {
                                // Frames are extracted only when both GUIDs were given, and only
                                // loadEmoji supplies them. For load, Bundle.getString returns null
                                // for the absent keys.
                                if (emojiGuid != null && packageGuid != null) {
                                    gifStream = new FileInputStream(getImageFile(info));
                                    GifFrameExtractor extractor = new GifFrameExtractor(EmojiSdk.getInstance().getContext());
                                    extractor.extract(gifStream, emojiGuid, packageGuid);
                                }
                            }

                            Message message = new Message();
                            message.what = 111;
                            message.obj = info;
                            instance.handler.sendMessage(message);
                            // Returning here skips the deletion and retry below, while the finally
                            // block still closes the streams and the connection.
                            return null;
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (gifStream != null) {
                    try {
                        gifStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // Remove an incomplete file so it is not later taken as a cached image.
            if (os != null) {
                // Reached only on failure, since both success paths return earlier. os is non-null
                // once the target file has been opened for writing.
                getImageFile(info).delete();
            }

            // Download failed; retry 50-149 ms later
            Message message = new Message();
            message.what = 101;
            message.obj = this;
            instance.handler.sendMessageDelayed(message, new Random().nextInt(100) + 50);
            return null;
        }
    }

    /**
     * Queues a start request on the handler, and the caller's priority becomes the task priority.
     * No GUIDs are set, so GIF frames are not extracted.
     */
    public static void load(String url, String stance, int priority, LoadCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("stance", stance);
        Message message = new Message();
        message.what = 110;
        message.obj = callback;
        message.arg1 = priority;
        message.setData(bundle);
        instance.handler.sendMessage(message);
    }

    public static void loadEmoji(String url, String stance, LoadCallback callback, String emojiGuid, String packageGuid) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("stance", stance);
        bundle.putString("emojiGuid", emojiGuid);
        bundle.putString("packageGuid", packageGuid);
        Message message = new Message();
        message.what = 110;
        message.obj = callback;
        // Emoji loads use priority 10, which sorts ahead of any lower priority, such as the
        // default 0.
        message.arg1 = 10;
        message.setData(bundle);
        instance.handler.sendMessage(message);
    }

    public interface LoadCallback {
        void onSuccess(String path);

        void onFailure();
    }

    /**
     * Builds the path images/<local dir name>/<local file name> under FileUtils.getDir for the SDK
     * context. The same path is used to check the cache, write a download and report success.
     */
    static File getImageFile(EmojiUrl url) {
        return new File(FileUtils.getDir(EmojiSdk.getInstance().getContext(), "images" + File.separator + url.getLocalDirName()), url.getLocalFileName());
    }

    /**
     * Posts the callback itself as a 101 message, so the handler fails it alone, outside
     * pendingCallbacks.
     */
    static void notifyFailure(LoadCallback callback) {
        Message message = new Message();
        message.what = 101;
        message.obj = callback;
        instance.handler.sendMessage(message);
    }

    /**
     * Runs on the handler thread, the only thread that touches pendingCallbacks. A
     * MalformedURLException is thrown before the callback is registered, so the handler fails just
     * that callback.
     */
    static void startDownload(String urlstr, int priority, String stance, LoadCallback callback, String emojiGuid, String packageGuid) throws MalformedURLException {
        URL url = new URL(urlstr);
        // The key comes from the raw URL string, while download later converts the URL with
        // UrlConverter before fetching.
        int urlHash = url.hashCode();
        // A download for this hash is already in flight, so the callback joins its list and is
        // answered when that download ends. The list is removed on success or on the final
        // failure.
        if (pendingCallbacks.get(urlHash) != null) {
            pendingCallbacks.get(urlHash).add(callback);
            return;
        } else {
            List<LoadCallback> callbacks = new ArrayList<LoadCallback>();
            callbacks.add(callback);
            pendingCallbacks.put(urlHash, callbacks);
        }

        // Checks if cache is available, or download the pic.
        EmojiUrl cache = null;
        List<EmojiUrl> caches = EmojiDao.getInstance().findUrlsByHash(urlHash);
        if (caches != null && caches.size() > 0) {
            // Uses the last stored record for the hash; if its file is missing, that record is
            // reused for the new download.
            cache = caches.get(caches.size() - 1);
            if (getImageFile(cache).exists()) {
                // Only CACHE and STORAGE replace the stored stance; any other value keeps the old
                // one.
                if (TextUtils.equals(stance, "CACHE") || TextUtils.equals(stance, "STORAGE")) {
                    cache.setStance(stance);
                }
                // Completion goes through the handler, which answers all callbacks and saves the
                // record with a fresh access time.
                instance.handler.obtainMessage(111, cache).sendToTarget();
                return;
            }
        }

        if (cache == null) {
            cache = new EmojiUrl();
        }
        // Fields are overwritten on a reused record, and a URL ending in neither .png nor .gif
        // keeps the record's previous type.
        cache.setUrl(urlstr);
        cache.setUrlHash(urlHash);
        // 1: png, 2: gif
        if (urlstr.endsWith(".png"))
            cache.setType(1);
        else if (urlstr.endsWith(".gif"))
            cache.setType(2);
        if (TextUtils.equals(stance, "CACHE") || TextUtils.equals(stance, "STORAGE")) {
            cache.setStance(stance);
        }
        DownloadTask task = new DownloadTask(cache, priority);
        task.emojiGuid = emojiGuid;
        task.packageGuid = packageGuid;
        // newTaskFor is called explicitly because execute does not wrap a Runnable, and the
        // executor's comparator needs a PriorityFuture in its queue.
        executor.execute(executor.newTaskFor(task));
    }
}
