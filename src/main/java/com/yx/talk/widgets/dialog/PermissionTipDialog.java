/*
 * Shows a tip message at a set position, spanning the full screen width. The text is stored at
 * construction, and onCreate puts it into the layout's text view once the popup content exists.
 */
package com.yx.talk.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.base.baselib.utils.DensityUtils2;
import com.lxj.xpopup.core.PositionPopupView;
import com.yx.talk.R;

/**
 * 提示弹窗
 */
public class PermissionTipDialog extends PositionPopupView {


    private String msg;
    public PermissionTipDialog(@NonNull Context context, String text) {
        super(context);
        msg = text;
    }


    @Override
    protected int getPopupWidth() {
        // The width comes from DensityUtils2's screen width, so the tip spans the full screen.
        return (DensityUtils2.getScreenWidth(getContext()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_permission_context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv = findViewById(R.id.tv_text);
        tv.setText(msg);

    }
}
