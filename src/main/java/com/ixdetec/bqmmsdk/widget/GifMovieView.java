/*
 * Keeps redrawing itself by invalidating from onDraw while it has a movie or the loading flag is
 * set, and draws nothing otherwise. setMovie restarts playback and ends loading;
 * startLoadingAnimation drops the movie.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import app.common.util.DensityUtil;

/**
 * Plays an animated GIF (a Movie) scaled into the view; with no movie and the loading animation
 * started it shows a turning arc while a sticker is being fetched.
 */
public class GifMovieView extends View {
    private Movie movie;
    private long movieStart;
    private boolean loading;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public GifMovieView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dp2px(3));
        paint.setColor(0xffbcbcbc);
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        // 0 means not started, so the first frame drawn records the start time.
        movieStart = 0;
        loading = false;
        invalidate();
    }

    public void startLoadingAnimation() {
        movie = null;
        loading = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (movie != null) {
            if (movieStart == 0) {
                movieStart = now;
            }
            // A movie reporting no duration gets 1000 ms, so the modulo never divides by zero.
            int duration = movie.duration() > 0 ? movie.duration() : 1000;
            movie.setTime((int) ((now - movieStart) % duration));
            // Fits the whole movie and centers it. A 300×200 view and a 100×100 movie give scale 2
            // and a draw at (25, 0) in scaled units, which is 50 px from the left.
            float scale = Math.min((float) getWidth() / Math.max(movie.width(), 1), (float) getHeight() / Math.max(movie.height(), 1));
            canvas.save();
            canvas.scale(scale, scale);
            movie.draw(canvas, (getWidth() / scale - movie.width()) / 2, (getHeight() / scale - movie.height()) / 2);
            canvas.restore();
            invalidate();
        } else if (loading) {
            float size = Math.min(getWidth(), getHeight()) / 3f;
            arc.set(getWidth() / 2f - size / 2, getHeight() / 2f - size / 2, getWidth() / 2f + size / 2, getHeight() / 2f + size / 2);
            // The start angle of the 270° arc turns once per second; at 250 ms into a second it
            // starts at 90°.
            canvas.drawArc(arc, (now % 1000) * 360f / 1000f, 270, false, paint);
            invalidate();
        }
    }
}
