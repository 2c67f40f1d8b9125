// Stand-in for XPopup 1.x (com.lxj.xpopup.core.PositionPopupView): a popup at the top-left corner
// of the screen, getPopupWidth() wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.START;
    }
}
