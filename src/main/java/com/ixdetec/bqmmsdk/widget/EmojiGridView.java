package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.widget.GridView;

/**
 * A grid that takes the full height of all its rows, for grids placed inside a ScrollView (the
 * package detail screen), where a plain GridView would show one row only.
 */
public class EmojiGridView extends GridView {

    public EmojiGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
