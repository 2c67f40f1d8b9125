/*
 * Draws a circular progress indicator: a white filled disc under a green round-capped arc that
 * starts at the top and sweeps clockwise by angle degrees. Its size is fixed at bgWidth dp square
 * whatever the parent allows, and updateView sets the sweep and redraws.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.base.baselib.utils.DensityUtils2;

/**
 * 进度条VIEW
 */

public class ProgressView extends View {
    private Paint bgPaint,progressPaint;
    private int bgWidth = 130;
    private int paintWidth = 2;
    /**
     * Sweep in degrees for drawArc: 0 shows no arc, 180 half a circle, 360 a full ring.
     */
    private int angle = 0;
    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);//笔触类型,设置为圆角
        progressPaint.setStrokeWidth(DensityUtils2.dpToPx(getContext(),paintWidth));
        progressPaint.setColor(Color.GREEN);
        progressPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc's bounds are inset by half the stroke so the stroke stays inside the view; with
        // integer division paintWidth / 2 is 1, so the bounds run from 1 dp to 129 dp.
        super.onDraw(canvas);
        //画白色背景
        canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2,bgPaint);
        //绘制进度条
        canvas.drawArc(DensityUtils2.dpToPxSystem(paintWidth/2), DensityUtils2.dpToPxSystem(paintWidth/2),
                DensityUtils2.dpToPxSystem((bgWidth - paintWidth/2)), DensityUtils2.dpToPxSystem((bgWidth - paintWidth/2)),-90, angle,false,progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent measured with a 130 dp square.
        setMeasuredDimension(DensityUtils2.dpToPxSystem(bgWidth),DensityUtils2.dpToPxSystem(bgWidth));
    }

    public void updateView(int ang){
        this.angle = ang;
        invalidate();//  这个方法,只会调用到onDraw()方法.确保要绑定的数据已经准备好了之后在去调用
    }
}
