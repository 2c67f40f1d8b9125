package com.yx.talk.callerinfo.service;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import wei.mark.standout.StandOutWindow;

/**
 * The caller-info window over the call screen: FloatWindowManager shows one per window type and
 * sends it the text ("number_info": the region or the number's mark) and its colour
 * ("window_color").
 */
public class FloatWindow extends StandOutWindow {

    private final SparseArray<TextView> texts = new SparseArray<>();

    @Override
    public void createAndAttachView(int id, FrameLayout frame) {
        TextView text = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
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
