package com.base.baselib.utils;

import android.content.Context;

/**
 * Image address of a reliable category tile: the category's image is a server path (or already a
 * full URL or a local file), resolved by ImageLoader's rule for stored paths.
 */
public class UrlUtils {

    public static String resolveUrl(Context context, String image) {
        return ImageLoader.getImageUrl(image);
    }
}
