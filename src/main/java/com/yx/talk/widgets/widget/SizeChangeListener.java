/*
 * Single-method callback that receives a new width and height.
 */
package com.yx.talk.widgets.widget;

public interface SizeChangeListener {
    void onSizeChanged(int w, int h);
}
