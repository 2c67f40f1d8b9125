/*
 * Wraps an activity's content so a drag from the left edge can slide it right and finish the
 * activity. attachToActivity must run first: it moves the decor's first child into this layout and
 * records it as content, and without it no view can be captured. Touch events go to a
 * ViewDragHelper, which calls back into DragCallback. DragCallback turns the content's left offset
 * into scrollPercent and tells the listeners about edge touches, the threshold crossing and drag
 * state. Each frame computeScroll keeps settle animations moving, whether they start from a
 * release or from scrollToFinishActivity.
 */
package com.base.baselib.base.lib;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets the user drag it off to the right from the left edge;
 * past the threshold the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Fraction of the content width that separates a swipe that finishes from one that snaps back;
     * for example, 324 px on a 1080 px screen.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final ViewDragHelper dragHelper;
    /**
     * Listeners are only ever added, and each callback reaches them in the order they were added.
     */
    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View content;
    private boolean enableGesture = true;
    /**
     * Last left offset divided by content width, kept within 0 to 1 by the clamp.
     */
    private float scrollPercent;
    /**
     * Makes onScrollOverThreshold fire once per gesture; tryCaptureView resets it on each edge
     * touch.
     */
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is bound to this layout, so its settle animations depend on computeScroll
        // being called for this view.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Moves the activity's content view into this layout and this layout into the decor view. */
    public void attachToActivity(Activity activity) {
        // Without this step content stays null: tryCaptureView never captures anything and
        // scrollToFinishActivity does nothing.
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /**
     * Slides the content a full width to the right; once it arrives, onViewPositionChanged sees
     * 100% and finishes the activity.
     */
    public void scrollToFinishActivity() {
        if (content == null) {
            return;
        }
        dragHelper.smoothSlideViewTo(content, content.getWidth(), 0);
        // Schedules a draw so computeScroll starts moving the slide.
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, both touch handlers return false, so touches pass through to the
        // children; scrollToFinishActivity still works.
        if (!enableGesture) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settling view one step and asks for another frame until the helper reports
        // that the animation is done.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Listeners hear about the edge touch even if the touched child is not content.
            boolean edge = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge) {
                overThreshold = false;
                for (SwipeListener l : listeners) {
                    l.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
                }
            }
            return child == content && edge;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Any non-zero range lets the helper treat horizontal movement as a drag, so capture
            // can happen over clickable children.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left between 0 and the width, so the content can only move right and never
            // past its own width.
            return Math.min(child.getWidth(), Math.max(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            scrollPercent = Math.abs((float) left / changedView.getWidth());
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold) {
                overThreshold = true;
                for (SwipeListener l : listeners) {
                    l.onScrollOverThreshold();
                }
            }
            invalidate();
            // At 100% the activity finishes once; the isFinishing check stops a second finish
            // while the position keeps updating. Overriding the transition with 0, 0 stops a close
            // animation from replaying after the slide.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling, or a release with no velocity past 30%, settles at full width and
            // finishes; anything else goes back to 0. For example, width 1000, left 400, xvel 0
            // gives 0.4, so it settles at 1000. Exactly 0.3 snaps back, even though the threshold
            // callback has already fired.
            int left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? releasedChild.getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener l : listeners) {
                l.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
