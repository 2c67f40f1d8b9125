/*
 * Binds one image load to an ImageView using fluent setters for the placeholder and callbacks,
 * then load(). load records the source type and gets updateView run on the main thread. A static
 * SparseArray keyed by the view's hashCode holds the request in flight for each view. A newer,
 * different request marks the previous one inactive, so the older result is ignored when it
 * arrives. URL sources go through ImageLoader.loadImage with this object as the callback; resource
 * ids are applied immediately.
 */
package app.emoji.loader;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.widget.ResourceUtil;

import java.lang.ref.WeakReference;

public class ImageRequest implements ImageLoader.LoadCallback {
    enum SourceType{ UrlString, ResourceId };
    private Object placeholder;
    private SourceType sourceType;
    private Object source;
    /**
     * Held weakly so a pending load does not keep the view alive; every use checks for null.
     */
    private WeakReference<ImageView> target;
    private int targetId;
    private Runnable successCallback, errorCallback;
    /**
     * In the shown paths it is read and written only on the main thread: in updateView and in
     * callbacks delivered by main-looper handlers or synchronously from inside updateView.
     */
    private static final SparseArray<ImageRequest> requests = new SparseArray();
    private boolean active = true;
    private final Handler handler = new RequestHandler(this, Looper.getMainLooper());
    public ImageRequest(ImageView target){
        this.target = new WeakReference<>(target);
        this.targetId = target.hashCode();
    }

    private void postUpdate(){
        // On the main thread the view is updated at once; from any other thread message 100 is
        // posted to RequestHandler instead.
        if(Looper.myLooper() == Looper.getMainLooper())
            updateView();
        else
            handler.sendEmptyMessage(100);
    }

    private boolean clearOnLoad = false;

    final void updateView(){
        ImageView target = this.target.get();
        if(target != null){
            if(clearOnLoad){
                target.setImageDrawable(null);
            }
            if(placeholder != null){
                // A Drawable placeholder is shown in the view itself, while a View placeholder is
                // shown in place of the hidden target until the result arrives.
                if(placeholder instanceof Drawable){
                    target.setImageDrawable((Drawable)placeholder);
                }else if(placeholder instanceof View){
                    ((View)placeholder).setVisibility(View.VISIBLE);
                    target.setVisibility(View.GONE);
                }
            }
            ImageRequest existReq = requests.get(targetId);
            // Source is compared with ==, so a request matches only when it holds the same source
            // object. A matching request already in flight starts nothing new.
            if(!isSameRequest(existReq)) {
                if(existReq != null)
                    existReq.active = false;
                // Registered before loadImage because a cache hit calls onLoadSuccess
                // synchronously, which removes this entry again.
                requests.put(targetId, this);
                switch (sourceType) {
                case UrlString:
                    ImageLoader.loadImage((String) source, "CACHE", 10, this);
                    break;
                case ResourceId:
                    target.setImageResource((Integer)source);
                    // A resource loads synchronously, so the request is never left pending and the
                    // entry is dropped at once.
                    requests.remove(targetId);
                    if(placeholder instanceof View) {
                        ((View) placeholder).setVisibility(View.GONE);
                        target.setVisibility(View.VISIBLE);
                    }
                    if(successCallback != null){
                        successCallback.run();
                    }
                    break;
                default:
                    break;
                }
            }
        }
    }

    @Override
    public void onLoadSuccess(Drawable drawable) {
        // An inactive request has been superseded for this view, so its result is discarded.
        if(active) {
            requests.remove(targetId);
            final ImageView target = this.target.get();
            if (target != null) {
                // Swaps the placeholder view back out before showing the loaded image.
                if (placeholder instanceof View) {
                    ((View) placeholder).setVisibility(View.GONE);
                    target.setVisibility(View.VISIBLE);
                }
                target.setImageDrawable(drawable);
                if (successCallback != null) {
                    successCallback.run();
                }
            }
        }
    }

    public ImageRequest placeholderColor(int color){
        placeholder = new ColorDrawable(color);
        return this;
    }

    public ImageRequest placeholderView(View view){
        placeholder = view;
        return this;
    }

    public ImageRequest onSuccess(Runnable callback){
        successCallback = callback;
        return this;
    }

    public ImageRequest emojiPlaceholder(String emojiName){
        placeholderColor(ResourceUtil.getColor(emojiName));
        return this;
    }

    public ImageRequest emojiPlaceholderSized(String emojiName, int size){
        placeholderColor(ResourceUtil.getColor(emojiName, size));
        return this;
    }

    /**
     * No loading happens here; the work runs in updateView, directly or through the handler.
     */
    public void load(Object source) {
        if(source instanceof String)
            sourceType = SourceType.UrlString;
        else if(source instanceof Integer)
            sourceType = SourceType.ResourceId;

        this.source = source;
        postUpdate();
    }

    public ImageRequest placeholderDrawable(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public ImageRequest onError(Runnable run) {
        errorCallback = run;
        return this;
    }

    /**
     * targetId is the view's hashCode, so two requests match only when they target the same view
     * with the same type and the same source object.
     */
    public boolean isSameRequest(Object other){
        if(other != null && other instanceof ImageRequest){
            ImageRequest req = (ImageRequest)other;
            return req.sourceType == this.sourceType && req.source == this.source && req.targetId == this.targetId;
        }
        return false;
    }

    @Override
    public void onLoadFailed() {
        if(active) {
            requests.remove(targetId);
            final ImageView target = this.target.get();
            if (target != null) {
                if (this.placeholder instanceof View) {
                    ((View) placeholder).setVisibility(View.GONE);
                    target.setVisibility(View.VISIBLE);
                }
                // The failure image is looked up by resource name. errorCallback runs only if the
                // target view still exists.
                target.setImageDrawable(ResourceUtil.getDrawable("bqmm_emoji_loadfail", null));
                if (errorCallback != null) {
                    errorCallback.run();
                }
            }
        }
    }
}
