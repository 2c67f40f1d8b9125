/*
 * Item decoration that reserves space after each item and paints a line in a color resource into
 * it. The line goes below items for VERTICAL and to the right of them for any other orientation
 * value.
 */
package com.yx.talk.widgets.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线：orientation 为 LinearLayoutManager.VERTICAL 时在每项下方画横线，否则在右侧画竖线；
 * 粗细为像素，颜色为颜色资源。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    /**
     * Thickness in pixels; it may be fractional.
     */
    private final float size;
    private final int colorRes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(int orientation, float size, int colorRes) {
        this.orientation = orientation;
        this.size = size;
        this.colorRes = colorRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Offsets round the size up, so a 1.5 px size reserves 2 px while the drawn line stays
            // 1.5 px.
            outRect.set(0, 0, 0, (int) Math.ceil(size));
        } else {
            outRect.set(0, 0, (int) Math.ceil(size), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The color is resolved from the resource on every draw, using the RecyclerView's context.
        paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                float top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                float left = child.getRight();
                // Vertical lines run the padded height of the list at each child's right edge.
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
