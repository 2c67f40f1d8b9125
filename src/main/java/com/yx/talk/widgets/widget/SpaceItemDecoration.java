/*
 * Puts a gap of the given number of pixels below each item of a RecyclerView by setting only the
 * bottom of that item's offset rectangle.
 */
package com.yx.talk.widgets.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 聊天列表每条消息下方的间距（像素）。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
