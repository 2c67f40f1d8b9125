/*
 * Downloads one URL into folder/name on whatever thread runs it. run opens the converted URL and
 * copies the body to the file. On success it runs each callback in list order on that same thread,
 * then posts what 8 with the File to the handler; on any failure it deletes the target and posts
 * what 9. Callbacks therefore see the finished file before the handler does.
 */
package emoji.sdk.core.task.job;

import android.os.Handler;
import android.os.Message;

import app.emoji.common.util.UrlConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one file into a folder. On success the callbacks run in order on the worker thread,
 * then 8 is sent to the handler with the file; on failure the partial file is deleted and 9 is
 * sent.
 */
public class FileDownloadTask implements Runnable {
    private final Handler handler;
    private final String url;
    private final File folder;
    private final String name;
    private List<Runnable> callbacks = new ArrayList<>();

    public FileDownloadTask(Handler handler, String url, File folder, String name) {
        this.handler = handler;
        this.url = url;
        this.folder = folder;
        this.name = name;
    }

    public void setCallbacks(List<Runnable> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        File file = new File(folder, name);
        // Any status other than 200, any IO error and any runtime error make download return
        // false; the delete is harmless if the file was never created.
        if (download(file)) {
            for (Runnable callback : callbacks) {
                callback.run();
            }
            send(8, file);
        } else {
            file.delete();
            send(9, file);
        }
    }

    private boolean download(File file) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(UrlConverter.convert(url)).openConnection();
            // Connecting may take up to 20 s, and each read may stall up to 10 s, before the
            // download counts as failed.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(10000);
            conn.setInstanceFollowRedirects(true);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // The folder is made only after a 200 answer, so a failed request leaves no empty
            // folder behind.
            folder.mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void send(int what, File file) {
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = file;
        handler.sendMessage(message);
    }
}
