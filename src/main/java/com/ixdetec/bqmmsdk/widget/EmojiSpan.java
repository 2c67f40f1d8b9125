package com.ixdetec.bqmmsdk.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An emoji picture standing in for its code in a text.
 */
public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
