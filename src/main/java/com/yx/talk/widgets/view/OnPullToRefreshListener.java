/*
 * onRefresh follows a released pull; onLoadMore follows scrolling stopping at the last item.
 */
package com.yx.talk.widgets.view;

/**
 * PullToRefreshRecyclerView 的下拉刷新、上拉加载回调。
 */
public interface OnPullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
