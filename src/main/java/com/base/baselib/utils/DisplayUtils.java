/*
 * Lazily created singleton that keeps the Context from the first getInstance call; contexts passed
 * in later calls are ignored. It converts dp to pixels and reports the screen's shorter side for
 * the current orientation. It also declares a one-int callback interface.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    private static volatile DisplayUtils instance;
    private Context context;

    private DisplayUtils(Context context) {
        this.context = context;
    }

    public static DisplayUtils getInstance(Context context) {
        // Double-checked locking on the volatile field ensures only one instance is built, even
        // when first calls race.
        if (instance == null) {
            synchronized (DisplayUtils.class) {
                if (instance == null) {
                    instance = new DisplayUtils(context);
                }
            }
        }
        return instance;
    }


    public int dpToPx(float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getShortSide() {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int currentorientation = resources.getConfiguration().orientation;
        int screenWidth = 0;
        // In landscape the short side is the height and in portrait the width. Any other
        // orientation value returns 0.
        if (currentorientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = dm.heightPixels;
        } else if (currentorientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    public interface IntCallback {

        void onResult(int costTime);

    }

}
