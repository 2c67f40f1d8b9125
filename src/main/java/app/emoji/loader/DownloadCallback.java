/*
 * Hands the result of an ImageManager download back to ImageLoader. On success, callers waiting on
 * the same local file are grouped so that file is decoded only once. On failure, the caller is
 * told through the main-thread handler.
 */
package app.emoji.loader;

import android.os.Message;

import image.loader.ImageManager;

import java.util.ArrayList;
import java.util.List;

final class DownloadCallback implements ImageManager.LoadCallback{
    final ImageLoader.LoadCallback callback;
    final String url;
    DownloadCallback(ImageLoader.LoadCallback callback, String url){
        this.callback = callback;
        this.url = url;
    }

    public void onSuccess(String localUrl) {
        synchronized(ImageLoader.pendingCallbacks) {
            if(ImageLoader.pendingCallbacks.containsKey(localUrl)) {
                // A decode for this file is already pending, so this caller just joins the waiting
                // list.
                ImageLoader.pendingCallbacks.get(localUrl).add(callback);
            } else {
                List<ImageLoader.LoadCallback> callbacks = new ArrayList();
                callbacks.add(callback);
                ImageLoader.pendingCallbacks.put(localUrl, callbacks);
                // Only the first caller for a path starts a LoadTask. The remote url becomes the
                // task's extra cache key, so a later loadImage for that url hits the cache.
                ImageLoader.executor.execute(new ImageLoader.LoadTask(localUrl, url));
            }
        }
    }

    public void onFailure() {
        Message msg = new Message();
        msg.what = 202;
        msg.obj = callback;
        ImageLoader.handler.sendMessage(msg);
    }
}
