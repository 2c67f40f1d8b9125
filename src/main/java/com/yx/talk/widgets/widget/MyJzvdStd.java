/*
 * Jzvd standard player in which, once setDragCloseViews is called, a downward drag on the given
 * view leaves fullscreen. Touches go to the DragCloseHelper before normal dispatch.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 小视频列表的播放器：全屏播放时向下拖动给定的视图即退出全屏。
 */
public class MyJzvdStd extends JzvdStd {
    private DragCloseHelper dragCloseHelper;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCloseViews(View target) {
        // Each call builds a new helper and replaces any earlier one. The player is the parent, so
        // drag progress is measured against its height and its background is the one that fades.
        dragCloseHelper = new DragCloseHelper(getContext());
        dragCloseHelper.setDragEnabled(true);
        dragCloseHelper.setTargets(this, target);
        dragCloseHelper.setDragCallback(new DragCloseHelper.DragCallback() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDrag(float progress) {
            }

            @Override
            public void onDragEnd() {
            }

            @Override
            public boolean intercept() {
                // Outside fullscreen the helper ignores touches, so the normal player controls
                // work as usual.
                return screen != SCREEN_FULLSCREEN;
            }

            @Override
            public void onClose(boolean anim) {
                // Resets the dragged view's transform before leaving fullscreen so that it is not
                // left moved or shrunk.
                target.setTranslationX(0);
                target.setTranslationY(0);
                target.setScaleX(1);
                target.setScaleY(1);
                Jzvd.backPress();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Events the helper consumes as part of a drag never reach the player's own controls.
        if (dragCloseHelper != null && dragCloseHelper.handleTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
