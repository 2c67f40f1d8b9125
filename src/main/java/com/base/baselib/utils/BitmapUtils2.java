package com.base.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Images read from a file at about the size they are shown, and bitmaps written to the cache.
 */
public class BitmapUtils2 {

    /** The image at path, subsampled so that it is not much larger than reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap loadSampledBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap compressBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    /** Writes the bitmap as JPEG into the cache folder; the file's path, or null when it failed. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = BitmapUtils.saveBitmap(bitmap,
                new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                        System.currentTimeMillis() + ".jpg").getPath());
        return file == null ? null : file.getPath();
    }

    /** The picture carried as base64 text (a "data:image/...;base64," prefix allowed); null when it is none. */
    public static Bitmap decodeBase64(String text) {
        if (text == null) return null;
        byte[] bytes;
        try {
            bytes = android.util.Base64.decode(text.substring(text.indexOf(',') + 1), android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
