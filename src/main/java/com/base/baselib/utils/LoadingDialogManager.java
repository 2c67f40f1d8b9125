/*
 * Keeps at most one Dialog in a single shared instance. showWithMessage first dismisses the
 * current dialog, then builds a dark rounded box in code with a spinner and optional text, shows
 * it and keeps the reference. dismiss closes that dialog and forgets it.
 */
package com.base.baselib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the app: showing it again replaces the one on screen, dismiss hides
 * whichever is showing.
 */
public class LoadingDialogManager {
    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    /**
     * The dialog now on screen, or null. Only showWithMessage sets it and only dismiss clears it.
     */
    private Dialog dialog;

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        showWithMessage(context, null);
    }

    public void show2(Context context) {
        showWithMessage(context, null);
    }

    public void showWithMessage(Context context, String message) {
        // Dismissing before the context check means a null or finishing context still removes the
        // old dialog and then shows none.
        dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Sizes are given in dp and scaled: at density 3, padding 20 becomes 60 px and the corner
        // radius 8 becomes 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, about 80 percent opaque black.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setText(message);
        // A null or empty message hides the text, so only the spinner shows.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        box.addView(text);

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        // Back and outside taps cannot close it; only dismiss can.
        d.setCancelable(false);
        Window window = d.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded box visible, and zero dim
            // keeps the screen behind it undarkened.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0f);
        }
        d.show();
        dialog = d;
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window of a finished activity is already gone
            }
            // The reference is cleared even when dismiss threw, so the next show starts clean.
            dialog = null;
        }
    }
}
