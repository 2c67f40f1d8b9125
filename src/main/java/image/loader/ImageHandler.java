/*
 * Carries out the download pipeline's steps on the looper it is given, driven by message codes:
 * 110 starts a download, 111 delivers a finished file and 101 handles a failure.
 * ImageManager.startDownload is reached only from here, and download threads only post messages.
 * So the shared pendingCallbacks map is read and changed on this looper's thread alone.
 */
package image.loader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import image.loader.ImageManager.DownloadTask;
import image.loader.ImageManager.LoadCallback;
import app.emoji.model.EmojiUrl;
import app.emoji.panel.EmojiDao;

import java.net.MalformedURLException;
import java.util.Date;
import java.util.List;

class ImageHandler extends Handler {

    ImageHandler(ImageManager imageManager, Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101: // 下载失败
                if (msg.obj instanceof DownloadTask) {
                    DownloadTask task = (DownloadTask) msg.obj;
                    // retryCount is 0 after the first attempt. A task that fails at 0, 1 and 2 is
                    // queued again, and the fourth failure, at 3, fails every callback waiting on
                    // its URL hash.
                    if (task.retryCount < 3) {
                        ImageManager.executor.execute(ImageManager.executor.newTaskFor(task));
                    } else {
                        List<ImageManager.LoadCallback> callbacks = ImageManager.pendingCallbacks.get(task.info.getUrlHash());
                        ImageManager.pendingCallbacks.delete(task.info.getUrlHash());
                        for (LoadCallback callback : callbacks) {
                            callback.onFailure();
                        }
                    }
                } else {
                    // Any other object is a lone callback posted by notifyFailure, which was never
                    // registered in pendingCallbacks.
                    LoadCallback callback = ((LoadCallback) msg.obj);
                    callback.onFailure();
                }
                break;
            case 110: // 启动下载任务
                LoadCallback callback = (LoadCallback) msg.obj;
                try {
                    Bundle bundle = msg.getData();
                    ImageManager.startDownload(bundle.getString("url"), msg.arg1, bundle.getString("stance"), callback,
                            bundle.getString("emojiGuid"), bundle.getString("packageGuid"));
                } catch (MalformedURLException e) {
                    ImageManager.notifyFailure(callback);
                }
                break;
            case 111: // 下载完成
                EmojiUrl url = (EmojiUrl) msg.obj;
                // 批量回调每一个callback
                List<ImageManager.LoadCallback> callbacks = ImageManager.pendingCallbacks.get(url.getUrlHash());
                ImageManager.pendingCallbacks.delete(url.getUrlHash());
                for (LoadCallback pending : callbacks) {
                    pending.onSuccess(ImageManager.getImageFile(url).getAbsolutePath());
                }
                // Records the access time and saves the URL entry after every callback has
                // received the file path.
                url.setAccessTime(new Date());
                EmojiDao.getInstance().saveUrl(url);
                break;

        }
    }
}
