// Stand-in for XPopup 1.x (com.lxj.xpopup.core.DrawerPopupView): a full-height popup at the left
// edge, or the right one when the builder's popupPosition says Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return info().popupPosition == PopupPosition.Right ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP;
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
