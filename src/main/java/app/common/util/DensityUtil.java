/*
 * Converts dp to whole pixels and reads the screen size in pixels.
 */
package app.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion and screen size for the emoji SDK's views.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Uses the system display density, not a context's; adding 0.5 rounds positive values, so
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
