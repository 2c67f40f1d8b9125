/*
 * Crops loaded bitmaps to a circle with Glide's own circleCrop.
 */
package com.base.baselib.utils;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops a loaded image to a circle.
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * These fixed bytes are mixed into the disk cache key, so changing them leaves earlier cached
     * crops unused.
     */
    private static final byte[] ID = "com.base.baselib.utils.GlideCircleTransform".getBytes();

    @Override
    protected android.graphics.Bitmap transform(@NonNull BitmapPool pool, @NonNull android.graphics.Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal and has the same hash, so Glide treats them as one
        // transformation and reuses cached circle crops across requests.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
