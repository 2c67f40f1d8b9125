package com.yx.talk.view.activitys.video.bean;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bottom sheet fragment that opens fully expanded at the height its subclass gives
 * (getHeight(), in px); without one it keeps the sheet's own height.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        int height = getHeight();
        if (height > 0) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = height;
            sheet.setLayoutParams(params);
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        if (height > 0) {
            behavior.setPeekHeight(height);
        }
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Height of the sheet in px; 0 or less keeps the default.
     */
    protected int getHeight() {
        return 0;
    }
}
