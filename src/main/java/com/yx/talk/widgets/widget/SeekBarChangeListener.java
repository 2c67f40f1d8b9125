/*
 * Single-method callback taking a SeekBar, its new progress value and a fromUser flag.
 */
package com.yx.talk.widgets.widget;

import android.widget.SeekBar;

public interface SeekBarChangeListener {
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
}
