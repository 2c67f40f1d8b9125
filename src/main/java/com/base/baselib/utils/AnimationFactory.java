/*
 * Builds view animations for fade, rotate, scale and translate from endpoint, duration and
 * start-offset arguments. Each is returned unstarted for the caller to attach to a view. The
 * methods share no state and can be called in any order.
 */
package com.base.baselib.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {

    /**
     * 透明度动画
     *
     * @param fromAlpha
     * @param toAlpha
     * @param duration
     */
    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha,
                                                      long duration, long offset) {
        // Duration and offset are in milliseconds. Alpha runs from 0 (fully transparent) to 1
        // (opaque).
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        return animation;
    }

    /**
     * 旋转动画
     *
     * @param duration
     * @param fromDegrees
     * @param toDegrees
     */
    public static RotateAnimation createRotateAnimation(long duration, int fromDegrees,
                                                        float toDegrees) {
        // Both pivots are 0.5 RELATIVE_TO_SELF, so the view spins about its own centre; for
        // example, 0 to 360 turns it once in place. No interpolator is set, so Animation's default
        // applies. The int fromDegrees is widened to float.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(duration);
        return rotateAnimation;
    }

    /**
     * 缩放动画
     *
     * @param duration
     * @param fromScale
     * @param toScale
     */
    public static ScaleAnimation createScaleAnimation(long duration, float fromScale,
                                                      float toScale, long offset) {
        // The same factor is used for X and Y, so the aspect ratio is kept, and the pivot is the
        // view's centre; for example, 0 to 1 grows the view outward from its middle. The
        // decelerate interpolator makes the motion slow toward the end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setStartOffset(offset);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    /**
     * 移动动画
     *
     * @param duration
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     */
    public static TranslateAnimation createTranslateAnimation(long duration, float fromXDelta,
                                                              float toXDelta, float fromYDelta,
                                                              float toYDelta, long offset) {
        // The four-float constructor treats the deltas as absolute pixel offsets from the view's
        // laid-out position; for example, fromYDelta 200 with toYDelta 0 slides the view up 200 px
        // into place. It decelerates like the scale animation.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta,
                fromYDelta, toYDelta);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setStartOffset(offset);
        return translateAnimation;
    }
}
