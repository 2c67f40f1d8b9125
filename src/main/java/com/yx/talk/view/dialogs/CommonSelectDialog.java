/*
 * Builds and shows a bottom-anchored, full-width pick-one list dialog and reports the chosen index
 * through OnItemSelectedListener. Each overload passes its arguments on, with an empty title and a
 * null cancel listener as defaults, to the last show method. That method inflates one row per
 * string and marks the row at the given position with a check image. A tap on a row moves the
 * check mark, calls the listener and closes the dialog. The cancel button closes the dialog and
 * calls the optional OnCancelListener.
 */
package com.yx.talk.view.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.talk.R;

import java.util.List;

/**
 * Description：通用选择对话框
 */
public class CommonSelectDialog {

    /**
     * Copies the list into an array and takes the untitled variant, which has no cancel listener,
     * and returns nothing. A null list throws at toArray.
     */
    public static void showList(final Context context, final int position, final OnItemSelectedListener listener, List<String> items) {
        show(context, position, "", listener, items.toArray(new String[0]));
    }

    public static Dialog show(final Context context, final int position, final OnItemSelectedListener listener, String... items) {
        return show(context, position, "", listener, null, items);
    }

    public static Dialog show(final Context context, final int position, String title, final OnItemSelectedListener listener, String... items) {
        return show(context, position, title, listener, null, items);
    }

    public static Dialog show(final Context context, final int position, final OnItemSelectedListener listener, OnCancelListener cancelListener, String... items) {
        return show(context, position, "", listener, cancelListener, items);
    }

    /**
     * An empty or null title hides both the title and its divider. A position outside
     * 0..items.length-1, for example -1, leaves every check image hidden. The listener is called
     * without a null check, so a row tap needs a non-null one.
     */
    public static Dialog show(final Context context, final int position, String title, final OnItemSelectedListener listener, OnCancelListener cancelListener, String... items) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_bond).create();
        // Touching outside the dialog or pressing back dismisses it without calling
        // cancelListener; only the cancel button reaches it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_common_select, null);
        View view_line = dialogView.findViewById(R.id.view_line);
        TextView txtTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        final LinearLayout linItems = (LinearLayout) dialogView.findViewById(R.id.lin_items);

        // Rows are added to linItems in array order, so child i of linItems is the row for
        // items[i]. The click handler depends on this to find check images by index.
        for (int i = 0; i < items.length; i++) {
            final String item = items[i];
            final int index = i;
            View itemView = inflater.inflate(R.layout.item_common_select, null);
            TextView txtItem = (TextView) itemView.findViewById(R.id.tv_item_name);
            ImageView imgSelected = (ImageView) itemView.findViewById(R.id.img_selected);
            View view_line1 = itemView.findViewById(R.id.view_line);
            // The last row's divider is INVISIBLE rather than GONE, so it keeps its height but
            // draws nothing under the final item.
            if (i == items.length - 1) {
                view_line1.setVisibility(View.INVISIBLE);
            } else {
                view_line1.setVisibility(View.VISIBLE);
            }
            txtItem.setText(item);
            if (i == position) {
                imgSelected.setVisibility(View.VISIBLE);
            } else {
                imgSelected.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks only the tapped row and hides the rest before notifying the listener.
                    // The view update is visible only if the dialog outlives dismiss, for example
                    // during its exit animation.
                    for (int i = 0; i < items.length; i++) {
                        ImageView img = (ImageView) linItems.getChildAt(i).findViewById(R.id.img_selected);
                        if (i == index) {
                            img.setVisibility(View.VISIBLE);
                        } else {
                            img.setVisibility(View.INVISIBLE);
                        }
                    }
                    listener.onItemSelected(index);
                    dialog.dismiss();
                }
            });
            linItems.addView(itemView);
        }
        // Dismisses before calling cancelListener, so the callback runs with the dialog already
        // closing.
        TextView txtCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });

        // The content view is set after show(), which replaces whatever the AlertDialog builds
        // when first shown. The window is then stretched to MATCH_PARENT width and pinned to the
        // bottom, so it behaves as a bottom sheet.
        dialog.show();
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
