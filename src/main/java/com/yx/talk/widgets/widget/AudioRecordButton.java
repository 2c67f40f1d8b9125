/*
 * RecordButton subclass with unchanged recording behavior; it adds AudioFinishListener, a callback
 * shape that takes a duration in seconds and a file path.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yx.talk.widgets.view.RecordButton;

/**
 * 录音按钮：录音结束时带时长（秒）回调。
 */
public class AudioRecordButton extends RecordButton {
    public interface AudioFinishListener {
        void onFinished(float seconds, String filePath);
    }

    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
