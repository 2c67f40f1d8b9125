/*
 * Adds a strip of size pixels after each item of a RecyclerView and fills it with the colour.
 * getItemOffsets makes the room and onDraw paints into it, so the two must agree on the side the
 * strip sits on.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView divider of a given thickness (px) and colour. LinearLayoutManager.HORIZONTAL (0)
 * draws horizontal lines under the rows of a vertical list; VERTICAL draws vertical lines after
 * the items of a horizontal one.
 */
public class DividerItemDecorationUtils extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecorationUtils(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // VERTICAL puts the gap at each item's right and any other value puts it at the bottom; a
        // size of 0 reserves and draws nothing.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip runs the parent's height inside its top and bottom padding.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                // The strip spans the parent's width inside its padding. With a child bottom of
                // 100, no margin and size 2, it fills y 100 to 102.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            }
        }
    }
}
