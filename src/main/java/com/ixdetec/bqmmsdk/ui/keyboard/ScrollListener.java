package com.ixdetec.bqmmsdk.ui.keyboard;

/**
 * Told when a folder page of the keyboard has been scrolled to its last row, so more emojis of
 * that page can be loaded.
 */
public interface ScrollListener {
    void onScrollToEnd(int position);
}
