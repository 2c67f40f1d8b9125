/*
 * Returns null instead of throwing when neither path names an existing file or the file doesn't
 * decode, so callers such as span leave that text plain.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.emoji.model.Emoji;

import java.io.File;

/**
 * Loads the downloaded picture of an emoji (image, else thumbnail) sized to a square.
 */
final class EmojiDrawables {

    private EmojiDrawables() {
    }

    static Drawable load(Resources res, Emoji emoji, int size) {
        String path = emoji.getPathofImage();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            path = emoji.getPathofThumb();
        }
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        Drawable d = new BitmapDrawable(res, bitmap);
        // Bounds are size by size whatever the bitmap's aspect ratio, so a non-square picture is
        // stretched to a square.
        d.setBounds(0, 0, size, size);
        return d;
    }
}
