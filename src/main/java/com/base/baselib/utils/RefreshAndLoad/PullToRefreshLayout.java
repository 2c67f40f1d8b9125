/*
 * Shifts its first child by translationY while it owns a vertical drag, and writes a status line
 * in the gap that opens. onInterceptTouchEvent claims a drag only when the child cannot scroll
 * further that way. onTouchEvent then grows pull by half the finger travel. On release it either
 * holds the child at threshold and calls the listener, or springs back. State runs IDLE, PULLING,
 * LOADING, and stopLoading returns it to IDLE.
 */
package com.base.baselib.utils.RefreshAndLoad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling view. Pulled down while that view is at its top it refreshes, pulled up
 * while it is at its end it loads more; the listener is told and the owner ends either with
 * stopLoading().
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * In LOADING all touches are refused until stopLoading; PULLING means this view owns the drag.
     */
    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int LOADING = 2;

    private OnRefreshListener listener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private int state = IDLE;
    /** Positive when pulled down, negative when pulled up. */
    private float pull;
    private float lastY;
    private final int touchSlop;
    private final int threshold;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        // 60 dp. At density 2 that is 120 px, which takes 240 px of finger travel because pull is
        // halved.
        threshold = (int) (60 * density);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /** Shows the refresh header and refreshes as if pulled. */
    public void autoRefresh() {
        if (state == LOADING) {
            return;
        }
        // A positive pull at threshold makes startLoading choose onRefresh.
        setPull(threshold);
        // Started on the next frame, as a pull would be, so a listener set right after hears it.
        post(this::startLoading);
    }

    /** Ends a refresh or load. */
    public void stopLoading() {
        state = IDLE;
        // At pull 0 dispatchDraw draws no text, so this also clears the status line.
        setPull(0);
    }

    private void startLoading() {
        state = LOADING;
        if (listener != null) {
            if (pull > 0) {
                listener.onRefresh();
            } else {
                listener.onLoadMore();
            }
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setPull(float value) {
        pull = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                View content = content();
                boolean atTop = content == null || !content.canScrollVertically(-1);
                boolean atEnd = content == null || !content.canScrollVertically(1);
                // Travel must exceed touchSlop first so taps still reach the child. For example,
                // slop 16 and dy 20 with the child at its top begins a pull-down.
                if ((dy > touchSlop && atTop && pullDownEnable) || (dy < -touchSlop && atEnd && pullUpEnable)) {
                    // Reset so pull starts from zero here rather than jumping by the slop already
                    // moved.
                    lastY = ev.getY();
                    state = PULLING;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULLING) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && state == IDLE;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half of the finger's travel, so the pull feels resisted.
                float next = pull + (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // Positive pull is cut to 0 when pulling down is off or the child can scroll up
                // again. The next check does the same for negative pull.
                if (!pullDownEnable || (content() != null && content().canScrollVertically(-1))) {
                    next = Math.min(0, next);
                }
                if (!pullUpEnable || (content() != null && content().canScrollVertically(1))) {
                    next = Math.max(0, next);
                }
                setPull(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past threshold either way, the child snaps to exactly plus or minus threshold
                // and loading starts. For example, pull -130 with threshold 120 becomes -120 and
                // calls onLoadMore. CANCEL is handled as a release.
                if (Math.abs(pull) >= threshold) {
                    setPull(pull > 0 ? threshold : -threshold);
                    startLoading();
                } else {
                    stopLoading();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pull == 0) {
            return;
        }
        String text;
        if (state == LOADING) {
            text = pull > 0 ? "正在刷新..." : "正在加载...";
        } else if (Math.abs(pull) >= threshold) {
            text = pull > 0 ? "释放立即刷新" : "释放立即加载";
        } else {
            text = pull > 0 ? "下拉刷新" : "上拉加载更多";
        }
        // Centres the text in the gap: pull 120 puts it at y 60, and pull -120 puts it 60 px above
        // the bottom edge.
        float y = pull > 0 ? pull / 2 : getHeight() + pull / 2;
        // Subtracting half of ascent plus descent centres the glyphs on y instead of resting them
        // on it.
        canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
