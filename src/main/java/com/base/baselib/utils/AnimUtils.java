/*
 * Builds configured view animations and returns them unstarted for the caller to apply. Scale and
 * rotate pivot on the view's own center, while scale and translate use a decelerating
 * interpolator.
 */
package com.base.baselib.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * @describe：应用动画类
 */
public class AnimUtils {

    /**
     * ScaleAnimation 缩放动画
     */
    public static ScaleAnimation scaleAnim(long duration, float fromF, float toF, long startOffset) {
        // The same from and to factors apply to both axes, so scaling stays uniform. For example,
        // fromF 0 and toF 1 grow the view from nothing to full size about its center.
        ScaleAnimation anim = new ScaleAnimation(fromF, toF, fromF, toF, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);//以自身中心为轴心进行缩放
        anim.setStartOffset(startOffset);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);
        return anim;
    }

    /**
     * RotateAnimation 旋转动画
     */
    public static RotateAnimation rotateAnim(long duration, int formDegress, float toDegress) {     //初始角度，终点角度
        // No interpolator or start offset is set here, so both keep the Animation defaults.
        RotateAnimation rotate = new RotateAnimation(formDegress, toDegress,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,     // 以自身中心为轴心旋转
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        return rotate;
    }

    /**
     * TranslateAnimation 平移动画
     */
    public static TranslateAnimation translationAnim(long duration, float fromX, float toX, float fromY, float toY, long startOffset) {
        // This constructor treats the values as absolute pixel offsets from the view's laid-out
        // position. For example, fromY 100 and toY 0 slides the view up into place.
        TranslateAnimation tAnim = new TranslateAnimation(fromX, toX, fromY, toY);   //起始、结束坐标点
        tAnim.setDuration(duration);
        tAnim.setInterpolator(new DecelerateInterpolator());
        tAnim.setStartOffset(startOffset);
        return tAnim;
    }

    /**
     * AlphaAnimation 渐变动画
     */
    public static AlphaAnimation alphaAnim(float fromAlpha, float toAlpha, long duration, long startOffset) {
        // Unlike the other builders, duration comes after the alpha values, and no interpolator is
        // set.
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        return alphaAnimation;
    }

}
