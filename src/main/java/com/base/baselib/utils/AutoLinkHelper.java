/*
 * Shows text in the view with web addresses, phone numbers and email addresses turned into
 * tappable links; a null text shows as empty.
 */
package com.base.baselib.utils;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import com.base.baselib.widgets.view.AutoLinkTextView;

/**
 * Shows text with its links made tappable.
 */
public class AutoLinkHelper {

    public static void bindAutoLinkText(String text, AutoLinkTextView view) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
        view.setText(spannable);
        // Without this movement method the link spans would be drawn, but taps on them would not
        // open anything.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
