/*
 * Callback that receives a clicked item's position and name.
 */
package com.yx.talk.widgets.dialog;

public interface ItemClickListener {
    void onItemClick(int position,String name);
}
