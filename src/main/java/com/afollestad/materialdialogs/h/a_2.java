/*
 * Static helpers for dialog styling and input. They read theme attributes into colors, booleans,
 * dimensions, drawables, strings and gravity, derive alpha-adjusted and disabled colors, and show
 * or hide the soft keyboard for a dialog's input field. The attribute readers that use a
 * TypedArray obtain a one-entry array from the context theme and recycle it in a finally block,
 * returning the given default when the attribute yields nothing. Gravity is stored as an int whose
 * encoding gravityEnumToAttrInt() and resolveGravityEnum() share, and the action-text helpers
 * build two-state lists with a faded disabled color from resolveColor() and adjustAlpha().
 */
package com.afollestad.materialdialogs.h;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class a_2 {

    @ColorInt
    public static int adjustAlpha(@ColorInt int color, float amount) {
        // Only alpha is scaled and RGB is kept; e.g. an opaque color with amount 0.4f gets alpha
        // round(255 × 0.4) = 102.
        return Color.argb(Math.round(Color.alpha(color) * amount), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static ColorStateList getActionTextStateList(Context context, int targetColor) {
        // Two entries matched by index: states[i] uses colors[i].
        int[][] states = new int[2][];
        int[] colors = new int[2];
        int baseColor = resolveColor(context, android.R.attr.textColorPrimary);
        // A target of 0 is treated as unset and replaced by the theme's primary text color.
        if (targetColor == 0) targetColor = baseColor;
        // Disabled state
        states[0] = new int[]{-android.R.attr.state_enabled};
        colors[0] = adjustAlpha(targetColor, 0.4f);

        // The empty state set matches any state, so it has to come last; ColorStateList takes the
        // first matching entry, which lets disabled views hit the entry above.
        states[1] = new int[]{};
        colors[1] = targetColor;
        return new ColorStateList(states, colors);
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    @ColorInt
    public static int getDisabledColor(Context context) {
        int color = resolveColor(context, android.R.attr.textColorPrimary);
        boolean isDark = isColorDark(color);
        // Dark primary text gives black at 30% alpha (round(255 × 0.3) = 77); light primary text
        // gives white at the same alpha.
        return adjustAlpha(isDark ? Color.BLACK : Color.WHITE, 0.3f);
    }

    /**
     * This mapping (START 0, CENTER 1, END 2) must match the decoding in resolveGravityEnum(). Any
     * unknown value falls back to START.
     */
    private static int gravityEnumToAttrInt(GravityEnum gravity) {
        switch (gravity) {
            case CENTER:
                return 1;
            case END:
                return 2;
            case START:
            default:
                return 0;
        }
    }

    /**
     * Hides the keyboard. It uses the focused view's window token and falls back to dialog.getView()
     * when nothing has focus.
     */
    public static void hideKeyboard(@NonNull DialogInterface dialogInterface, @NonNull MaterialDialog.Builder builder) {
        final MaterialDialog dialog = (MaterialDialog) dialogInterface;
        // Dialogs without an input field are left alone.
        if (dialog.getInputEditText() == null) return;
        InputMethodManager imm = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            IBinder windowToken;
            View view = dialog.getCurrentFocus();
            if (view != null) {
                windowToken = view.getWindowToken();
            } else {
                windowToken = dialog.getView().getWindowToken();
            }
            // A null token means no attached window, so nothing is hidden.
            if (windowToken != null) imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static boolean isColorDark(@ColorInt int color) {
        // c is one minus the weighted brightness 0.299 R + 0.587 G + 0.114 B scaled to 0..1. White
        // gives 0 (light) and black gives 1 (dark), while mid gray 128 gives 1 − 128/255 ≈ 0.498,
        // just under 0.5, so it counts as light.
        double c = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return c >= 0.5;
    }

    public static <T> boolean isIn(@NonNull T value, @Nullable T[] array) {
        if (array == null || array.length == 0) return false;
        for (T v : array) {
            // equals() is called on each array element, not on value; the first match returns
            // true.
            if (!v.equals(value)) continue;
            return true;
        }
        return false;
    }

    /**
     * A plain color attribute becomes a state list with a disabled variant via
     * getActionTextStateList(). A missing or unresolved attribute gives def.
     */
    public static ColorStateList resolveActionTextColorStateList(Context context, @AttrRes int attr, ColorStateList def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            TypedValue tv = a.peekValue(0);
            if (tv == null) return def;
            // Colors given as literal ints fall in this type range and get a disabled variant;
            // anything else, such as a color state list resource, is loaded as a list unchanged.
            if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                    tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return getActionTextStateList(context, tv.data);
            }
            ColorStateList result = a.getColorStateList(0);
            if (result == null) {
                result = def;
            }
            return result;
        } finally {
            a.recycle();
        }
    }

    public static boolean resolveBoolean(Context context, @AttrRes int attr) {
        return resolveBoolean(context, attr, false);
    }

    public static boolean resolveBoolean(Context context, @AttrRes int attr, boolean def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // getBoolean returns def when the theme does not define the attribute.
            return a.getBoolean(0, def);
        } finally {
            a.recycle();
        }
    }

    @ColorInt
    public static int resolveColor(Context context, @AttrRes int attr) {
        return resolveColor(context, attr, 0);
    }

    @ColorInt
    public static int resolveColor(Context context, @AttrRes int attr, @ColorInt int def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, def);
        } finally {
            a.recycle();
        }
    }

    public static int resolveDimension(Context context, @AttrRes int attr) {
        // -1 is the default, so callers get -1 when the theme lacks the attribute.
        return resolveDimension(context, attr, -1);
    }

    private static int resolveDimension(Context context, @AttrRes int attr, int def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // The dimension is converted to whole pixels using the resources' display metrics.
            return a.getDimensionPixelSize(0, def);
        } finally {
            a.recycle();
        }
    }

    public static Drawable resolveDrawable(Context context, @AttrRes int attr) {
        return resolveDrawable(context, attr, null);
    }

    private static Drawable resolveDrawable(Context context, @AttrRes int attr, Drawable def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            Drawable result = a.getDrawable(0);
            if (result == null) {
                result = def;
            }
            return result;
        } finally {
            a.recycle();
        }
    }

    public static GravityEnum resolveGravityEnum(Context context, @AttrRes int attr, GravityEnum def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // The default is encoded with the same mapping, so an absent attribute decodes back to
            // def; e.g. def CENTER becomes 1 and returns CENTER.
            int value = a.getInt(0, gravityEnumToAttrInt(def));
            switch (value) {
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
                case 0:
                // Any integer outside 0..2 gives START.
                default:
                    return GravityEnum.START;
            }
        } finally {
            a.recycle();
        }
    }

    public static String resolveString(Context context, @AttrRes int attr) {
        final TypedValue tv = new TypedValue();
        // With resolveRefs true, references are followed to the final value; when nothing
        // resolves, tv.string keeps its initial null and null is returned.
        context.getTheme().resolveAttribute(attr, tv, true);
        return (String) tv.string;
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from Jelly Bean onward; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void showKeyboard(@NonNull final DialogInterface dialogInterface, @NonNull final MaterialDialog.Builder builder) {
        final MaterialDialog dialog = (MaterialDialog) dialogInterface;
        if (dialog.getInputEditText() == null) return;
        // Posting defers focus and the keyboard request until the input view's queue runs them,
        // after the calling code has returned.
        dialog.getInputEditText().post(new Runnable() {
            @Override
            public void run() {
                dialog.getInputEditText().requestFocus();
                InputMethodManager imm = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Nothing happens when the input method service is unavailable.
                if (imm != null)
                    imm.showSoftInput(dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
