/*
 * Shows or hides the soft keyboard through the InputMethodManager. The alias names all funnel into
 * showSoftInput or the two-argument hideSoftInput.
 */
package com.base.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(Context context, View view) {
        // The view is made focusable and focused before the request, because the input method
        // shows for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, View view) {
        showSoftInput(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        // Only the view's window token is used, so any attached view in the same window works.
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void closeSoftInput(Context context, View view) {
        hideSoftInput(context, view);
    }

    /**
     * Takes the context from the view itself.
     */
    public static void hideSoftInput(View view) {
        hideSoftInput(view.getContext(), view);
    }

    /** Hides the keyboard of whatever view of the activity has focus. */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies the window token for the
            // activity's window.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }
}
