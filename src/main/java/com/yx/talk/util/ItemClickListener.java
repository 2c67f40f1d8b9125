/*
 * Single-method callback that carries the tapped view and its list position.
 */
package com.yx.talk.util;

import android.view.View;

/**
 * 好友列表条目的点击回调。
 */
public interface ItemClickListener {
    void onAgreeNewFriendClick(View view, int position);
}
