/*
 * Bitmap helpers that save a bitmap as a JPEG file, re-encode a bitmap through JPEG in memory, and
 * decode large images from a path or content URI at reduced size. Each decoder makes two passes: a
 * bounds-only decode fills outWidth and outHeight without allocating pixels, a sample factor is
 * derived from them against a 480×800 target, and a second decode returns the smaller bitmap.
 * decodeScaledFile and decodeScaledUri use their own truncating rule, while decodeSampledFile uses
 * calculateInSampleSize. decodeScaledFile also passes its result through compressBitmap.
 */
package com.base.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * 描述：Bitmap compress util
 */
public class BitmapUtils {

    /**
     * 将Bitmap写入到文件
     *
     */
    public static File saveBitmap(Bitmap bitmap, String path) {
        // A null bitmap gives null; any exception while writing is logged and also gives null.
        if (bitmap == null) {
            return null;
        }
        try {
            File file = new File(path);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // JPEG quality on the 0 to 100 scale.
                int options = 60;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
                stream.flush();
                stream.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** A new path in the app's cache for a re-encoded copy of the picture at path, so that the picture itself stays as it is. */
    public static String cachedCopyPath(Context context, String path) {
        // Only builds the path and creates no file. The random UUID prefix keeps repeated copies
        // of the same picture apart, for example cacheDir/<uuid>_photo.jpg.
        return new File(context.getCacheDir(), UUID.randomUUID() + "_" + new File(path).getName()).getAbsolutePath();
    }

    /**
     * 根据options图片缩放计算
     *
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Both ratios are rounded and the smaller one is taken, so the tighter side stays near the
        // requested size. For example, 3000×2000 against 480×800 gives round(2000/800)=3 and
        // round(3000/480)=6, so the result is 3. BitmapFactory rounds that value down to a power
        // of two and decodes at half size. The result is 1 when the image already fits.
        if ((height > reqHeight) || (width > reqWidth)) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 将图片以JPEG格式重新编码后再解码
     */
    public static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        // Quality 100 re-encodes without decoding to a smaller size; the result is a new bitmap,
        // and the input is not recycled.
        image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, null);
        return bitmap;
    }

    //解决显示图片过大问题
    public static Bitmap decodeScaledFile(String filePath) {

        Bitmap resizeBmp;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        float desiredWidth = 480f;
        float desiredHeight = 800f;
        int actualWidth = opts.outWidth;
        int actualHeight = opts.outHeight;

        // A landscape image wider than 480 is divided by width/480, truncated, so 1920×1080 gives
        // 4. A portrait image taller than 800 is divided by height/800. A square image, or one
        // already within bounds, falls to the else branch.
        if (actualWidth > actualHeight && actualWidth > desiredWidth) {
            opts.inSampleSize = (int) (actualWidth / desiredWidth);
        } else if (actualWidth < actualHeight && actualHeight > desiredHeight) {
            opts.inSampleSize = (int) (actualHeight / desiredHeight);
        } else {
            // A 0×0 bounds result, as when the file could not be read, gets a factor of 10; any
            // other case reaching this branch is decoded at full size.
            opts.inSampleSize = actualWidth == 0 && actualHeight == 0 ? 10 : 1;
        }
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        resizeBmp = BitmapFactory.decodeFile(filePath, opts);
        // The decode returns null when the file cannot be decoded, and that null is passed on.
        if (resizeBmp == null) {
            return null;
        }

        //再经过一次JPEG重新编码
        return compressBitmap(resizeBmp);
    }

    /**
     * 解决Uri 显示图片过大问题。
     */
    public static Bitmap decodeScaledUri(Activity activity, Uri myUri) throws FileNotFoundException, IOException {

        // openInputStream throws FileNotFoundException for a URI that cannot be opened, and the
        // method passes it to the caller.
        InputStream in = activity.getContentResolver().openInputStream(myUri);

        //Decode image size only
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        o.inDither = true;
        BitmapFactory.decodeStream(in, null, o);
        in.close();

        float desiredWidth = 480f;
        float desiredHeight = 800f;
        int actualWidth = o.outWidth;
        int actualHeight = o.outHeight;

        int inSampleSize = 1;

        // outWidth and outHeight are -1 when the bounds pass could not parse the stream, and then
        // null is returned without a second decode.
        if (o.outWidth != -1 && o.outHeight != -1) {

            if (actualWidth > actualHeight && actualWidth > desiredWidth) {
                inSampleSize = (int) (actualWidth / desiredWidth);
            } else if (actualWidth < actualHeight && actualHeight > desiredHeight) {
                inSampleSize = (int) (actualHeight / desiredHeight);
            } else {
                inSampleSize = 1;
            }
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = inSampleSize;
            o2.inDither = true;
            in = activity.getContentResolver().openInputStream(myUri);
            Bitmap imageBitmap = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            return imageBitmap;

        } else {
            return null;
        }
    }


    /**
     * 获取压缩图
     */
    public static Bitmap decodeSampledFile(String absoluteFilePath) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absoluteFilePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(absoluteFilePath, options);
    }


}
