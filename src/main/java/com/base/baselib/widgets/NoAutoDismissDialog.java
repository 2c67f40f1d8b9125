/*
 * builder() inflates the alert layout, hides every part and wraps it in a Dialog. It must run
 * before any setter, since each setter uses the views it assigns. Each setter then shows its own
 * part. The two button setters call updateLine, so the divider appears only when both buttons are
 * visible. build and init are other names for builder, and the Text-suffixed setters, setCanCancel
 * and showDialog forward to their plain counterparts.
 */
package com.base.baselib.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.R;

/**
 * Alert with title, message and up to two buttons, in the AlertDialogBuilder layout. The positive
 * button does not close it (its listener decides, e.g. after a download has started); the
 * negative button runs its listener and closes it.
 */
public class NoAutoDismissDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private ImageView lineImage;

    public NoAutoDismissDialog(Context context) {
        this.context = context;
    }

    public NoAutoDismissDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        lineImage = (ImageView) view.findViewById(R.id.img_line);
        // Everything starts hidden, so the dialog shows only the parts its caller set.
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        lineImage.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The card is 80% of the display width; for example, a 1080 px display gives 864 px.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        container.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public NoAutoDismissDialog build() {
        return builder();
    }

    public NoAutoDismissDialog init() {
        return builder();
    }

    public NoAutoDismissDialog setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        // A null or empty title falls back to the default title string rather than leaving an
        // empty header.
        titleView.setText(TextUtils.isEmpty(title) ? context.getString(R.string.title) : title);
        return this;
    }

    public NoAutoDismissDialog setTitleText(String title) {
        return setTitle(title);
    }

    public NoAutoDismissDialog setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }

    public NoAutoDismissDialog setMessageText(String message) {
        return setMessage(message);
    }

    public NoAutoDismissDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public NoAutoDismissDialog setCanCancel(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public NoAutoDismissDialog setPositiveButton(String text, final View.OnClickListener listener) {
        positiveButton.setVisibility(View.VISIBLE);
        // Empty text falls back to the default OK label.
        positiveButton.setText(TextUtils.isEmpty(text) ? context.getString(R.string.ok) : text);
        // The listener may be null; the click then does nothing and the dialog stays open.
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        updateLine();
        return this;
    }

    public NoAutoDismissDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeButton.setVisibility(View.VISIBLE);
        // Empty text falls back to the default cancel label.
        negativeButton.setText(TextUtils.isEmpty(text) ? context.getString(R.string.cancel) : text);
        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // Dismisses after the listener has run, and even when the listener is null, so the
            // listener still sees the dialog open.
            dismiss();
        });
        updateLine();
        return this;
    }

    private void updateLine() {
        // Called from both button setters, so calling them in either order gives the right
        // divider.
        boolean both = positiveButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.VISIBLE;
        lineImage.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Before builder() there is no dialog, and show does nothing.
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showDialog() {
        show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Only dismisses a showing dialog, so a repeated call, such as the negative button after
        // the owner already closed it, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
