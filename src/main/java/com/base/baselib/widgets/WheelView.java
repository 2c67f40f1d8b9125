/*
 * Draws a column of adapter items centred on currentItem and shifted vertically by a drag offset.
 * Touch events add to that offset, and on release the offset is turned into a whole-item step
 * through setCurrentItem. setCurrentItem clamps the index, clears the offset and tells the
 * listeners when the index changes. Measuring asks for visibleItems rows of itemHeight plus
 * vertical padding. Nothing is drawn and touches are ignored until an adapter is set.
 */
package com.base.baselib.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.base.baselib.widgets.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items of its adapter in a column, the current one in the middle. Dragging
 * scrolls the column; on release it settles on the nearest item and tells the listeners.
 */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    /**
     * Sets both the measured height and how many rows onDraw visits.
     */
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Pixels the column has been dragged since it last settled. A positive value means it was
     * dragged down, which brings earlier items toward the centre.
     */
    private float offset;
    private float lastY;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 36dp converted to pixels once; for example, density 2 gives 72.
     */
    private final int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Resets the index and offset so the old position can't point past the end of the new
        // adapter. No listener is called here.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating a copy lets a listener add listeners during the callback without breaking
            // the loop.
            for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // resolveSize keeps to an exact or at-most height spec. Otherwise, 5 rows of 72 ask for
        // 360 plus padding.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // One row more than half on each side, so rows only partly scrolled into view are drawn
        // too.
        int half = visibleItems / 2 + 1;
        // The item nearest the centre after dragging. With currentItem 4, offset 100 and
        // itemHeight 72, round(1.39) is 1, so middle is 3; with 5 visible rows (half 3) the loop
        // visits 0 to 6.
        int middle = currentItem - Math.round(offset / itemHeight);
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= adapter.getItemsCount()) {
                continue;
            }
            float y = centerY + (i - currentItem) * itemHeight + offset;
            // The current item is black only while the drag is less than half a row.
            paint.setColor(i == currentItem && Math.abs(offset) < itemHeight / 2f ? Color.BLACK : Color.GRAY);
            // Shifting by half of (ascent + descent) centres the glyphs vertically on y instead of
            // resting them on it.
            canvas.drawText(adapter.getItemText(i).toString(), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up by 150 with itemHeight 72 gives round(-2.08) = -2, which moves two
                // items forward.
                setCurrentItem(currentItem - Math.round(offset / itemHeight));
                // setCurrentItem returns before clearing the offset when the adapter is empty, so
                // it is cleared here as well.
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
