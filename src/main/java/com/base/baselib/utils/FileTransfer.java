/*
 * Does blocking uploads and downloads over HTTP. The public upload methods only pick a service
 * prefix and whether to cache, then call uploadOne for one file or uploadMany for a list. Both
 * build a multipart form, send it through post(), and read the answer as an ImageEntity, where
 * code 1 means success. downloadFile streams a URL into the app's download folder. Upload progress
 * comes from ProgressBody; download progress comes from the read loop.
 */
package com.base.baselib.utils;

import android.text.TextUtils;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.FileProEtivity;
import com.base.baselib.entry.ImageEntity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Blocking uploads and downloads, called from worker threads. Files go as multipart to the upload
 * path of the chat, mall or family service under ServerConfig's API URL; the server answers
 * {code, data: [url...]}. A single-file upload returns that JSON, "0" when the server refused it
 * and "" when it could not be sent. Progress of an upload or download that names a msgId is posted
 * as a FileProEtivity.
 */
public class FileTransfer {

    /**
     * These path segments go between the API URL and the endpoint, for example API URL + "chat/" +
     * "uploadFile".
     */
    private static final String CHAT = "chat/";
    private static final String MALL = "v2/mall/";
    private static final String FAMILY = "family/";

    /**
     * One client serves every transfer, so connections are pooled. The two-minute write and read
     * timeouts leave room for large files.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build();

    /** Results of uploads made with cache on, by the MD5 of the file. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    public static String uploadChatFile(File file, String msgId, String userId, boolean progress) {
        return uploadOne(CHAT, file, msgId, userId, progress, false);
    }

    public static String uploadChatFileCached(File file, String msgId, String userId, boolean progress, boolean cache) {
        return uploadOne(CHAT, file, msgId, userId, progress, cache);
    }

    public static String uploadFile(File file, String msgId, String userId, boolean progress) {
        return uploadOne(CHAT, file, msgId, userId, progress, false);
    }

    public static String uploadFile(File file, String msgId, String userId, boolean progress, boolean cache) {
        return uploadOne(CHAT, file, msgId, userId, progress, cache);
    }

    public static String upload(File file, String msgId, String userId, boolean progress, boolean cache) {
        return uploadOne(CHAT, file, msgId, userId, progress, cache);
    }

    public static String uploadMallFile(File file, String msgId, String userId, boolean progress) {
        return uploadOne(MALL, file, msgId, userId, progress, false);
    }

    public static String uploadMallFileCached(File file, String msgId, String userId, boolean progress, boolean cache) {
        return uploadOne(MALL, file, msgId, userId, progress, cache);
    }

    public static String uploadFamilyFile(File file, String msgId, String userId, boolean progress) {
        return uploadOne(FAMILY, file, msgId, userId, progress, false);
    }

    /** Several files in one request; null when it failed. */
    public static ImageEntity uploadChatImages(List<File> files, String userId) {
        return uploadMany(CHAT, files, userId);
    }

    public static ImageEntity uploadFiles(List<File> files, String userId) {
        return uploadMany(CHAT, files, userId);
    }

    public static ImageEntity uploadMallImages(List<File> files, String userId) {
        return uploadMany(MALL, files, userId);
    }

    public static ImageEntity uploadFamilyImages(List<File> files, String userId) {
        return uploadMany(FAMILY, files, userId);
    }

    private static String uploadOne(String service, File file, String msgId, String userId, boolean progress, boolean cache) {
        // A null, missing or folder path never reaches the network and returns "", the same as a
        // request that could not be sent.
        if (file == null || !file.isFile()) {
            return "";
        }
        // The key joins the service prefix and the file's MD5, so the same file sent to chat and
        // to mall is cached separately. Hashing reads the whole file before the upload starts.
        String key = cache ? service + FileUtils.getFileMD5(file) : null;
        if (key != null && CACHE.containsKey(key)) {
            return CACHE.get(key);
        }
        String id = msgId == null ? "" : msgId;
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Progress events are tagged by msgId, so without one the plain body is sent even when
        // progress is asked for.
        if (progress && !TextUtils.isEmpty(id)) {
            body = new ProgressBody(body, id);
        }
        // A null userId or msgId goes out as an empty field.
        MultipartBody multipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId == null ? "" : userId)
                .addFormDataPart("msgId", id)
                .addFormDataPart("file", file.getName(), body)
                .build();
        String result = post(ServerConfig.getInstance().getApiUrl() + service + "uploadFile", multipart);
        // post returns null on network errors, on non-2xx statuses and when there is no body.
        if (result == null) {
            return "";
        }
        ImageEntity entity = parse(result);
        // An answer that does not parse into ImageEntity, or whose code is not 1, is reported as
        // "0".
        if (entity == null || entity.getCode() != 1) {
            return "0";
        }
        // Only accepted answers are cached, so a refused upload is sent again on the next call.
        if (key != null) {
            CACHE.put(key, result);
        }
        return result;
    }

    private static ImageEntity uploadMany(String service, List<File> files, String userId) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId == null ? "" : userId);
        // Each file is its own part under the shared name "files". Batch uploads have neither
        // progress nor cache.
        for (File file : files) {
            builder.addFormDataPart("files", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        String result = post(ServerConfig.getInstance().getApiUrl() + service + "uploadImages", builder.build());
        ImageEntity entity = result == null ? null : parse(result);
        return entity != null && entity.getCode() == 1 ? entity : null;
    }

    /**
     * Any parse error, including on a malformed body, becomes null, so callers check for one
     * failure value.
     */
    private static ImageEntity parse(String json) {
        try {
            return new Gson().fromJson(json, ImageEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The body of the answer, or null when there was none. */
    private static String post(String url, RequestBody body) {
        Request.Builder request = new Request.Builder().url(url).post(body);
        // The saved login token goes in a "token" header when there is one; without it the request
        // is still sent.
        String token = SpUtils.getToken(BaseApp.sContext);
        if (!TextUtils.isEmpty(token)) {
            request.addHeader("token", token);
        }
        // try-with-resources closes the response after body.string() has read it fully.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            return response.isSuccessful() && responseBody != null ? responseBody.string() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Saves the file of the URL in the app's download folder; its path, or "" when it failed. */
    public static String downloadFile(String url, int type, String msgId) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        File dir = BaseApp.sContext.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(BaseApp.sContext.getFilesDir(), "download");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The name is the last path segment without its query, so ".../img/pic.jpg?w=100" saves as
        // "pic.jpg". A URL ending in "/" gives an empty name, which falls back to the URL's MD5. A
        // file with the same name is overwritten.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            name = Md5Utils.md5(url);
        }
        File target = new File(dir, name);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return "";
            }
            // contentLength is -1 when the server sends no length. In that case no progress is
            // posted, though the file is still saved.
            long length = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (!TextUtils.isEmpty(msgId) && length > 0) {
                        EventBus.getDefault().post(new FileProEtivity((int) done, (int) length, msgId));
                    }
                }
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            // A failed transfer deletes the partly written file, so a broken download is not left
            // under its final name.
            target.delete();
            return "";
        }
    }

    public static String download(String url, int type, String msgId) {
        return downloadFile(url, type, msgId);
    }

    /** Posts a FileProEtivity for every block written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final String msgId;

        ProgressBody(RequestBody delegate, String msgId) {
            this.delegate = delegate;
            this.msgId = msgId;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is read once; for the file body built in uploadOne it is the file's
            // length.
            long length = contentLength();
            BufferedSink counting = Okio.buffer(new okio.ForwardingSink(sink) {
                long done;

                @Override
                public void write(okio.Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    done += byteCount;
                    EventBus.getDefault().post(new FileProEtivity((int) done, (int) length, msgId));
                }
            });
            delegate.writeTo(counting);
            // Without this flush the last buffered bytes would stay in counting, and the final
            // progress event would not be posted.
            counting.flush();
        }
    }
}
