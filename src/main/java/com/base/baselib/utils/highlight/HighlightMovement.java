package com.base.baselib.utils.highlight;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that lays the selector colour behind the link being pressed, or behind the whole
 * text when the press is outside any link. getEnabled() is false when the last press landed on a
 * link, so the owner can leave the row's own click and long click to the link.
 */
public class HighlightMovement extends LinkMovementMethod {
    private final int spanSelectorColor;
    private final int textSelectorColor;
    private BackgroundColorSpan pressedSpan;
    private boolean enabled = true;

    public HighlightMovement(int spanSelectorColor) {
        this(spanSelectorColor, 0);
    }

    public HighlightMovement(int spanSelectorColor, int textSelectorColor) {
        this.spanSelectorColor = spanSelectorColor;
        this.textSelectorColor = textSelectorColor;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan[] links = linksAt(widget, buffer, event);
            enabled = links.length == 0;
            if (!enabled) {
                pressedSpan = new BackgroundColorSpan(spanSelectorColor);
                buffer.setSpan(pressedSpan, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            } else if (textSelectorColor != 0) {
                widget.setBackgroundColor(textSelectorColor);
            }
            // Not consumed when no link was hit, so the view's own click and long click still run.
            return !enabled;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                buffer.removeSpan(pressedSpan);
                pressedSpan = null;
            }
            if (textSelectorColor != 0) {
                widget.setBackgroundColor(0);
            }
            Selection.removeSelection(buffer);
            if (!enabled && action == MotionEvent.ACTION_UP) {
                ClickableSpan[] links = linksAt(widget, buffer, event);
                if (links.length > 0) {
                    links[0].onClick(widget);
                }
                return true;
            }
            return false;
        }
        return !enabled;
    }

    private static ClickableSpan[] linksAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return new ClickableSpan[0];
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        return buffer.getSpans(off, off, ClickableSpan.class);
    }
}
