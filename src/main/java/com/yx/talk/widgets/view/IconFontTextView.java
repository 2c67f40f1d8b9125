/*
 * Text view that loads an asset font into a static field on first use and applies it to each
 * instance created after a successful load.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 用图标字体（assets/iconfont.ttf）显示图标的 TextView；没有该字体时用默认字体。
 */
public class IconFontTextView extends AppCompatTextView {
    /**
     * Shared by all instances, so after a successful load the asset is not read again; a failed
     * load leaves it null.
     */
    private static Typeface iconFont;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (iconFont == null) {
            try {
                iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            } catch (RuntimeException e) {
                // On failure this view keeps the default typeface, and the next instance tries the
                // load again.
                return;
            }
        }
        setTypeface(iconFont);
    }
}
