/*
 * Button callback that receives a string value chosen by the dialog.
 */
package com.yx.talk.widgets.dialog;

public interface OnButtonClickListener {
    void onClick(String value);
}
