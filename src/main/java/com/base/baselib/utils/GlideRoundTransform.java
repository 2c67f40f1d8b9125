/*
 * A Glide bitmap transformation that scales and crops an image to the requested size and draws it
 * as a rounded rectangle. The corner radius is given in dp and turned into pixels. roundCrop2
 * rounds a bitmap at its own size without cropping it.
 */
package com.base.baselib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Static, so every instance shares it: the most recent constructor call sets the radius that
     * all instances and roundCrop2 draw with.
     */
    private static float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    /**
     * @param dp
     *            圆角半径
     */
    public GlideRoundTransform(int dp) {
        super();
        // Converts dp to pixels with the system display density, e.g. a density of 2.0 and the
        // default 4 dp give an 8-pixel radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform,outWidth,outHeight);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source,int outWidth,int outHeight) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled bitmap of the output size when one exists, keeping the source's config
        // or falling back to ARGB_8888 when the source has none.
        Bitmap result = pool.get(outWidth, outHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        // centerCrop scales and crops to exactly outWidth by outHeight, and the rounded rect is
        // then drawn from it onto the pooled bitmap, which is created when the pool returns none.
        Bitmap centerCrop=TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(centerCrop, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF =new RectF(0f, 0f, outWidth, outHeight);
        // The shader clamps at the edges, and because the crop matches the rect exactly, only the
        // corners outside the arcs are left undrawn.
        canvas.drawRoundRect(rectF,radius, radius, paint);
        return result;
    }

    public static Bitmap roundCrop2(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Always ARGB_8888 whatever the source's config, and sized to the source rather than to a
        // target size.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF =new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF,radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
