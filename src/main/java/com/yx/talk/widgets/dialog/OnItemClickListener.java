/*
 * List callback receiving the clicked item's position and its string value.
 */
package com.yx.talk.widgets.dialog;

public interface OnItemClickListener {
    void onItemClick(int pos, String value);
}
