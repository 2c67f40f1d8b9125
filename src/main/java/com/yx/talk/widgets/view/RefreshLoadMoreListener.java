package com.yx.talk.widgets.view;

/**
 * 聊天页用的下拉加载历史消息回调，同 OnPullToRefreshListener。
 */
public interface RefreshLoadMoreListener extends OnPullToRefreshListener {
}
