/*
 * Digit-only password field whose onDraw replaces the normal text drawing. It splits the width
 * into six equal cells, strokes each cell's border and fills a dot in each cell that already holds
 * a character. The background and cursor are removed so only the cells show.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 六位支付密码输入框：画出六个格子，每输入一位在格子里画一个圆点。
 */
public class PasswordEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float spacingWidth;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.LTGRAY);
        dotPaint.setColor(Color.BLACK);
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at six characters, one for each cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setMinimumHeight((int) (45 * density));
        // The minimum size allows 45 dp per cell, e.g. 135 × 810 px at density 3.
        setMinimumWidth((int) (45 * density * LENGTH));
    }

    /** 格子之间的间距（像素），0 表示格子相连。 */
    public void setSpacingWidth(float spacingWidth) {
        this.spacingWidth = spacingWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cell width after removing the five gaps: a 660 px view with 12 px spacing gives (660 -
        // 60) / 6 = 100 px cells.
        float cell = (getWidth() - spacingWidth * (LENGTH - 1)) / LENGTH;
        // The rectangle is inset by half the stroke width so the whole border lies inside the cell
        // and the view.
        float half = borderPaint.getStrokeWidth() / 2;
        int count = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            // Cell i starts after i cells and i gaps; with the numbers above, the third cell (i =
            // 2) starts at 2 × 112 = 224 px.
            float left = i * (cell + spacingWidth);
            rect.set(left + half, half, left + cell - half, getHeight() - half);
            canvas.drawRect(rect, borderPaint);
            if (i < count) {
                // The dot radius is one eighth of the smaller of cell width and view height.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, getHeight()) / 8f, dotPaint);
            }
        }
    }
}
