package com.base.baselib.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field hold only a money value: digits, one decimal point and at most two digits
 * after it, with no leading point.
 */
public class MoneyInputFilter implements InputFilter {
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+(\\.\\d{0," + DECIMALS + "})?")) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
