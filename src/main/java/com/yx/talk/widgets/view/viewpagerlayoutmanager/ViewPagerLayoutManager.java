/*
 * Vertical LinearLayoutManager that snaps to one item per page through a PagerSnapHelper, which is
 * attached when the RecyclerView attaches. drift keeps the dy of the last scroll step, and its
 * sign gives the direction reported to the listener: zero or positive counts as moving to the next
 * page. Child attach and detach events drive onLayoutCompleted and onPageReleased, while
 * scroll-state changes report the page the list has snapped to.
 */
package com.yx.talk.widgets.view.viewpagerlayoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向整页翻动的 RecyclerView 布局（短视频流）：每次停在一页上，回调选中、划出和拖动中的页。
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PageStateListener listener;
    /**
     * Last dy passed to scrollVerticallyBy; a positive value means the content moved toward later
     * items.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires only when an attach leaves exactly one child, as when the first page is laid
            // out into an empty list.
            if (listener != null && getChildCount() == 1) {
                listener.onLayoutCompleted();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (listener != null) {
                // Reports the page leaving the screen together with the direction of the last
                // scroll step.
                listener.onPageReleased(drift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(PageStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching the snap helper here makes each fling or drag settle on a single page.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener == null) {
            return;
        }
        // The snap view is the page nearest the snap point; it is null when there are no children,
        // and then nothing is reported.
        View snap = snapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        // Coming to rest reports the page as both selected and scrolled, and starting a drag
        // reports it only as scrolled; SETTLING is ignored.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            listener.onPageSelected(position);
            listener.onPageScrolled(position, drift >= 0);
        } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            listener.onPageScrolled(position, drift >= 0);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
