/*
 * Static helpers that turn server-relative image paths into full addresses and hand them to Glide
 * with per-use request options. The avatar and group string loaders call formatPath first, then
 * pass the result to Glide either as a plain string or wrapped in a GlideUrl whose token header is
 * read fresh through getToken on each call. Loaders differ mainly in placeholder and error images,
 * decode size, disk caching and the shape transformation applied. Other variants return the bitmap
 * through CallBack, save it to the gallery, toggle a progress view, resolve Glide's cached file
 * path synchronously or set a GIF loop count.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.R;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.constant.Constant;
import com.base.baselib.http.YunxinService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.concurrent.ExecutionException;


public class GlideUtils {
    /**
     * Returns an empty string for null or empty input. An http or https URL, or a path to an
     * existing local file, comes back unchanged. Any other value is prefixed with the image base
     * address from YunxinService.
     */
    public static String formatPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Non-http values are checked as files first, so local picks and cached files load from
        // disk instead of being sent to the server.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                File file = new File(url);
                if (file.exists()) {
                    return url;
                }
                // For example, a stored value such as avatar/1.png that is not a file becomes the
                // image base address followed by avatar/1.png.
                url = YunxinService.getInstance().getImageUrl() + url;
            } catch (Exception e) {
                url = YunxinService.getInstance().getImageUrl() + url;
            }
        }
        // Joining a base that ends in yunxin/ with a path that starts with / yields yunxin//. The
        // replace collapses every such occurrence to one slash, so .../yunxin//a.png becomes
        // .../yunxin/a.png.
        if (url.contains("yunxin//")) {
            url = url.replace("yunxin//", "yunxin/");
        }
        return url;
    }

    /**
     * Loads the formatted path with no token header and no request options. Exceptions thrown
     * while starting the request, such as Glide.with on a destroyed Activity, are only printed.
     */
    public static void loadLocalImage(Context context, String imagUrl, ImageView iv) {
        if (context == null) return;
        String url = formatPath(imagUrl);

        try {
            Glide.with(context)
                    .load(url)
                    .into(iv);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * An existing file path (formatPath keeps it) is read from disk; a URL goes as a GlideUrl with
     * the token header. When the formatted URL is empty, glideUrl stays null and Glide is given a
     * null model, so no request is made for it.
     */
    public static void loadImage(Context context, String url, ImageView iv) {
        if (context == null) return;
        url = formatPath(url);
        GlideUrl glideUrl = null;
        if (!TextUtils.isEmpty(url)) {
            glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("token", getToken())
                    .build());
        }
        try {
            Glide.with(context)
                    .load(new File(url).exists() ? url : glideUrl)
                    .into(iv);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills an add-picture slot. The model is always the token-bearing GlideUrl, which is null for
     * an empty path, and a null model ends on the ic_addpic error image because no fallback is
     * set.
     */
    public static void loadImageCircleAdd(Context context, String url, ImageView iv) {
        if (context == null) return;
        url = formatPath(url);
        GlideUrl glideUrl = null;
        if (!TextUtils.isEmpty(url)) {
            glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("token", getToken())
                    .build());
        }
        RequestOptions optionsCircleHead = new RequestOptions()
                .placeholder(R.mipmap.ic_addpic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_addpic)
                .dontAnimate();
        Glide.with(context)
                .load(glideUrl)
                .apply(optionsCircleHead)
                .into(iv);
    }
    /**
     * Shows a drawable resource through GlideCircleTransform with full disk caching. No
     * placeholder, error image or size override is set.
     */
    public static void loadCircleImage(Context context, int resourceId, ImageView iv) {
        if (context == null) return;
        RequestOptions optionsCircleHead = new RequestOptions()

                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .dontAnimate()
                .transform(new GlideCircleTransform());
        Glide.with(context)
                .load(resourceId)
                .apply(optionsCircleHead)
                .into(iv);
    }

    /**
     * Avatar loader. The token-bearing GlideUrl is decoded at HEAD_IMG_SIZE square and passed
     * through GlideCircleTransform, with head_defaul shown while loading, on failure and for an
     * empty path.
     */
    public static void loadCircleImage(Context context, String url, ImageView iv) {
        if (context == null) return;
        url = formatPath(url);
        GlideUrl glideUrl = null;
        if (!TextUtils.isEmpty(url)) {
            glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("token", getToken())
                    .build());
        }
        RequestOptions optionsCircleHead = new RequestOptions()
                .placeholder(R.mipmap.head_defaul)
                .override(Constant.HEAD_IMG_SIZE, Constant.HEAD_IMG_SIZE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.head_defaul)
                .dontAnimate()
                .transform(new GlideCircleTransform());
        Glide.with(context)
                .load(glideUrl)
                .apply(optionsCircleHead)
                .into(iv);
    }


    /**
     * Fetches the raw url as a Bitmap, without formatPath or a token header, then saves it through
     * ToolsUtils and shows the success toast. Only onResourceReady is overridden, so a failed load
     * shows no message.
     */
    public static void asBitMapDownLoad(Context context, String url){
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //保存图片到本地相册
                        ToolsUtils.saveImageToGallery(context, resource);
                        ToastUtils2.show(context.getResources().getString(R.string.image_save_success));
                    }
                });

    }

    /**
     * Reads the token from the app-wide SpUtils store through BaseApp rather than a caller's
     * context, and returns whatever SpUtils gives, empty included.
     */
    private static String getToken() {
        String token = SpUtils.getToken(BaseApp.getInstance());
        if (TextUtils.isEmpty(token)) {
        }
        return token;
    }





    /**
     * Forces GIF decoding of the string exactly as given, with no formatPath, header or options. A
     * source that is not a GIF fails to load.
     */
    public static void asGif(Context context, String gif, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gif)
                .into(imageView);
    }
    /**
     * Same as the string form, but for a raw or drawable resource id.
     */
    public static void asGif(Context context, int gif, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gif)
                .into(imageView);
    }

    /**
     * Downloads the image at url, or reuses Glide's cached copy, and returns the file's absolute
     * path. Returns an empty string when interrupted or when the load fails. future.get blocks
     * until the file is ready, so call this off the main thread.
     */
    public static String getImgCacheFileAbsolutePath(Context context, String url) {
        FutureTarget<File> future = null;
        try {
            future = Glide.with(context)
                    .asFile()
                    .load(url)
                    .submit();
            return future.get().getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } finally {
            if (future != null) {
                // Clearing the FutureTarget releases the request whether or not get succeeded.
                Glide.with(context).clear(future);
            }
        }
        return "";
    }

    /**
     * Decodes url unformatted as a Bitmap fetched with the token header, and hands it to callBack
     * on success. Nothing is reported on failure, and a null callBack is ignored.
     */
    public static void asBitMapGet(Context context, String url, CallBack callBack ){
        GlideUrl glideUrl = null;
        if (!TextUtils.isEmpty(url)) {
            glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("token", getToken())
                    .build());
        }
        Glide.with(context)
                .asBitmap()
                .load(glideUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callBack!=null){
                            callBack.call(resource);
                        }
                    }
                });

    }

    /**
     * Uri form. A null uri returns without loading or calling back; otherwise the uri's string
     * form is requested the same way as a URL.
     */
    public static void asBitMapGet(Context context, Uri uri, CallBack callBack ){
        if (uri==null){
            return;
        }
        GlideUrl glideUrl = null;
        String url=uri.toString();
        if (!TextUtils.isEmpty(url)) {
            glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("token", getToken())
                    .build());
        }
        Glide.with(context)
                .asBitmap()
                .load(glideUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callBack!=null){
                            callBack.call(resource);
                        }
                    }
                });

    }

    /**
     * Receives the decoded bitmap from both asBitMapGet overloads.
     */
    public interface CallBack{
        void call(Bitmap bitmap);
    }


    /**
     * Toggles only the progress view; the loaded drawable is discarded because no ImageView is
     * passed.
     */
    public static void loading(Context context,String url,View loading){
        loading(context,url,loading,null);
    }
    /**
     * Shows loading when the request starts and hides it on success or failure. On success the
     * drawable goes into iv when one is given. The url is used unformatted and without a token
     * header, and loading must not be null.
     */
    public static void loading(Context context,String url,View loading,ImageView iv){
        Glide.with(context).load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        loading.setVisibility(View.GONE);
                        if (iv!=null)iv.setImageDrawable(resource);

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loading.setVisibility(View.GONE);
                    }
                });
    }



    /**
     * 加载通用圆角头像
     */
    public static void loadHeadCircularImage(Context context, String url, ImageView iv) {
        // Builds a token-bearing GlideUrl from the formatted path and decodes it as a Bitmap into
        // iv. head_defaul is used for the placeholder, the error image and an empty path.
        if (context == null) return;
        url = formatPath(url);
        GlideUrl glideUrl = null;
        if (!TextUtils.isEmpty(url)) {
            glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("token", getToken())
                    .build());
        }
        // Each option call below changes this same instance, so discarding their return values
        // still configures it.
        RequestOptions optionsCircleHead = new RequestOptions();
        try {
            optionsCircleHead.placeholder(R.mipmap.head_defaul);
            optionsCircleHead.error(R.mipmap.head_defaul);
            // The corner radius is 13 dp, converted to pixels by DensityUtils2.dip2px.
            optionsCircleHead.transforms(new RoundedCorners(DensityUtils2.dip2px(context, 13)));

            optionsCircleHead.override(Constant.HEAD_IMG_SIZE, Constant.HEAD_IMG_SIZE);
            optionsCircleHead.diskCacheStrategy(DiskCacheStrategy.ALL);
            optionsCircleHead.optionalCenterCrop();
            optionsCircleHead.dontAnimate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(context)
                .asBitmap()
                .load(glideUrl)
                .apply(optionsCircleHead)
                .into(iv);
    }


    /**
     * 加载通用圆角头像
     */
    public static void loadHeadCircularImage(Context context, int resourceId, ImageView imageView) {
        if (context == null) return;
        // Rounding happens in the target, not as a Glide transformation. super.setResource first
        // shows the plain bitmap, which is then replaced by a RoundedBitmapDrawable with a
        // 10-pixel corner radius. If that step throws, the plain bitmap stays in place.
        BitmapImageViewTarget target = new BitmapImageViewTarget(imageView){
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            null;
                    try {
                        circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        };
        try {
            RequestOptions optionsCircleHead = new RequestOptions();

            try {
                optionsCircleHead.placeholder(R.mipmap.head_defaul);
                optionsCircleHead.error(R.mipmap.head_defaul);
                optionsCircleHead.centerCrop();
                optionsCircleHead.override(Constant.HEAD_IMG_SIZE, Constant.HEAD_IMG_SIZE);
                optionsCircleHead.diskCacheStrategy(DiskCacheStrategy.ALL);
                optionsCircleHead.dontAnimate();//取消Glide所有的动画
            } catch (Exception e) {
                e.printStackTrace();
            }

            Glide.with(context)
                    .asBitmap()
                    .load(resourceId)
                    .apply(optionsCircleHead)
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * defaultResId is used for both the placeholder and the error image. No token header is sent.
     */
    public static void loadHeadCircularImageFile(Context context, String url,int defaultResId, ImageView iv) {
        if (context == null) return;
        String formatUrl = formatPath(url);
        if (url == null) return;
        RequestOptions optionsCircleHead = new RequestOptions()
                .override(Constant.HEAD_IMG_SIZE, Constant.HEAD_IMG_SIZE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId)
                .error(defaultResId)
                .dontAnimate()
                .centerCrop();

        // The formatted path is passed as a plain string and center-cropped at HEAD_IMG_SIZE
        // square.
        Glide.with(context)
                .load(formatUrl)
                .apply(optionsCircleHead)
                .into(iv);
    }

    /**
     * 加载群
     */
    public static void loadGroupCircleImage(Context context, String url, ImageView iv) {
        // Loads a group image from the formatted path with no token header, circled by
        // GlideCircleTransform at HEAD_IMG_SIZE square. group_group is shown while loading and on
        // failure.
        if (context == null) return;
        url = formatPath(url);
        RequestOptions optionsCircleHead = new RequestOptions()
                .placeholder(R.mipmap.group_group)
                .override(Constant.HEAD_IMG_SIZE, Constant.HEAD_IMG_SIZE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.group_group)
                .dontAnimate()
                .transform(new GlideCircleTransform());
        Glide.with(context)
                .load(url)
                .apply(optionsCircleHead)
                .into(iv);
    }


    /**
     * Resource form: only the circle transform, caching and no animation are set, with no
     * placeholder or size override.
     */
    public static void loadGroupCircleImage(Context context, int resourceId, ImageView iv) {
        RequestOptions optionsCircleHead = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .dontAnimate()
                .transform(new GlideCircleTransform());
        Glide.with(context)
                .load(resourceId)
                .apply(optionsCircleHead)
                .into(iv);
    }



    /**
     * Uses the same group images and size as loadGroupCircleImage, but the only transformation is
     * centerCrop.
     */
    public static void loadHeadGroupCircularImage(Context context, String url, ImageView iv) {
        if (context == null) return;
        url = formatPath(url);
        RequestOptions optionsCircleHead = new RequestOptions()
                .override(Constant.HEAD_IMG_SIZE, Constant.HEAD_IMG_SIZE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.group_group)
                .error(R.mipmap.group_group)
                .dontAnimate()
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(optionsCircleHead)
                .into(iv);
    }


    /**
     * Resource id form of loadHeadGroupCircularImage, with the same options.
     */
    public static void loadHeadGroupCircularImage(Context context, int resourceId, ImageView iv) {
        if (context == null) return;
        RequestOptions optionsCircleHead = new RequestOptions()
                .override(Constant.HEAD_IMG_SIZE, Constant.HEAD_IMG_SIZE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.group_group)
                .error(R.mipmap.group_group)
                .dontAnimate()
                .centerCrop();

        Glide.with(context)
                .load(resourceId)
                .apply(optionsCircleHead)
                .into(iv);
    }



    /**
     * Decodes at three times HEAD_IMG_SIZE on each side and rounds the corners through
     * GlideRoundTransform(5). group_group is the placeholder and the error image.
     */
    public static void loadHeadGroup2CircularImage(Context context, String imagUrl, ImageView iv) {
        String url = formatPath(imagUrl);
        RequestOptions optionsCircleHead = new RequestOptions()
                .transform(new GlideRoundTransform(5))
                .override(Constant.HEAD_IMG_SIZE *3, Constant.HEAD_IMG_SIZE *3)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.group_group)
                .error(R.mipmap.group_group)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(optionsCircleHead)
                .into(iv);
    }



    /**
     * Plain resource load with no animation and no transformation.
     */
    public static void loadLocalImage(Context context, int resourceId, ImageView iv) {
        if (context == null) return;
        RequestOptions optionsCircleHead = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(resourceId)
                .apply(optionsCircleHead)
                .into(iv);
    }

    /**
     * 设置Gif播放的循环次数
     *
     * @param context   context
     * @param image     地址
     * @param imageView 控件
     * @param times     执行次数
     */
    public static void loadTimesGif(Context context, Object image, final ImageView imageView, final int times) {
        //跳过缓存
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // The memory cache is skipped and only source data is cached on disk. Each call therefore
        // decodes a new GifDrawable, and the loop count set below applies to this request alone.
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(image)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // setLoopCount takes a play count, so times of 1 plays once and stops.
                        // GifDrawable also accepts LOOP_FOREVER and LOOP_INTRINSIC.
                        if (resource instanceof GifDrawable) {
                            GifDrawable drawable = resource;
                            drawable.setLoopCount(times);
                        }
                        // Returning false lets Glide go on to put the drawable into imageView.
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface GifListener {
        void gifPlayComplete();
    }
}
