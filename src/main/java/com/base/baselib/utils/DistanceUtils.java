package com.base.baselib.utils;

import java.util.Locale;

/**
 * Distance text for the reliable screens: the server gives the distance in metres; under a
 * kilometre it shows in whole metres ("350m"), from there on in kilometres with one decimal
 * ("1.2km").
 */
public class DistanceUtils {

    public static String formatDistance(double meters) {
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }
}
