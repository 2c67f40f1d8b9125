package com.yx.talk.calllog.number;

import android.content.Context;

public abstract class PhoneNumberNormalizer implements NumberStatusProvider {

    public static void init(Context context) {
    }

    /**
     * The first three checks test the original tel and the later ones the running result, e.g.
     * "+8613912345678" becomes "13912345678". A null tel throws NullPointerException.
     */
    public static String normalize(String tel){
        String result = tel;
        if (tel.startsWith("+86")) {
            result = tel.replace("+86", "");
        }
        if (tel.startsWith("86") && tel.length() > 9) {
            result = tel.replaceFirst("^86", "");
        }
        if (tel.startsWith("+400")) {
            result = tel.replace("+", "");
        }
        if (result.startsWith("12583")) {
            // The dot in the pattern also drops the single character after the prefix.
            result = result.replaceFirst("^12583.", "");
        }
        if (result.startsWith("1259023")) {
            result = result.replaceFirst("^1259023", "");
        }
        if (result.startsWith("1183348")) {
            result = result.replaceFirst("^1183348", "");
        }
        return result;
    }

}
