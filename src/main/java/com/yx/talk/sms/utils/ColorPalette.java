/*
 * Exposes one shared ColorPalette instance, built when the class loads from a fixed list of
 * sixteen integers.
 */
package com.yx.talk.sms.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ColorPalette {

    /**
     * Assigned once, in the static initializer, before any code can read it.
     */
    public static ColorPalette instance;


    /**
     * Private, so instances are made only inside this class.
     */
    private static ColorPalette fromColors(List<Integer> colors) {

        return new ColorPalette(colors);
    }

    static {
        fromColors(Arrays.asList(-957596, -686759, -416706, -1784274, -9977996, -10902850, -14642227, -5414233, -8366207));

        instance = fromColors(Arrays.asList(
                -769226,
                -6543440,
                -1499549,
                -10011977,
                -12627531,
                -14575885,
                -16537100,
                -16728876,
                -16738680,
                -11751600,
                -7617718,
                -26624,
                -43230,
                -8825528,
                -6381922,
                -10453621
        ));
    }

    private ColorPalette(List<Integer> colors) {
        Random rnd = new Random(System.currentTimeMillis());
    }
}
