package com.base.baselib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's display language: the system's list of locales, and a chosen language applied to the
 * app's resources (null for the system's own).
 */
public class LocaleUtils {

    /** The system's preferred locales, first the one in use. */
    public static List<Locale> getLocales() {
        List<Locale> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
            for (int i = 0; i < locales.size(); i++) {
                list.add(locales.get(i));
            }
        } else {
            list.add(Resources.getSystem().getConfiguration().locale);
        }
        return list;
    }

    public static void setLocale(Context context, String language, String country) {
        Locale locale = language == null ? getLocales().get(0) : new Locale(language, country == null ? "" : country);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
