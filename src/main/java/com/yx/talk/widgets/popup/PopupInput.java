/*
 * Popup that shows the layout_editview layout and slides it vertically in and out, adding no
 * views, listeners or logic of its own.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class PopupInput extends BasePopupWindow {

    public PopupInput(Context context) {
        super(context);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_editview);
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 450);
    }
    @Override
    protected Animation onCreateDismissAnimation() {
        // Uses the show animation's arguments reversed, moving from 0 back to 1 over the same 450.
        return getTranslateVerticalAnimation(0, 1, 450);
    }

}
