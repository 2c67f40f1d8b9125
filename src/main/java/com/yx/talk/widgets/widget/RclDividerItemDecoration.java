/*
 * Draws a light grey line below every item of a vertical RecyclerView and reserves matching space
 * under each item.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表每项下方一条 1dp 浅灰分隔线。
 */
public class RclDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public RclDividerItemDecoration(Context context) {
        // Line thickness is the display density truncated to whole pixels, with a minimum of 1:
        // density 1.5 gives 1 px and density 3.0 gives 3 px.
        height = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans the padded width at each child's bottom edge, inside the gap reserved by
            // getItemOffsets; the last item gets a line too.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
