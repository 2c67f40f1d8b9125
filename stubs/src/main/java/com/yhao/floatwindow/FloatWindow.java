// Stand-in for FloatWindow (com.github.yhaolpz:FloatWindow) FloatWindow: a view floating in its own
// overlay window (so it stays over other apps and the desktop), dragged by the finger and, with the
// slide move type, settling on the nearer side edge. Uses this package's OverlayPermission and LogUtil.
package com.yhao.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Keeps a single floating window, and with no overlay permission it only logs and reports failure,
 * whereas the library keeps windows by tag, reaches them through get(), and asks the user for the
 * permission.
 */
public class FloatWindow {

    /** MoveType.slide of the library: drag freely, then slide to the nearer side edge. */
    private static final int MOVE_SLIDE = 3;
    /** Screen.height of the library. */
    private static final int SCREEN_HEIGHT = 1;

    private static FloatWindow current;

    private final B b;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

    public static B with(Context context) {
        return new B(context);
    }

    /** Removes the floating view, if one is shown. */
    public static void destroy() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    private FloatWindow(B b) {
        this.b = b;
        this.windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
    }

    private boolean show() {
        if (!OverlayPermission.hasOverlayPermission(b.context)) {
            LogUtil.logError("no overlay permission");
            if (b.permissionListener != null) {
                b.permissionListener.onFail();
            }
            return false;
        }
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = b.x;
        params.y = b.y;
        try {
            windowManager.addView(b.view, params);
        } catch (RuntimeException e) {
            LogUtil.logError("addView failed: " + e);
            if (b.permissionListener != null) {
                b.permissionListener.onFail();
            }
            return false;
        }
        b.view.setOnTouchListener(new Dragger());
        if (b.permissionListener != null) {
            b.permissionListener.onSuccess();
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onShow();
        }
        return true;
    }

    private void dismiss() {
        try {
            windowManager.removeView(b.view);
        } catch (RuntimeException e) {
            LogUtil.logError("removeView failed: " + e);
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onDismiss();
        }
    }

    private void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        if (b.view.isAttachedToWindow()) {
            windowManager.updateViewLayout(b.view, params);
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onPositionUpdate(x, y);
        }
    }

    private class Dragger implements View.OnTouchListener {
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(b.context).getScaledTouchSlop()) {
                        dragging = true;
                        v.setPressed(false);
                        v.cancelLongPress();
                    }
                    if (dragging) {
                        moveTo(startX + (int) dx, startY + (int) dy);
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        return false;
                    }
                    dragging = false;
                    // Any other move type drags freely and stays where it is released, whereas the
                    // library keeps fixed and inactive windows from dragging and returns back-type
                    // windows to their start.
                    if (b.moveType == MOVE_SLIDE) {
                        slideToEdge(v);
                    }
                    return true;
                default:
                    return dragging;
            }
        }
    }

    private void slideToEdge(View v) {
        int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
        int target = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
        animator.setDuration(b.moveDuration);
        if (b.moveInterpolator != null) {
            animator.setInterpolator(b.moveInterpolator);
        }
        animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue(), params.y));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (b.viewStateListener != null) {
                    b.viewStateListener.onMoveAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (b.viewStateListener != null) {
                    b.viewStateListener.onMoveAnimEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Lacks the library builder's setWidth, setHeight, setTag and setFilter, so the window always
     * wraps its view.
     */
    public static class B {
        private final Context context;
        private View view;
        private int x;
        private int y;
        private int moveType = MOVE_SLIDE;
        private long moveDuration = 300;
        private TimeInterpolator moveInterpolator;
        private ViewStateListener viewStateListener;
        private PermissionListener permissionListener;

        private B(Context context) {
            this.context = context.getApplicationContext();
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        /** y as a fraction of the screen's width (screenType 0) or height (1). */
        public B setY(int screenType, float ratio) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            this.y = (int) ((screenType == SCREEN_HEIGHT ? dm.heightPixels : dm.widthPixels) * ratio);
            return this;
        }

        /** The overlay window always shows over the desktop as well, so nothing changes. */
        public B setDesktopShow(boolean show) {
            // With false, the library hides the window while the app is in the background.
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.moveDuration = duration;
            this.moveInterpolator = interpolator;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            // Replaces any window already shown, where the library keeps windows by tag and
            // rejects a second build with a tag in use.
            destroy();
            FloatWindow window = new FloatWindow(this);
            if (window.show()) {
                current = window;
            }
        }
    }
}
