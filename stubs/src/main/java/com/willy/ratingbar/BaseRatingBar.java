// Stand-in for SimpleRatingBar (com.willy.ratingbar) BaseRatingBar: a row of stars the user taps or
// drags across to set a whole-star rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Has a fixed five stars and Android's system star images, and lacks the library's setNumStars,
 * setRating and setOnRatingChangeListener, so the rating changes only by touch.
 */
public class BaseRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;

    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            addView(new ImageView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showRating();
    }

    public float getRating() {
        return rating;
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float star = (float) Math.ceil(event.getX() / getWidth() * NUM_STARS);
            rating = Math.max(1, Math.min(NUM_STARS, star));
            showRating();
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return false;
    }
}
