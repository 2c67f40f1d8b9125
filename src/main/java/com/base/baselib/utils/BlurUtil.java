/*
 * Blurs a picture of a view and shows it in an ImageView. The builder from with() holds a radius,
 * a sampling factor and the captured bitmap. setup() raises the radius from 10 to 25, and
 * capture() fills the source. into() shrinks the source by the sampling factor and runs a
 * horizontal and then a vertical box average over it. The result is a small bitmap that the
 * ImageView stretches back up.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 模糊背景：截取 View 的画面，缩小后做盒式模糊，再放进 ImageView。
 * 用法：with(context) → setup()/prepare() → capture(view)/from(view) → into(imageView)。
 */
public class BlurUtil {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Builder {
        protected final Context context;
        protected int radius = 10;
        protected int sampling = 8;
        protected Bitmap source;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setup() {
            radius = 25;
            sampling = 8;
            return this;
        }

        public Builder prepare() {
            return setup();
        }

        public Builder capture(View view) {
            source = snapshot(view);
            return this;
        }

        public Builder from(View view) {
            return capture(view);
        }

        public void into(ImageView target) {
            // A view captured before layout, with zero width or height, leaves source null, so
            // into() then does nothing.
            if (source == null || target == null) {
                return;
            }
            target.setImageDrawable(new BitmapDrawable(target.getResources(), blur(source, radius, sampling)));
        }
    }

    public static class Composer extends Builder {
        Composer(Context context) {
            super(context);
        }
    }

    private static Bitmap snapshot(View view) {
        // An ImageView that shows a bitmap hands that bitmap over as it is instead of being
        // redrawn.
        if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 先按 sampling 缩小，再水平、垂直各做一遍盒式模糊。 */
    static Bitmap blur(Bitmap src, int radius, int sampling) {
        int w = Math.max(1, src.getWidth() / sampling);
        int h = Math.max(1, src.getHeight() / sampling);
        // setPixels needs a mutable bitmap, and copy gives one, so the source bitmap is never
        // written to.
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The radius is scaled to the shrunken image. Radius 25 with sampling 8 gives 25/8+1 = 4,
        // a window of 9 pixels; the default radius 10 gives 2.
        int r = Math.max(1, radius / sampling + 1);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        boxPass(px, w, h, r, true);
        boxPass(px, w, h, r, false);
        small.setPixels(px, 0, w, 0, 0, w, h);
        return small;
    }

    private static void boxPass(int[] px, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends, and n counts the pixels actually summed,
                // so edge pixels average fewer neighbours. Alpha uses >>> so that a high alpha
                // byte is not sign-extended.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = px[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[i] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
            // Results are written back only after the whole line is done, so each pixel averages
            // unblurred neighbours.
            for (int i = 0; i < len; i++) {
                px[horizontal ? line * w + i : i * w + line] = out[i];
            }
        }
    }
}
