/*
 * Callback pair for a positive and a negative button press.
 */
package com.yx.talk.widgets.widget;

public interface ButtonCallback {
    /**
     * 肯定按钮
     */
    void onPositive();

    /**
     * 否定按钮
     */
    void onNegative();

}
