package com.yx.talk.callerinfo.service;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import wei.mark.standout.StandOutWindow;

/**
 * The caller-ID float window that FloatWindowManager shows over the phone screen: one line of text
 * ("number_info", the number's region or mark) on the strategy's colour ("window_color").
 * Each window type is its own window id.
 */
public class FloatWindow extends StandOutWindow {

    private final SparseArray<TextView> texts = new SparseArray<>();

    @Override
    public void createAndAttachView(int id, FrameLayout frame) {
        TextView text = new TextView(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        frame.addView(text);
        texts.put(id, text);
    }

    @Override
    public void onReceiveData(int id, int requestCode, Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
        TextView text = texts.get(id);
        if (text == null || data == null) {
            return;
        }
        if (data.containsKey("number_info")) {
            text.setText(data.getString("number_info"));
        }
        if (data.containsKey("window_color")) {
            text.setBackgroundColor(data.getInt("window_color"));
        }
    }
}
