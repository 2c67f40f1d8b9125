/*
 * Turns a downward drag on a child view into a swipe-to-close gesture, fed one MotionEvent at a
 * time through handleTouchEvent. A down records the start point and schedules a long press, and
 * movement beyond the touch slop rules out clicks. A mostly vertical single-finger pull past the
 * threshold starts a drag that moves and shrinks the child and fades the parent's background. On
 * release the helper either asks the callback to close or animates back. setTargets must supply
 * both views before touches arrive, since only the child is checked for null.
 */
package com.yx.talk.widgets.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 图片预览的下拉关闭：向下拖动目标视图时跟随移动、缩小并淡出父视图背景，松手时拖过高度的五分之一即关闭，
 * 否则弹回；未拖动的单击、长按交给 ClickListener。Activity 在 dispatchTouchEvent 里调用 handleTouchEvent。
 */
public class DragCloseHelper {
    public interface DragCallback {
        void onDragStart();

        void onDrag(float progress);

        void onDragEnd();

        boolean intercept();

        void onClose(boolean anim);
    }

    public interface ClickListener {
        void onClick(View v, boolean isLongClick, boolean isConsumedByCallback);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    /**
     * System touch slop in pixels; movement beyond it on either axis no longer counts as a tap.
     */
    private final int touchSlop;
    private boolean dragEnabled;
    /**
     * The effective drag threshold is never below the touch slop.
     */
    private int dragThreshold;
    private View parentView;
    private View childView;
    private DragCallback dragCallback;
    private ClickListener clickListener;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Set once the finger passes the slop or a second finger lands; it blocks the click on
     * release.
     */
    private boolean moved;
    private boolean longPressed;
    /**
     * Runs after the system long-press timeout unless a move, a second finger or a release removes
     * it first; it reports a long click and sets longPressed so the release adds no short click.
     */
    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (clickListener != null) {
                clickListener.onClick(childView, true, false);
            }
        }
    };

    public DragCloseHelper(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /** 向下移动超过该像素数才开始拖动。 */
    public void setDragThreshold(int dragThreshold) {
        this.dragThreshold = dragThreshold;
    }

    public void setTargets(View parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** 返回 true 表示本次事件已由拖动消费。 */
    public boolean handleTouchEvent(MotionEvent event) {
        // With no child, or while the callback intercepts, the event passes through and no state
        // changes.
        if (childView == null || (dragCallback != null && dragCallback.intercept())) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // A down is never consumed, so the target still sees the start of the gesture.
                dragging = moved = longPressed = false;
                handler.postDelayed(longPressTask, longPressTimeout);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                handler.removeCallbacks(longPressTask);
                // A second finger cancels the long press and any click, and keeps an active drag
                // consuming events.
                moved = true;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                // Offsets use raw screen coordinates, so they stay stable while the child itself
                // moves and scales.
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    handler.removeCallbacks(longPressTask);
                }
                // Example: with a 16 px slop and a 40 px threshold, dy must be above 40 and larger
                // than |dx|; upward or sideways pulls never start a drag.
                if (!dragging && dragEnabled && event.getPointerCount() == 1 && dy > Math.max(dragThreshold, touchSlop)
                        && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    if (dragCallback != null) {
                        dragCallback.onDragStart();
                    }
                }
                if (dragging) {
                    // Pulling back above the start point pins the child at its start height
                    // instead of moving it up.
                    applyDrag(dx, Math.max(0, dy));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressTask);
                if (dragging) {
                    dragging = false;
                    if (dragCallback != null) {
                        dragCallback.onDragEnd();
                    }
                    // Closes when the child is dragged past a fifth of the parent's height, for
                    // example beyond 200 px in a 1000 px parent; resetting the view is left to
                    // onClose.
                    if (childView.getTranslationY() > parentView.getHeight() / 5f) {
                        if (dragCallback != null) {
                            dragCallback.onClose(true);
                        }
                    } else {
                        restore();
                    }
                    return true;
                }
                // A tap is an UP with no movement and no long press; a CANCEL never reports a
                // click.
                if (!moved && !longPressed && event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
                    clickListener.onClick(childView, false, false);
                }
                return false;
            default:
                // Other actions are consumed only while a drag is active.
                return dragging;
        }
    }

    private void applyDrag(float dx, float dy) {
        // max(1, …) avoids dividing by zero before the parent is laid out. Example: a 1000 px
        // parent and dy 300 give progress 0.3, scale 0.85 and background alpha 178; the scale
        // never goes below 0.5.
        float progress = Math.min(1f, dy / Math.max(1, parentView.getHeight()));
        float scale = 1 - progress * 0.5f;
        childView.setTranslationX(dx);
        childView.setTranslationY(dy);
        childView.setScaleX(scale);
        childView.setScaleY(scale);
        Drawable background = parentView.getBackground();
        if (background != null) {
            // mutate keeps the alpha change from spreading to other drawables that share the same
            // state.
            background.mutate().setAlpha((int) (255 * (1 - progress)));
        }
        if (dragCallback != null) {
            dragCallback.onDrag(progress);
        }
    }

    private void restore() {
        final float startX = childView.getTranslationX();
        final float startY = childView.getTranslationY();
        // Animates a factor from 1 to 0 over 200 ms and scales the release offset through
        // applyDrag, so scale, alpha and onDrag progress all return together.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(200);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            applyDrag(startX * f, startY * f);
        });
        animator.start();
    }
}
