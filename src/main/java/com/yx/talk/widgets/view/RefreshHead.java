/*
 * Pull-down header for a RecyclerView whose height is driven from outside. Callers set the visible
 * height while dragging; release then either holds the header at the refresh height or collapses
 * it, and refreshComplete collapses it. Height changes animate over 200 ms through the shared
 * animator.
 */
package com.yx.talk.widgets.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * PullToRefreshRecyclerView 的下拉头：高度随手指变化，松手后刷新或收起（animator 做高度动画）。
 */
public class RefreshHead extends LinearLayout {
    public ValueAnimator animator;
    private final int refreshHeight;
    private boolean refreshing;

    public RefreshHead(Context context) {
        super(context);
        // The refresh height is 50 dp converted to pixels; the spinner is three fifths of it.
        refreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context);
        addView(progress, new LayoutParams(refreshHeight * 3 / 5, refreshHeight * 3 / 5));
        // Starts at zero height as a RecyclerView item, so it stays hidden until it is dragged.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Negative heights are clamped to zero.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** 松手：超过刷新高度时停在刷新高度并返回 true，否则收起。 */
    public boolean release() {
        // Example: at 3x density the threshold is 150 px. Released at 180 px, the header animates
        // back to 150 and reports refreshing; released at 120 px, it collapses to 0.
        refreshing = getVisibleHeight() >= refreshHeight;
        smoothTo(refreshing ? refreshHeight : 0);
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
        smoothTo(0);
    }

    private void smoothTo(int height) {
        if (animator != null) {
            // Cancels any running animation so that two animators never set the height at the same
            // time.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getVisibleHeight(), height).setDuration(200);
        animator.addUpdateListener(animation -> setVisibleHeight((Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
