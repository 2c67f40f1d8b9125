package com.ixdetec.bqmmsdk.ui.store;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.widget.ResourceUtil;

import app.common.util.DensityUtil;
import app.emoji.config.StringsProvider;
import app.emoji.sdk.layouts.DrawableFactory;

/**
 * What a store screen shows in place of its content when loading failed: an icon, the failure
 * text and a hint that a tap reloads (the screen sets the click listener).
 */
public class LoadFailedLayout extends LinearLayout {

    public LoadFailedLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(DrawableFactory.fromAsset("bqmm_emoji_detail_error.png", context));
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(ResourceUtil.getColor("bqmm_failed_get_package_text_color", 0xffBCBCBC));
        text.setText(StringsProvider.current.pageLoadFailed + "\n" + StringsProvider.current.clickRefresh);
        text.setPadding(0, DensityUtil.dp2px(10), 0, 0);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
