/*
 * Runs the platform web-address pattern over the text and attaches a URLSpan to each match; null
 * text gives an empty result.
 */
package com.base.baselib.utils.highlight;

import android.text.SpannableString;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Makes the web addresses in a text into links.
 */
public class TextLinkifier {

    public static SpannableString linkify(String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        Matcher m = Patterns.WEB_URL.matcher(span);
        while (m.find()) {
            String url = m.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            span.setSpan(new URLSpan(url), m.start(), m.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
