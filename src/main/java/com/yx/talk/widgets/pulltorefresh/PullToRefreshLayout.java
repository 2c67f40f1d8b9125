/*
 * Vertical layout that, when its content child cannot scroll further up, takes over a downward
 * drag and grows the header view inserted at index 0 by half the finger travel.
 * onInterceptTouchEvent decides when to take the gesture, and onTouchEvent resizes the header
 * through its layout-params height. On release it either starts a refresh, holding the header at
 * refreshHeight until refreshComplete, or animates the header back to zero. The drag code and the
 * ValueAnimator both write the header's LayoutParams.height, and starting a new animation cancels
 * the previous one.
 */
package com.yx.talk.widgets.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 聊天消息列表外层的下拉容器：内容已到顶时下拉露出 setSlideView 给的头部，拉过头部高度松手即回调
 * RefreshNotifier.onRefresh（加载更早的消息），refreshComplete 后收起。
 */
public class PullToRefreshLayout extends LinearLayout {
    public interface RefreshNotifier {
        void onRefresh();
    }

    /**
     * Finger travel is divided by this, so a 100 px drag grows the header by 50 px.
     */
    private static final float DRAG_RATE = 2f;
    private View slideView;
    private RefreshNotifier notifier;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private float downY;
    private float lastY;
    private final int touchSlop;
    private final int refreshHeight;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This is the pull threshold and also the height the header rests at while refreshing: 50
        // dp, e.g. 150 px at density 3.
        refreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    public void setSlideView(View view) {
        if (slideView != null) {
            removeView(slideView);
        }
        slideView = view;
        // The header goes in at index 0 with height 0, so it sits above the content and starts
        // hidden; any previous header is removed first so only one is present.
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setpulltorefreshNotifier(RefreshNotifier notifier) {
        this.notifier = notifier;
    }

    /** 不再允许下拉（已无更早的消息）。 */
    public void setPullGone() {
        pullEnabled = false;
    }

    public void setPull() {
        pullEnabled = true;
    }

    public void refreshComplete() {
        // Clearing the flag lets onInterceptTouchEvent accept new pulls again.
        refreshing = false;
        animateTo(0);
    }

    private View content() {
        // Returns the first child that is not the header, whose scroll position decides whether a
        // pull may start; null if the header is the only child.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != slideView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int slideHeight() {
        // Reads the layout-params height rather than getHeight, so it reflects the last value set
        // even before the next layout pass.
        return slideView == null ? 0 : slideView.getLayoutParams().height;
    }

    private void setSlideHeight(int height) {
        ViewGroup.LayoutParams lp = slideView.getLayoutParams();
        // Clamped at 0 so dragging back up past the start cannot give a negative height.
        lp.height = Math.max(0, height);
        slideView.setLayoutParams(lp);
    }

    private void animateTo(int height) {
        if (slideView == null) {
            return;
        }
        if (animator != null) {
            // Cancelling first keeps two animators from writing the header height at the same
            // time.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(slideHeight(), height).setDuration(200);
        animator.addUpdateListener(a -> setSlideHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh is running, the gesture is left to the child so the list stays
        // scrollable.
        if (!pullEnabled || refreshing || slideView == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY anchors the slop test for the whole gesture; lastY is the base for
                // incremental resizing in onTouchEvent.
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // Takes over only on a downward move beyond touch slop while the content is at its
                // top (canScrollVertically(-1) is false); e.g. with a 24 px slop, a 30 px downward
                // move at the top intercepts.
                if (ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    // Resetting lastY here means the header grows only from movement after
                    // interception, not from the slop already travelled.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slideView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Incremental: each move adds half the change since the previous event, and upward
                // moves shrink the header.
                setSlideHeight(slideHeight() + (int) ((ev.getY() - lastY) / DRAG_RATE));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing at or beyond refreshHeight starts a refresh and settles at
                // refreshHeight; e.g. a 170 px pull with a 150 px threshold animates back to 150.
                // Below the threshold the header collapses. While a refresh is running, the header
                // stays where it is.
                if (slideHeight() >= refreshHeight && !refreshing) {
                    refreshing = true;
                    animateTo(refreshHeight);
                    if (notifier != null) {
                        notifier.onRefresh();
                    }
                } else if (!refreshing) {
                    animateTo(0);
                }
                return true;
            default:
                // Returning true for other actions, including DOWN, keeps the rest of the gesture
                // coming to this view.
                return true;
        }
    }
}
