package com.ixdetec.bqmmsdk.ui.keyboard;

import android.graphics.drawable.Drawable;

/**
 * Gives the picture for a unicode emoji code point, or null when the keyboard has none.
 */
public interface KeyboardHelper {
    Drawable getEmojiDrawable(int codePoint);
}
