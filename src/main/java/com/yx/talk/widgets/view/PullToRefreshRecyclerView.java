/*
 * RecyclerView that wraps any adapter it is given in WrapAdapter. Rows run in this order: the
 * refresh header while refreshHeader is non-null, the added header views, the inner adapter's
 * items, then the footer progress bar while footerView is non-null. onTouchEvent resizes the
 * refresh header by half the finger movement while it is attached; on release it calls the
 * header's release() and calls onRefresh if that returns true. onScrollStateChanged starts a
 * load-more when scrolling stops with the last position visible. loadingMore stays true until
 * setLoadMoreComplete, which blocks further onLoadMore calls until then.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新头、附加头部和上拉加载尾部的 RecyclerView：设置的 adapter 被包一层，前面是刷新头和 addHeaderView 的视图，
 * 后面是加载更多的进度条。
 */
public class PullToRefreshRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = -10001;
    private static final int TYPE_HEADER = -10002;
    /**
     * Header view i gets type TYPE_HEADER - i, e.g. the second added header gets -10003.
     * onCreateViewHolder would build decor for any inner adapter type equal to one of these
     * values.
     */
    private static final int TYPE_FOOTER = -9999;
    /**
     * Half the finger movement is applied to the refresh header's height.
     */
    private static final float DRAG_RATE = 2f;

    /**
     * Nullable: setheadNull clears it, which removes the refresh row and turns the pull gesture
     * off because atTop() then returns false.
     */
    public RefreshHead refreshHeader;
    private final List<View> headerViews = new ArrayList<>();
    /**
     * A ProgressBar created GONE in the constructor; removeAllFooterViews sets it to null, which
     * drops the footer row from the count.
     */
    private View footerView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore fires and cleared only by setLoadMoreComplete.
     */
    private boolean loadingMore;
    private OnPullToRefreshListener listener;
    private WrapAdapter wrapAdapter;
    /**
     * -1 means no position is tracked; onTouchEvent resets to it when a gesture ends so the next
     * one starts fresh.
     */
    private float lastY = -1;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHead(context);
        ProgressBar progress = new ProgressBar(context);
        // A full-width footer row that stays GONE until a load-more begins.
        progress.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progress.setVisibility(GONE);
        footerView = progress;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Turning load-more off also hides a footer that may be showing.
        if (!enabled && footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    public void setPullToRefreshListener(OnPullToRefreshListener listener) {
        this.listener = listener;
    }

    public void addHeaderView(View view) {
        // Header views keep insertion order and each gets its own view type; the whole wrapper is
        // refreshed because every later position shifts by one.
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeAllHeaderViews() {
        headerViews.clear();
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeAllFooterViews() {
        // Drops the footer row, so getItemCount falls by one and no progress is shown; onLoadMore
        // can still fire.
        footerView = null;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** 页面销毁时放开刷新头。 */
    public void setheadNull() {
        // The head's running animator is cancelled before the reference is dropped. With
        // refreshHeader null, refreshCount is 0, so every position moves up by one and the wrapper
        // is fully refreshed.
        if (refreshHeader != null && refreshHeader.animator != null) {
            refreshHeader.animator.cancel();
        }
        refreshHeader = null;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshComplete() {
        if (refreshHeader != null) {
            refreshHeader.refreshComplete();
        }
    }

    public void setLoadMoreComplete() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // The previous wrapper's observer is detached from its inner adapter so that adapter's
            // changes stop reaching it.
            wrapAdapter.inner.unregisterAdapterDataObserver(wrapAdapter.observer);
        }
        // Passing null clears the adapter; otherwise a new wrapper registers itself on the given
        // adapter.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // For grids, decor rows (refresh header, header views, footer) span the full width. The
        // original lookup is consulted with the header offset removed; e.g. with one refresh row
        // and two headers, wrapper position 5 asks the inner lookup about item 2. A SpanSizeLookup
        // set on the grid after this call replaces the wrapper.
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrapAdapter == null || wrapAdapter.isDecor(position)) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - wrapAdapter.headCount());
                }
            });
        }
    }

    private boolean atTop() {
        // Serves as the top-of-list test: pull handling runs only while the refresh header view
        // has a parent, and is off when refreshHeader is null.
        return refreshHeader != null && refreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With no tracked position, the current one becomes the base, so the first dy is 0.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is the movement since the previous event, positive when the finger moves
                // down.
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Upward moves still resize the head while it is partly shown, so the user can
                // push it back; e.g. a 40 px downward move adds 20 px.
                if (pullRefreshEnabled && atTop() && !refreshHeader.isRefreshing()
                        && (dy > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.setVisibleHeight(refreshHeader.getVisibleHeight() + (int) (dy / DRAG_RATE));
                    // Returning false while the header shows keeps the list from also scrolling
                    // its content on this move; at height 0 the event falls through to normal
                    // scrolling.
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                // Every other action, including UP and CANCEL, ends tracking.
                lastY = -1;
                // onRefresh fires only when the head's release() returns true for a header that
                // was pulled open.
                if (pullRefreshEnabled && atTop() && !refreshHeader.isRefreshing()
                        && refreshHeader.getVisibleHeight() > 0 && refreshHeader.release() && listener != null) {
                    listener.onRefresh();
                }
                break;
        }
        // The event still goes to RecyclerView for its own scrolling and flinging.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more checks run only when scrolling comes to rest with load-more enabled, no load
        // running, and both a listener and an adapter set.
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || listener == null || wrapAdapter == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        // findLastVisibleItemPosition needs a LinearLayoutManager; GridLayoutManager extends it,
        // and other managers get no load-more.
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // Fires when the last wrapper position is visible; e.g. 20 inner items plus a refresh row
        // and a footer give 22 rows, so last must reach 21. The child-count check skips an empty
        // layout, and no load-more starts during a refresh.
        if (lm.getChildCount() > 0 && last >= wrapAdapter.getItemCount() - 1
                && (refreshHeader == null || !refreshHeader.isRefreshing())) {
            loadingMore = true;
            if (footerView != null) {
                footerView.setVisibility(VISIBLE);
            }
            listener.onLoadMore();
        }
    }

    /**
     * Maps wrapper positions onto the inner adapter by subtracting headCount, and forwards each
     * inner change with the same offset.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private AdapterDataObserver observer;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // The observer is kept so setAdapter can unregister it later.
            inner.registerAdapterDataObserver(observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Inner positions shift by headCount; e.g. with one refresh row and one
                    // header, inner item 0 is wrapper position 2.
                    notifyItemRangeChanged(positionStart + headCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves trigger a full refresh instead of an offset move.
                    notifyDataSetChanged();
                }
            });
        }

        int refreshCount() {
            // headCount depends on live state, so changing refreshHeader or headerViews needs a
            // full notify, which those methods send.
            return refreshHeader != null ? 1 : 0;
        }

        int headCount() {
            return refreshCount() + headerViews.size();
        }

        boolean isDecor(int position) {
            // Decor is any position before the first inner item or after the last: the refresh
            // row, the header views and the footer.
            return position < headCount() || position >= headCount() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headCount() + inner.getItemCount() + (footerView != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < refreshCount()) {
                return TYPE_REFRESH;
            }
            if (position < headCount()) {
                // Each header view gets a distinct type, so its single View is not bound into
                // another header's slot.
                return TYPE_HEADER - (position - refreshCount());
            }
            int p = position - headCount();
            if (p < inner.getItemCount()) {
                return inner.getItemViewType(p);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int p = position - headCount();
            // Decor rows report NO_ID; inner items keep their own IDs.
            return !isDecor(position) ? inner.getItemId(p) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) {
                // Decor holders wrap the existing refresh head and footer views; nothing new is
                // inflated.
                return new ViewHolder(refreshHeader) { };
            }
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(footerView) { };
            }
            // Maps the type back to its header index; a header type whose index no longer exists
            // falls through to the inner adapter.
            if (viewType <= TYPE_HEADER && TYPE_HEADER - viewType < headerViews.size()) {
                return new ViewHolder(headerViews.get(TYPE_HEADER - viewType)) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Decor rows need no binding; inner rows are bound at their inner position.
            if (!isDecor(position)) {
                inner.onBindViewHolder(holder, position - headCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The payload variant uses the same offset so partial updates reach the right inner
            // item.
            if (!isDecor(position)) {
                inner.onBindViewHolder(holder, position - headCount(), payloads);
            }
        }
    }
}
