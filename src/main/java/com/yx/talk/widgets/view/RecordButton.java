/*
 * Push-to-talk button that records microphone audio to an AMR file while it is held. A touch-down
 * starts a MediaRecorder, shows a RecordingDialog and posts two main-thread tasks: a volume poll
 * every 200 ms and a timer that ends the take at maxIntervalTime. Dragging more than 100 px above
 * the button's top switches the dialog to a cancel hint, and lifting there deletes the file.
 * Lifting elsewhere stops the recorder and hands the path to the listener, unless the take was
 * shorter than minIntervalTime or stop failed. The recorder field is the shared state: null means
 * no recording is in progress.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.base.baselib.utils.ToastUtils2;
import com.yx.talk.widgets.widget.RecordingDialog;

import java.io.File;

/**
 * 按住说话按钮：按下开始录音（AMR），松开结束并回调文件路径；上滑出按钮后松开取消；短于最短时长提示并删除文件，
 * 到最长时长自动结束。
 */
public class RecordButton extends AppCompatButton {
    /**
     * Receives the finished file path plus optional touch-stage hooks; only onFinishedRecord has
     * to be implemented.
     */
    public interface FinishedRecordListener {
        void onFinishedRecord(String audioPath);

        /** Touch stages of the button: pressed, moved, lifted, slid out (ready to cancel), slid back. */
        default void onActionDown() {
        }

        default void onActionMove() {
        }

        default void onActionUp() {
        }

        default void readCancel() {
        }

        default void noCancel() {
        }
    }

    /**
     * Redeclares each hook as an empty default, so, as in its parent, only onFinishedRecord is
     * abstract and a lambda can implement it.
     */
    public interface OnFinishedRecordListener extends FinishedRecordListener {
        default void noCancel() {
        }

        default void onActionDown() {
        }

        default void onActionMove() {
        }

        default void onActionUp() {
        }

        default void readCancel() {
        }
    }

    /**
     * Pixels above the button's top edge the finger must pass before a release cancels; it is
     * compared with the view-relative event Y.
     */
    private static final int CANCEL_DISTANCE = 100;

    /**
     * Directory for recordings; null means the app cache directory.
     */
    private String savePath;
    /**
     * File name; null means the current time in milliseconds plus .amr, so a fixed name overwrites
     * the previous take.
     */
    private String saveName;
    /**
     * Prepended to the file name; the setter turns null into an empty string.
     */
    private String prefix = "";
    /**
     * Takes shorter than this many milliseconds are deleted and a toast is shown.
     */
    private long minIntervalTime = 1000;
    /**
     * Milliseconds after start at which maxTask ends the recording on its own.
     */
    private long maxIntervalTime = 60000;
    private String tooShortToastMessage;
    private FinishedRecordListener finishedListener;

    private MediaRecorder recorder;
    /**
     * Path of the current take, kept after the recorder is released so that finish and cancel can
     * delete the file.
     */
    private String filePath;
    private long startTime;
    /**
     * True while the finger is beyond CANCEL_DISTANCE; it is reset at each start so a new take
     * never begins in cancel mode.
     */
    private boolean canceling;
    private RecordingDialog recordingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Maps getMaxAmplitude (0 to 32767) to a level from 1 to 3 with integer math: 0 gives 1, 16384
     * gives 2 and 32767 gives 3. It reposts itself every 200 ms until the recorder or the dialog
     * is gone.
     */
    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && recordingDialog != null) {
                recordingDialog.setVolume(recorder.getMaxAmplitude() * 3 / 32768 + 1);
                handler.postDelayed(this, 200);
            }
        }
    };

    /**
     * Fires maxIntervalTime after start and runs finishRecord as if the finger had lifted; the
     * later ACTION_UP then finds recorder null and does nothing.
     */
    private final Runnable maxTask = new Runnable() {
        @Override
        public void run() {
            finishRecord();
        }
    };

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setMinIntervalTime(long minIntervalTime) {
        this.minIntervalTime = minIntervalTime;
    }

    public void setMaxIntervalTime(long maxIntervalTime) {
        this.maxIntervalTime = maxIntervalTime;
    }

    public void setTooShortToastMessage(String tooShortToastMessage) {
        this.tooShortToastMessage = tooShortToastMessage;
    }

    public void setOnFinishedRecordListener(FinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                if (finishedListener != null) finishedListener.onActionDown();
                break;
            case MotionEvent.ACTION_MOVE:
                if (finishedListener != null) finishedListener.onActionMove();
                // After a failed start or an automatic stop, recorder is null and the dialog is
                // gone, so the cancel state is left alone.
                if (recorder != null) {
                    boolean out = event.getY() < -CANCEL_DISTANCE;
                    // Acts only when the finger crosses the threshold, so the dialog and the
                    // listener hear once per change, not on every move.
                    if (out != canceling) {
                        canceling = out;
                        if (out) {
                            recordingDialog.showCancelHint();
                        } else {
                            recordingDialog.showRecording();
                        }
                        if (finishedListener != null) {
                            if (out) finishedListener.readCancel(); else finishedListener.noCancel();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (finishedListener != null) finishedListener.onActionUp();
                // A release above the threshold deletes the take; a release anywhere else keeps
                // it, subject to the length check.
                if (canceling) {
                    cancelRecord();
                } else {
                    finishRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as a parent taking over the touch, discards the take
                // the same way an upward slide does.
                cancelRecord();
                break;
            default:
                break;
        }
        // Returning true keeps MOVE and UP events coming to this button for the whole gesture.
        return true;
    }

    private void startRecord() {
        // A second down while a take is running is ignored, so there is only ever one recorder.
        if (recorder != null) {
            return;
        }
        String dir = savePath != null ? savePath : getContext().getCacheDir().getAbsolutePath();
        new File(dir).mkdirs();
        String name = saveName != null ? saveName : System.currentTimeMillis() + ".amr";
        filePath = new File(dir, prefix + name).getAbsolutePath();
        canceling = false;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            ToastUtils2.show("录音失败，请检查录音权限");
            return;
        }
        // The start time is taken only after start() succeeds, so the length check measures actual
        // recording.
        startTime = System.currentTimeMillis();
        recordingDialog = new RecordingDialog(getContext());
        recordingDialog.show();
        recordingDialog.showRecording();
        handler.post(volumeTask);
        handler.postDelayed(maxTask, maxIntervalTime);
    }

    private boolean stopRecorder() {
        // Callbacks are removed before release so that volumeTask never reads a released recorder
        // and maxTask cannot run a second stop.
        handler.removeCallbacks(volumeTask);
        handler.removeCallbacks(maxTask);
        if (recordingDialog != null) {
            recordingDialog.dismiss();
            recordingDialog = null;
        }
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, such
            // as when it is called right after start. That case is reported as a failure, and
            // finishRecord deletes the file.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void finishRecord() {
        if (recorder == null) {
            return;
        }
        // The length is measured before stopping. Example: with the default 1000 ms minimum, a
        // release at 600 ms deletes the file and shows the too-short toast instead of calling the
        // listener.
        long interval = System.currentTimeMillis() - startTime;
        boolean ok = stopRecorder();
        if (!ok || interval < minIntervalTime) {
            new File(filePath).delete();
            ToastUtils2.show(tooShortToastMessage != null ? tooShortToastMessage : "录音时间太短");
            return;
        }
        if (finishedListener != null) {
            finishedListener.onFinishedRecord(filePath);
        }
    }

    private void cancelRecord() {
        if (recorder == null) {
            return;
        }
        // Unlike finishRecord, there is no toast and no listener call; the take is simply removed.
        stopRecorder();
        new File(filePath).delete();
    }
}
