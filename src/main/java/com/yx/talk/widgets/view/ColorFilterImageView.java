/*
 * Image view that multiplies its image by gray while pressed and removes the color filter when
 * released.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按下时变暗的图片。
 */
public class ColorFilterImageView extends AppCompatImageView {
    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // MULTIPLY with gray darkens every pixel; clearColorFilter on release also removes any
            // filter other code set on this view.
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
