// Stand-in for BGASwipeBackLayout (cn.bingoogolapple:bga-swipebacklayout) BGASwipeBackHelper:
// drag the screen to the right to go back. It watches the window's touches, moves the content view
// with the finger and, past the threshold, tells the delegate to finish the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Gets the window's touches by wrapping its Window.Callback in a proxy and slides the content view
 * itself, whereas the library inserts its own sliding layout into the activity's view hierarchy.
 */
public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private float threshold = 0.3f;
    private boolean sliding;
    private boolean tracking;
    private float downX;
    private float downY;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        final Window window = activity.getWindow();
        final Window.Callback target = window.getCallback();
        window.setCallback((Window.Callback) java.lang.reflect.Proxy.newProxyInstance(
                Window.Callback.class.getClassLoader(), new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> {
                    if ("dispatchTouchEvent".equals(method.getName()) && onTouch((MotionEvent) args[0])) {
                        return true;
                    }
                    return method.invoke(target, args);
                }));
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    /** Only a drag that starts at the left edge goes back. */
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    /** The look options below are accepted; this stand-in draws the plain sliding content only. */
    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    /** Fraction of the width past which a released drag goes back. */
    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.threshold = threshold;
        return this;
    }

    public boolean isSliding() {
        return sliding;
    }

    /** Closes the keyboard and finishes the activity. */
    public void backward() {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        activity.finish();
    }

    /** Finishes after a completed swipe, with no further animation. */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private View content() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildCount() > 0 ? decor.getChildAt(0) : decor;
    }

    private boolean onTouch(MotionEvent ev) {
        // The delegate is asked on every touch here, while the library asks it once, when the
        // helper is built, to decide whether to attach swipe-back at all.
        if (!swipeBackEnable || !delegate.isSupportSwipeBack()) {
            return false;
        }
        View content = content();
        int width = Math.max(1, content.getWidth());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                float edge = 24 * activity.getResources().getDisplayMetrics().density;
                tracking = !onlyTrackingLeftEdge || downX <= edge;
                sliding = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                float dx = ev.getRawX() - downX;
                if (!sliding) {
                    int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                    if (dx > slop && dx > Math.abs(ev.getRawY() - downY)) {
                        sliding = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        activity.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else {
                        return false;
                    }
                }
                float offset = Math.max(0, dx);
                content.setTranslationX(offset);
                delegate.onSwipeBackLayoutSlide(offset / width);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (!sliding) {
                    return false;
                }
                boolean back = ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() / width > threshold;
                if (back) {
                    content.animate().translationX(width).setDuration(150).withEndAction(() -> {
                        sliding = false;
                        delegate.onSwipeBackLayoutExecuted();
                    });
                } else {
                    content.animate().translationX(0).setDuration(150).withEndAction(() -> {
                        sliding = false;
                        delegate.onSwipeBackLayoutCancel();
                    });
                }
                return true;
            default:
                return sliding;
        }
    }
}
