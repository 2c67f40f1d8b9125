// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder):
// collects the fields, range, labels and look of a time picker and builds the TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final BasePickerView.Style style = new BasePickerView.Style();
    private boolean[] type;
    private Calendar date;
    private Calendar start;
    private Calendar end;
    private String[] labels;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        style.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        style.submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        style.titleText = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sizeSp) {
        // The size is stored, but no picker in this stub reads it, unlike Android-PickerView,
        // which sizes the wheel text with it.
        style.contentTextSize = sizeSp;
        return this;
    }

    public TimePickerBuilder setTitleSize(int sizeSp) {
        style.titleSize = sizeSp;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        style.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        style.titleColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        style.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        style.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        style.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        style.bgColor = color;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.start = startDate;
        this.end = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
                                      String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** The picker is shown as a dialog over the activity, so the decor view is not needed. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        // The view group is dropped, whereas Android-PickerView adds its non-dialog picker into
        // it, by default the activity's decor view.
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, style, type, date, start, end, labels);
    }
}
