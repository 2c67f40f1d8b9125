// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView):
// a bottom dialog with a wheel per shown field (year, month, day, hour, minute, second), kept in
// the given range; submit returns the chosen date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar value;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, Style style, boolean[] type,
                          Calendar date, Calendar start, Calendar end, String[] labels) {
        super(context, style);
        this.listener = listener;
        this.type = type == null ? new boolean[]{true, true, true, false, false, false} : type;
        this.start = start;
        this.end = end;
        value = Calendar.getInstance();
        if (date != null) {
            value.setTimeInMillis(date.getTimeInMillis());
        }
        clamp();
        for (int i = 0; i < 6; i++) {
            if (i >= this.type.length || !this.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    int v = index == 1 ? newVal - 1 : newVal;
                    if (index == 1 || index == 0) {
                        // keep the day inside the new month
                        int day = value.get(Calendar.DAY_OF_MONTH);
                        value.set(Calendar.DAY_OF_MONTH, 1);
                        value.set(FIELDS[index], v);
                        value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    } else {
                        value.set(FIELDS[index], v);
                    }
                    clamp();
                    refresh();
                }
            });
            pickers[i] = picker;
            LinearLayout cell = new LinearLayout(context);
            cell.setGravity(android.view.Gravity.CENTER_VERTICAL);
            cell.addView(picker);
            if (labels != null && i < labels.length && labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                cell.addView(label);
            }
            wheels.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    private void clamp() {
        if (start != null && value.before(start)) {
            value.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && value.after(end)) {
            value.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int min;
            int max;
            if (i == 0) {
                min = start != null ? start.get(Calendar.YEAR) : 1900;
                max = end != null ? end.get(Calendar.YEAR) : 2100;
            } else {
                // Months, days and smaller fields always span their whole calendar range here, and
                // clamp pulls back any value outside start and end, whereas Android-PickerView
                // narrows these wheels at the edges of the range.
                min = value.getActualMinimum(FIELDS[i]);
                max = value.getActualMaximum(FIELDS[i]);
            }
            int shift = i == 1 ? 1 : 0;
            picker.setMinValue(min + shift);
            picker.setMaxValue(max + shift);
            picker.setValue(value.get(FIELDS[i]) + shift);
        }
    }

    public void setDate(Calendar date) {
        value.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refresh();
    }

    @Override
    protected void returnData(View v) {
        if (listener == null) {
            return;
        }
        Calendar result = (Calendar) value.clone();
        // fields that are not shown do not count
        for (int i = 3; i < 6; i++) {
            if (i >= type.length || !type[i]) {
                result.set(FIELDS[i], 0);
            }
        }
        result.set(Calendar.MILLISECOND, 0);
        listener.onTimeSelect(result.getTime(), v);
    }
}
