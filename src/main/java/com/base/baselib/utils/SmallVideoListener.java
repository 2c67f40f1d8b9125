/*
 * Callback for click, share and follow actions on a SmallVideoEntivity.ListBean item.
 */
package com.base.baselib.utils;

import com.base.baselib.entry.SmallVideoEntivity;

public interface SmallVideoListener {
    void onVideoClick(SmallVideoEntivity.ListBean listBean);

    void onVideoShare(SmallVideoEntivity.ListBean listBean);

    void onVideoFollow(SmallVideoEntivity.ListBean listBean);
}
