/*
 * Callback that receives one selected text string.
 */
package com.yx.talk.widgets.dialog;

public interface StringCallback {
    void onSelect(String text);
}
