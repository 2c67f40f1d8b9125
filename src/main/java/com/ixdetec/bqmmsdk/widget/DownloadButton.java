/*
 * Paints its own background in layers: a rounded fill in fillColor, then in state 1 a rounded fill
 * in textColor clipped to the percentage done, then a one-dp border, with the TextView's label
 * drawn last on top. setBackgroundColor is stored as fillColor instead of reaching View, and
 * setTextColor is remembered for idle while state 1 shows progressTextColor.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.util.DensityUtil;

/**
 * The download button of the emoji store: a bordered label in the idle state (0); while
 * downloading (state 1) the part done is filled and the label shows the percentage.
 */
public class DownloadButton extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state;
    private float progress = -1;
    private int textColor = 0xff36cab6;
    private int progressTextColor = 0xffffffff;
    private int borderColor = 0xffbcbcbc;
    /**
     * Stays 0, a fully transparent color, until setBackgroundColor is called.
     */
    private int fillColor;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setButtonState(int state) {
        this.state = state;
        super.setTextColor(state == 1 ? progressTextColor : textColor);
        invalidate();
    }

    public void setLabel(String label) {
        setText(label);
    }

    /** progress is a percentage; a negative value means none known yet. */
    public void setLabelWithProgress(String label, float progress) {
        this.progress = progress;
        setText(progress < 0 ? label : label + " " + Math.round(progress) + "%");
        invalidate();
    }

    public void resetProgress() {
        progress = -1;
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        // While downloading, the visible color stays progressTextColor. The new color is kept for
        // idle and also serves as the progress fill and border color in onDraw.
        super.setTextColor(state == 1 ? progressTextColor : color);
    }

    public void setProgressTextColor(int color) {
        progressTextColor = color;
        if (state == 1) {
            super.setTextColor(color);
        }
    }

    public void setDownloadingTextColor(int color) {
        setProgressTextColor(color);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        fillColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = DensityUtil.dp2px(1);
        float radius = DensityUtil.dp2px(4);
        // Inset by half the stroke so the centered border line stays inside the view.
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (state == 1) {
            // Progress is clamped to 100, and an unknown value counts as 0. For example, 42 on a
            // 200 px wide button clips the fill to 84 px.
            float done = progress < 0 ? 0 : Math.min(progress, 100f) / 100f;
            paint.setColor(textColor);
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * done, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(state == 1 ? textColor : borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Called last so the label lands over the fill and border.
        super.onDraw(canvas);
    }
}
