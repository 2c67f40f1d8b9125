package com.base.baselib.utils.highlight;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable piece of text in the given colour, without underline; the owner says what a click
 * does.
 */
public abstract class ColorLinkSpan extends ClickableSpan {
    private final int color;

    public ColorLinkSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
