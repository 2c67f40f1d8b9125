/*
 * Builds its whole view tree in code from a Builder. A BOTTOM_IN dialog gets a scrolling column of
 * item rows above a cancel row, pinned to the bottom of the window at full width. Any other type
 * gets a title, the content and a left and a right button, with the window left unchanged. Every
 * row or button dismisses the dialog, and only an item row or the right button goes on to call
 * back.
 */
package com.yx.talk.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用对话框，由 Builder 建出。DialogType.BOTTOM_IN：从底部弹出的选项列表加“取消”，点选项回调位置和文字后关闭。
 * 其余类型为标题、内容加左右按钮的居中对话框。
 */
public class AppDialog extends Dialog {
    /**
     * Only the views of the chosen type are created and the other type's fields stay null; for
     * instance, tvTitle is null in a BOTTOM_IN dialog.
     */
    LinearLayout dialogLayout;
    LinearLayout llCenter;
    TextView tvTitle;
    TextView tvContent;
    EditText edtInput;
    Button btnLeft;
    Button btnRight;
    View btnLine;
    LinearLayout contentLayout;
    ScrollView centerScrollView;
    LinearLayout llBottom;
    LinearLayout llContext;
    ScrollView bottomScrollView;
    TextView tvCancel;

    private final Builder builder;

    private AppDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        // Converts 14 dp to pixels, truncated by the cast. At density 2.5 that is 35 px, used as
        // the padding on every side of each text row.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setBackgroundColor(Color.WHITE);
        if (builder.type == DialogType.BOTTOM_IN) {
            llBottom = new LinearLayout(context);
            llBottom.setOrientation(LinearLayout.VERTICAL);
            bottomScrollView = new ScrollView(context);
            llContext = new LinearLayout(context);
            llContext.setOrientation(LinearLayout.VERTICAL);
            bottomScrollView.addView(llContext);
            for (int i = 0; i < builder.items.size(); i++) {
                final int position = i;
                TextView item = itemView(context, builder.items.get(i), pad);
                item.setOnClickListener(v -> {
                    // The dialog is dismissed before the listener runs, and with no listener set
                    // the tap only closes it.
                    dismiss();
                    if (builder.itemClickListener != null) {
                        builder.itemClickListener.onItemClick(position, builder.items.get(position));
                    }
                });
                llContext.addView(item);
            }
            llBottom.addView(bottomScrollView);
            // The cancel row goes through onClick, which only dismisses because the row is not
            // btnRight.
            tvCancel = itemView(context, "取消", pad);
            tvCancel.setOnClickListener(this::onClick);
            llBottom.addView(tvCancel);
            dialogLayout.addView(llBottom);
        } else {
            llCenter = new LinearLayout(context);
            llCenter.setOrientation(LinearLayout.VERTICAL);
            tvTitle = itemView(context, builder.title, pad);
            tvContent = itemView(context, builder.content, pad);
            llCenter.addView(tvTitle);
            llCenter.addView(tvContent);
            LinearLayout buttons = new LinearLayout(context);
            btnLeft = new Button(context);
            btnLeft.setText("取消");
            btnRight = new Button(context);
            btnRight.setText("确定");
            btnLeft.setOnClickListener(this::onClick);
            btnRight.setOnClickListener(this::onClick);
            // Zero width with a weight of 1 each splits the row's width evenly between the two
            // buttons.
            buttons.addView(btnLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(btnRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            llCenter.addView(buttons);
            dialogLayout.addView(llCenter);
        }
        setContentView(dialogLayout);
        Window window = getWindow();
        // Dialog.getWindow() may return null. Types other than BOTTOM_IN keep the window's gravity
        // and size as they are.
        if (window != null && builder.type == DialogType.BOTTOM_IN) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView itemView(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        return view;
    }

    /**
     * Called by both buttons and the cancel row. It always dismisses, and it calls rightListener
     * only for btnRight when one is set.
     */
    void onClick(View view) {
        dismiss();
        if (view == btnRight && builder.rightListener != null) {
            builder.rightListener.onClick(view);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * The type is DEFAULT unless setType changes it; any value other than BOTTOM_IN gives the
         * centred layout.
         */
        private int type = DialogType.DEFAULT;
        private String title = "";
        private String content = "";
        private final List<String> items = new ArrayList<>();
        private OnItemClickListener itemClickListener;
        private View.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(@DialogType.Type int type) {
            this.type = type;
            return this;
        }

        public Builder setItems(List<String> items, OnItemClickListener listener) {
            // Replaces any earlier items. The entries are copied into the builder's own list, so
            // later changes to the caller's list are not seen.
            this.items.clear();
            this.items.addAll(items);
            this.itemClickListener = listener;
            return this;
        }

        public AppDialog build() {
            // Each call makes a new dialog from the builder's current settings; build() does not
            // show it.
            return new AppDialog(this);
        }
    }
}
