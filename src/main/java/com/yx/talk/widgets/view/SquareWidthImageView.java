/*
 * Image view kept square by measuring it against its width.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 高度等于宽度的图片。
 */
public class SquareWidthImageView extends AppCompatImageView {
    public SquareWidthImageView(Context context) {
        super(context);
    }

    public SquareWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions gives the height the same constraint as the
        // width, so an exact width of 100 px yields a 100 by 100 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
