/*
 * Measures how many bytes a Bitmap occupies and loads an image file at reduced size. loadBitmap
 * reads the whole file into a byte array before decoding it, so peak memory holds both the raw
 * file bytes and the decoded pixels.
 */
package com.base.baselib.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图片相关工具类
 */
public class BitmapUtils3 {

    /**
     * 获取位图文件内存大小
     */
    @SuppressLint("NewApi")
    public static int getBitmapSize(Bitmap mBitmap) {
        // Stays 0 when the size can't be read, for example when mBitmap is null and the call
        // throws.
        int result = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {

                result = mBitmap.getByteCount();
            } else {
                // Before API 12 the size is bytes per row times rows; a 100×50 ARGB_8888 bitmap
                // gives 400 × 50 = 20000.
                result = mBitmap.getRowBytes() * mBitmap.getHeight();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap loadBitmap(String filePath) {

        Bitmap bitmap = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try {
            fis = new FileInputStream(filePath);
            bis = new BufferedInputStream(fis);
            // The copy loop below runs until read returns -1 at the end of the file.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            int len;
            while ((len = bis.read(buf)) > 0) {
                baos.write(buf, 0, len);
                baos.flush();
            }
            baos.close();
            fis.close();
            bis.close();
            buf = baos.toByteArray();
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            // A sample size above 1 makes the decoder produce a smaller bitmap than the source,
            // which cuts its memory.
            mOptions.inSampleSize = 3;
            bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length,
                    mOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file or a read error returns null; a failed decode also yields null from
            // decodeByteArray.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Closing the buffered stream also closes the file stream under it, so fis is
                // closed directly only when bis was never created; this matters when an exception
                // cuts the read short before the explicit closes.
                if (bis != null) {
                    bis.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
