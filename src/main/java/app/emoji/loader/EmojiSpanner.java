/*
 * Places EmojiSpan image spans over each code point of a Spannable for which the SDK keyboard
 * adapter returns a drawable. Both public methods build a square of side derived from the paint's
 * text size and pass it to applyEmojiSpans. That method walks the text code point by code point
 * and sizes each drawable with fitBounds before attaching it. When no keyboard adapter is set, the
 * text is left untouched.
 */
package app.emoji.loader;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;

import app.emoji.panel.EmojiSdk;

import com.ixdetec.bqmmsdk.ui.keyboard.KeyboardHelper;
import com.ixdetec.bqmmsdk.widget.EmojiSpan;

public class EmojiSpanner {
    /**
     * An empty array means no existing span blocks a replacement.
     */
    private static Class[] noSkipClasses = new Class[0];

    // Shrinks the bounds so the drawable keeps its aspect ratio, centred
    private static Rect fitBounds(Rect bounds, int drawableWidth, int drawableHeight) {
        int viewWidth = bounds.width();
        int viewHeight = bounds.height();
        Rect newBounds = new Rect(bounds);
        // Example: 40x40 bounds and an 80x40 drawable give a scale of 40/80 = 0.5 and a scaled
        // height of 20, which is at most 40. So top and bottom are inset by (40-20)/2 = 10,
        // leaving 40x20. Otherwise the width is inset instead.
        if((((double) drawableHeight) * ((double) (((float) viewWidth) / ((float) drawableWidth)))) <= ((double) viewHeight)) {
            newBounds.inset(0, (int) ((((double) viewHeight) - ((double) drawableHeight) * (((float) viewWidth) / ((float) drawableWidth))) / 2.0d));
        } else {
            newBounds.inset((int) ((viewWidth - ((double) drawableWidth) * (((float) viewHeight) / ((float) drawableHeight))) / 2.0d), 0);
        }
        return newBounds;
    }

    public static void addEmojiSpans(Spannable text, int start, int end, float drawableSize, Paint paint, Class[] spanClasses) {
        // drawableSize scales the text size; for example, text size 30 and factor 1.2 give a
        // 36-pixel square.
        int textSize = (int) (paint.getTextSize() * drawableSize);
        // The end argument is treated as a length from start: start 5 and end 3 process characters
        // 5 up to 8.
        applyEmojiSpans(text, start, start + end, new Rect(0, 0, textSize, textSize), spanClasses);
    }

    // Code points already covered by a span of one of spanClasses are left as they are
    private static void applyEmojiSpans(Spannable text, int start, int end, Rect newBounds, @Nullable Class[] spanClasses) {
        KeyboardHelper keyboard = EmojiSdk.getInstance().getKeyboardAdapter();
        if(keyboard != null) {
            while (start < end) {
                boolean ok = true;
                int point = Character.codePointAt(text, start);
                // charCount is 2 for a surrogate pair, so a supplementary emoji is covered by a
                // single span.
                int next = start + Character.charCount(point);
                Drawable drawable = keyboard.getEmojiDrawable(point);
                if(drawable == null) {
                    start = next;
                    continue;
                }
                // Collects any span touching this code point's range, which is then checked
                // against spanClasses.
                Object[] spans = text.getSpans(start, next, Object.class);
                if(spanClasses != null) {
                    boolean conflicto = false;
                    for (Object sp : spans) {
                        for (Class spanClass : spanClasses) {
                            if (!conflicto && spanClass.isInstance(sp))
                                conflicto = true;
                        }
                    }
                    ok = !conflicto;
                }
                if (ok) {
                    Rect bounds = fitBounds(newBounds, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    drawable.setBounds(bounds);
                    EmojiSpan span = new EmojiSpan(drawable);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does
                    // not extend the span.
                    text.setSpan(span, start, next, 33);
                }
                start = next;
            }
        }
    }

    public static void addAllEmojiSpans(Spannable text, Paint paint) {
        // Uses the text size unscaled and the whole text, with no span types excluded.
        int textSize = (int) paint.getTextSize();
        applyEmojiSpans(text, 0, text.length(), new Rect(0, 0, textSize, textSize), noSkipClasses);
    }
}
