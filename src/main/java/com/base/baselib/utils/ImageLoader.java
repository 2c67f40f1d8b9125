/*
 * Gives the app one static entry for images. Dozens of alias names funnel into a few core methods:
 * loadImage for an ImageView, showImage for loading with a progress view, saveImage, loadBitmap
 * for a decoded bitmap, getImageUrl for path resolution, and getLocalImagePath for the cached
 * file. Glide does the work through GlideUtils. Most core methods run the path through
 * GlideUtils.formatPath first; loadImage and getLocalImagePath hand the url over as given.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image entry point over Glide (through GlideUtils): every loader name below shows the
 * image at a path or URL in an ImageView, every resolver turns a stored path into the URL to load
 * (GlideUtils.formatPath: server image base for relative paths, local files unchanged).
 */
public class ImageLoader {

    /**
     * Receives the decoded bitmap from GlideUtils.asBitMapGet through the matching loadBitmap
     * overload.
     */
    public interface OnBitmapLoadListener {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Has the same single-method shape as OnBitmapLoadListener. Its loadBitmap overload adapts it
     * by method reference, so both callbacks reach the same GlideUtils call.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /** Loads the image at url (relative server path, full URL or local file) into the view. */
    public static void loadImage(Context context, String url, ImageView view) {
        // A null context or view ends the call silently. Every one-line loader below gets this
        // guard because each one delegates here.
        if (context == null || view == null) {
            return;
        }
        // The url goes to GlideUtils.loadImage unformatted, unlike the other Glide calls in this
        // class.
        GlideUtils.loadImage(context, url, view);
    }

    /**
     * This and each one-line method down to loadNetworkImage is identical to loadImage, null guard
     * included, and differs only in name.
     */
    public static void loadAvatar(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void display(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void load(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadHeadImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadLocalImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadHead(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadHeadImg(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadRemoteImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadFile(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void displayImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadUrl(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadFileImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadImageFast(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void displayLocalImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadPath(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadVideoCover(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadGroupHead(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadUserHead(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadOverHeadImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadHeaderImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void displayImageUrl(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void displayPhotos(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void displayPhoto(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadMemberHead(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadUrlImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadLogo(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadPhotoImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadHeadIcon(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadIcon(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadCover(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadBackground(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadImages(Context context, String url, ImageView view) { loadImage(context, url, view); }

    public static void loadNetworkImage(Context context, String url, ImageView view) { loadImage(context, url, view); }

    /** Shows the url, or the drawable resId when url is empty or fails to load. */
    public static void displayImage(Context context, String url, int resId, ImageView view) {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the drawable directly.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(resId).into(view);
        } else {
            // error(resId) makes the same drawable the fallback when the formatted URL fails.
            // Unlike loadImage, this method has no null check on context or view.
            Glide.with(context).load(GlideUtils.formatPath(url)).apply(new RequestOptions().error(resId)).into(view);
        }
    }

    public static void loadGif(Context context, String url, ImageView view) {
        GlideUtils.asGif(context, GlideUtils.formatPath(url), view);
    }

    /**
     * Into an ImageView this loads as loadImage; any other view is a progress indicator that is
     * shown while the image is fetched into the cache and hidden when done.
     */
    public static void showImage(Context context, String url, View view) {
        // The runtime type of view picks the route. An ImageView goes through loadImage and its
        // null guard. Any other view, and null, since instanceof is false for null, goes to
        // GlideUtils.loading as the progress indicator.
        if (view instanceof ImageView) {
            loadImage(context, url, (ImageView) view);
        } else {
            GlideUtils.loading(context, GlideUtils.formatPath(url), view);
        }
    }

    /** Shows the image at url in picture; loading is shown while it is fetched and hidden when done. */
    public static void showImage(Context context, String url, View loading, ImageView picture) {
        // The path is resolved here, then GlideUtils.loading drives both the indicator and the
        // picture.
        GlideUtils.loading(context, GlideUtils.formatPath(url), loading, picture);
    }

    /**
     * openFile, loadInto and previewImage with four arguments are aliases of this showImage
     * overload.
     */
    public static void openFile(Context context, String url, View loading, ImageView picture) { showImage(context, url, loading, picture); }

    public static void loadInto(Context context, String url, View loading, ImageView picture) { showImage(context, url, loading, picture); }

    public static void previewImage(Context context, String url, View loading, ImageView picture) { showImage(context, url, loading, picture); }

    /** Saves the image at the path or URL to the gallery. */
    public static void saveImage(Context context, String url) {
        GlideUtils.asBitMapDownLoad(context, GlideUtils.formatPath(url));
    }

    /**
     * With two arguments openFile saves to the gallery, while the four-argument openFile above
     * only displays. The overload chosen by argument count decides the behavior.
     */
    public static void openFile(Context context, String url) { saveImage(context, url); }

    public static void loadBitmap(Context context, String url, OnBitmapLoadListener listener) {
        // listener::onLoaded adapts this interface to the callback type that
        // GlideUtils.asBitMapGet takes.
        GlideUtils.asBitMapGet(context, GlideUtils.formatPath(url), listener::onLoaded);
    }

    public static void loadBitmap(Context context, String url, BitmapCallback callback) {
        GlideUtils.asBitMapGet(context, GlideUtils.formatPath(url), callback::onBitmapLoaded);
    }

    /** The URL to load for a stored path. */
    public static String getImageUrl(String path) {
        // Each one-line String method below returns exactly this value.
        return GlideUtils.formatPath(path);
    }

    public static String getFullUrl(String path) { return getImageUrl(path); }

    public static String resolveUrl(String path) { return getImageUrl(path); }

    public static String formatUrl(String path) { return getImageUrl(path); }

    public static String getImagePath(String path) { return getImageUrl(path); }

    public static String resolvePath(String path) { return getImageUrl(path); }

    public static String getImageSource(String path) { return getImageUrl(path); }

    public static String resolveImageUrl(String path) { return getImageUrl(path); }

    public static String getFilePath(String path) { return getImageUrl(path); }

    public static String getFullPath(String path) { return getImageUrl(path); }

    public static String getLocalPath(String path) { return getImageUrl(path); }

    public static String getThumbnailUrl(String path) { return getImageUrl(path); }

    public static String prepareUrl(String path) { return getImageUrl(path); }

    /** Path of the cached file of an already loaded image. */
    public static String getLocalImagePath(Context context, String url) {
        // url is passed without formatPath, unlike the loaders that fetch the image.
        return GlideUtils.getImgCacheFileAbsolutePath(context, url);
    }

    /**
     * Alias of getLocalImagePath.
     */
    public static String getAbsolutePath(Context context, String url) { return getLocalImagePath(context, url); }
}
