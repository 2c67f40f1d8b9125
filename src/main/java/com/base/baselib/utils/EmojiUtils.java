package com.base.baselib.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji tags in chat text: a tag is a name in square brackets, such as "[smile]", and shows as the
 * app's mipmap image of that name.
 */
public class EmojiUtils {
    private static final Pattern TAG = Pattern.compile("\\[([^\\[\\]]+)\\]");

    /** The text with each tag that names an image shown as that image. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        Matcher m = TAG.matcher(span);
        while (m.find()) {
            int res = context.getResources().getIdentifier(m.group(1), "mipmap", context.getPackageName());
            if (res != 0) {
                span.setSpan(new ImageSpan(context, res), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static Spannable getEmojiSpan(Context context, String tag) {
        return getSmiledText(context, tag);
    }

    public static Spannable buildEmotionSpan(Context context, String tag) {
        return getSmiledText(context, tag);
    }

    /** Whether the text is exactly one tag. */
    public static boolean isEmoji(String text) {
        return text != null && TAG.matcher(text).matches();
    }

    public static boolean isEmojiText(String text) {
        return isEmoji(text);
    }

    public static boolean isEmotionTag(String text) {
        return isEmoji(text);
    }

    public static boolean containsKey(String text) {
        return isEmoji(text);
    }
}
