package app.emoji.sdk.layouts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.common.util.DensityUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Drawables the emoji screens build in code: pictures shipped in the app's assets, and the
 * rounded, bordered background of the store's buttons.
 */
public class DrawableFactory {

    /** The picture at the given asset path, or null when the app does not ship it. */
    public static Drawable fromAsset(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            return null;
        }
    }

    public static Drawable buttonBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtil.dp2px(4));
        drawable.setStroke(DensityUtil.dp2px(1), 0xffbcbcbc);
        drawable.setColor(0);
        return drawable;
    }
}
