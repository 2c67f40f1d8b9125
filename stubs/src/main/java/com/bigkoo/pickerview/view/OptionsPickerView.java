// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView):
// a bottom dialog with one wheel of the given items; submit returns the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, Style style) {
        super(context, style);
        this.listener = listener;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheels.addView(wheel);
    }

    public void setPicker(List<T> optionsItems) {
        String[] labels = new String[Math.max(optionsItems.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < optionsItems.size(); i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    @Override
    protected void returnData(android.view.View v) {
        if (listener != null) {
            // Only one wheel exists here, so the second and third indexes are always 0, whereas
            // Android-PickerView fills them from its linked wheels.
            listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
