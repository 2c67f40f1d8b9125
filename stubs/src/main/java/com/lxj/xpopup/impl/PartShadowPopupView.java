// Stand-in for XPopup 1.x (com.lxj.xpopup.impl.PartShadowPopupView): a full-width popup that drops
// down right under the builder's atView; the rest of the screen below it is shaded, and a tap there
// closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void addInnerContent(View content) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(lightBackground(content), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View shade = new View(getContext());
        if (!Boolean.FALSE.equals(info().hasShadowBg)) {
            shade.setBackgroundColor(0x7F000000);
        }
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        column.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(column);
    }

    @Override
    public View getPopupImplView() {
        return ((ViewGroup) getChildAt(0)).getChildAt(0);
    }

    @Override
    protected void onPlaceWindow(WindowManager.LayoutParams params) {
        // the shade covers the screen under the anchor itself, so the window gets no dim
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        View atView = info().atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            params.y = location[1] + atView.getHeight();
            params.height = getResources().getDisplayMetrics().heightPixels - params.y;
        }
    }
}
