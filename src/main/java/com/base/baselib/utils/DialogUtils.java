/*
 * Builds bottom-anchored dialogs as wide as the screen from layout resources: a press-and-hold
 * panel with a text title, and a radio-style list whose items are rebuilt in code. Both list
 * builders follow the same steps. They inflate dialog_radio and show or hide the title. They add
 * one TextView per string, with a background chosen by position and a one-pixel divider between
 * items, then size and anchor the window via getScreenWidth. Callers learn the choice through the
 * nested listener interfaces, as the item text or its index. Only showAudioTextDialog shows its
 * dialog; the list builders return it unshown, so callers such as showBackgroundDialog must call
 * show().
 */
package com.base.baselib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.R;

public class DialogUtils {
    /**
     * Receives the text of the tapped list item after the dialog has been dismissed.
     */
    public interface ConfirmListener {
        public void confirm(String type);
    }

    /**
     * Like ConfirmListener, but also passes the item's position in the input array.
     */
    public interface ItemSelectListener {
        void onItemSelected(String type, int index);
    }

    /**
     * Callbacks from the audio-text dialog: the confirm button, and the start and end of a press
     * on the image button.
     */
    public interface TouchActionListener {
        public void onConfirm(String data);
        public void onTouchStart();
        public void onTouchEnd(TextView titleView);
    }

    /**
     * Creates and immediately shows the dialog. The listener is called from the click and touch
     * handlers, so it must be non-null, and context must be an Activity because getScreenWidth
     * casts it.
     */
    public static Dialog showAudioTextDialog(Context context, TouchActionListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_audio_txt, null);
        dialog.setContentView(view);

        final TextView titleView = (TextView)view.findViewById(R.id.title);
        TextView ok = (TextView)view.findViewById(R.id.txt_ok);
        TextView clean = (TextView)view.findViewById(R.id.txt_clean);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever text the title view holds at tap time, which the listener may
                // have changed through the titleView handed to onTouchEnd.
                listener.onConfirm(titleView.getText().toString());
                dialog.dismiss();
            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dialog.dismiss();
            }
        });
        // Press-and-hold button: ACTION_DOWN reports the start of the press, and either lifting
        // the finger or dragging it far enough away reports the end.
        ImageView image_button = (ImageView)view.findViewById(R.id.image_button);
        image_button.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        event.getX();
                        event.getY();
                        listener.onTouchStart();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 手指移出按钮 200 像素范围时结束
                        int paramX = (int) event.getX();
                        int paramY = (int) event.getY();
                        // Coordinates are relative to the button, so a move to x = 250 ends the
                        // press while x = -150, y = 30 does not. Every move event outside the
                        // range calls onTouchEnd again, not only the first one.
                        if(paramX > 200 || paramX < -200  || paramY > 200 || paramY < -200) {
                            listener.onTouchEnd(titleView);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        listener.onTouchEnd(titleView);
                        break;
                }
                // Returning true consumes the gesture, which keeps the MOVE and UP events of this
                // press coming to this listener.
                return true;
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the window to the display width in pixels; setAttributes below applies it.
        lp.width = getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(false);
        // A tap outside the window dismisses the dialog without calling any listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Builds a list dialog whose items are the given strings in order and returns it without
     * showing it. A null or empty title hides both the title and its divider. strings and listener
     * must be non-null, and context must be an Activity for getScreenWidth.
     */
    public static Dialog showRadioDialog(Context context, String title,
                                 final String[] strings, final ConfirmListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_radio, null);
        dialog.setContentView(view);
        if (title != null && !title.equals("")) {
            TextView titleView = (TextView) view.findViewById(R.id.title);
            titleView.setText(title);
        } else {
            TextView titleView = (TextView) view.findViewById(R.id.title);
            titleView.setVisibility(View.GONE);

            titleView = (TextView) view.findViewById(R.id.title_divider);
            titleView.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialogLayout);
        // Clears any children from the inflated layout so that only the generated items appear.
        linearLayout.removeAllViews();
        int size = strings.length;
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 1;
            // Each item is built in code with match-parent width, 18sp single-line centered text
            // and equal padding from qb_px_16.
            final TextView textItem = new TextView(context);
            textItem.setLayoutParams(params);
            textItem.setTextSize(18f);
            textItem.setText(strings[i]);
            textItem.setTextColor(context.getResources().getColor(R.color.text_color_gray1));
            int paddingPixels = context.getResources().getDimensionPixelSize(R.dimen.qb_px_16);
            textItem.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
            textItem.setSingleLine();
            textItem.setGravity(Gravity.CENTER);
            // The background depends on position. The last item gets a bottom shape (bottom3 when
            // it is the only item), the first item of an untitled list gets a top shape, and the
            // rest get a center shape. With three items and no title the result is top2, center,
            // bottom2; with a title it is center, center, bottom2.
            if (i == size - 1) {
                // Inside this branch i equals size - 1, so both tests hold only when there is
                // exactly one item.
                if (size == 1 || i == 0) {
                    textItem.setBackgroundResource(R.drawable.menudialog_bottom3_selector);
                } else {
                    textItem.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
                }
            } else {
                if ((title == null || title.equals("")) && i == 0) {
                    textItem.setBackgroundResource(R.drawable.menudialog_top2_selector);
                } else {
                    textItem.setBackgroundResource(R.drawable.menudialog_center_selector);
                }
            }
            textItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so a listener that opens another dialog does so
                    // after this one is gone.
                    dialog.dismiss();
                    listener.confirm(textItem.getText().toString());
                }
            });
            linearLayout.addView(textItem);

            // Adds a one-pixel gray divider after every item except the last.
            if (i != size - 1) {
                TextView line = new TextView(context);
                line.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1));
                line.setBackgroundResource(android.R.color.darker_gray);
                linearLayout.addView(line);
            }
            // An item whose text equals this fixed label is still added, together with its
            // divider, but it is hidden.
            if(TextUtils.equals(strings[i],"识别图中二维码")){
                textItem.setVisibility(View.GONE);
            }
        }
        // The ok view only closes the dialog; no listener is called.
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Uses the same full-width, bottom-anchored, animated window setup as the audio dialog.
        lp.width = getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Reads the current display width in pixels; the cast throws ClassCastException if context is
     * not an Activity.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 更换背景
     */
    public static void showBackgroundDialog(final Activity context, final Handler handler) {

        final String[] strings = new String[]{context.getString(R.string.title_bg_tk), context.getString(R.string.title_bg_mr)};
        // Shows an untitled two-item list. The chosen text is matched against the same two string
        // resources, which posts message 106 or 107 to the handler; any other text posts nothing.
        DialogUtils.showRadioDialog(context, "", strings, new DialogUtils.ConfirmListener() {
            @Override
            public void confirm(String type) {
                if (context.getResources().getString(R.string.title_bg_tk).equals(type)) {
                    handler.sendEmptyMessage(106);
                } else if (context.getResources().getString(R.string.title_bg_mr).equals(type)){
                    handler.sendEmptyMessage(107);
                }
            }
        }).show();
    }

    /**
     * Same construction as showRadioDialog, but it also reports the tapped item's index and hides
     * no item by label. Example: with strings {"A", "B"}, tapping B calls onItemSelected("B", 1).
     */
    public static Dialog showIndexedRadioDialog(Context context, String title,
                                                final String[] strings, final ItemSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_radio, null);
        dialog.setContentView(view);
        if (title != null && !title.equals("")) {
            TextView titleView = (TextView) view.findViewById(R.id.title);
            titleView.setText(title);
        } else {
            TextView titleView = (TextView) view.findViewById(R.id.title);
            titleView.setVisibility(View.GONE);

            titleView = (TextView) view.findViewById(R.id.title_divider);
            titleView.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialogLayout);
        linearLayout.removeAllViews();
        int size = strings.length;
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 1;
            final TextView textItem = new TextView(context);
            textItem.setLayoutParams(params);
            textItem.setTextSize(18f);
            textItem.setText(strings[i]);
            textItem.setTextColor(context.getResources().getColor(R.color.text_color_gray1));
            int paddingPixels = context.getResources().getDimensionPixelSize(R.dimen.qb_px_16);
            textItem.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
            textItem.setSingleLine();
            textItem.setGravity(Gravity.CENTER);
            if (i == size - 1) {
                if (size == 1 || i == 0) {
                    textItem.setBackgroundResource(R.drawable.menudialog_bottom3_selector);
                } else {
                    textItem.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
                }
            } else {
                if ((title == null || title.equals("")) && i == 0) {
                    textItem.setBackgroundResource(R.drawable.menudialog_top2_selector);
                } else {
                    textItem.setBackgroundResource(R.drawable.menudialog_center_selector);
                }
            }
            // Copies the loop counter into a final local so that the click handler captures the
            // value for this item.
            final int index = i;
            textItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onItemSelected(textItem.getText().toString(), index);
                }
            });
            linearLayout.addView(textItem);

            if (i != size - 1) {
                TextView line = new TextView(context);
                line.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1));
                line.setBackgroundResource(android.R.color.darker_gray);
                linearLayout.addView(line);
            }
        }
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}
