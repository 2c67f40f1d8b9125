/*
 * Shows a square, non-cancelable voice-recording prompt and switches its contents between
 * recording, volume, cancel and too-short states. show() builds the dialog, binds its four views
 * and starts a one-second ticker on a Handler. Every other method acts only while that dialog is
 * showing, so calls made before show() or after dismiss() do nothing. dismiss(), showCancelHint()
 * and showShortWarning() stop the ticker and reset the count, while showPrompt(), setVolume() and
 * showRecording() leave it running.
 */
package com.yx.talk.widgets.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.utils.DensityUtils2;
import com.yx.talk.R;

public class RecordingDialog {

    private Context context;

    private Dialog dialog;
    private ImageView statusIcon;
    private ImageView volumeIcon;
    private TextView hintText;
    private TextView timerText;

    public RecordingDialog(Context context) {
        this.context = context;
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this object, and timerTask updates the views on that thread.
     */
    Handler handler = new Handler();
    int seconds = 0;
    /**
     * Reposts itself every second, so after show() the timer text reads 1", then 2", and so on
     * until one of the stopping methods removes it.
     */
    Runnable timerTask = new Runnable() {

        @Override
        public void run() {
            try {
                System.out.println("do...");
                seconds++;
                timerText.setText(seconds + "\"");
                handler.postDelayed(this, 1000);
            }
            catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (handler != null && timerTask != null) {
                // Removing the pending callback stops the self-reposting task from writing to the
                // views of a dialog that is being closed.
                handler.removeCallbacks(timerTask);
            }
            timerText.setVisibility(View.GONE);
            seconds = 0;
            dialog.dismiss();
            // Clearing the reference turns the state methods into no-ops until show() builds a new
            // dialog.
            dialog = null;
        }
    }

    public void showPrompt() {
        if (dialog != null && dialog.isShowing()) {
            statusIcon.setVisibility(View.GONE);
            volumeIcon.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.voice_up_tip);
        }
    }

    public void show() {
        // A new Dialog and fresh view references are created on each call, so the fields always
        // point at the views of the latest dialog.
        dialog = new Dialog(context, R.style.Theme_audioDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recording_prompt, null);
        dialog.setContentView(view);
        statusIcon = (ImageView)dialog.findViewById(R.id.recording_status_icon);
        volumeIcon = (ImageView)dialog.findViewById(R.id.recording_volume_icon);
        hintText = (TextView)dialog.findViewById(R.id.recording_hint_text);
        timerText = (TextView)dialog.findViewById(R.id.recording_timer);
        // The first tick comes after one second rather than immediately, so the count starts at
        // 1".
        handler.postDelayed(timerTask, 1000);
        timerText.setVisibility(View.VISIBLE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams initParams = window.getAttributes();
        // Width is half the screen width and height copies it, giving a square; on a
        // 1080-pixel-wide screen the window is 540 by 540.
        initParams.width = DensityUtils2.getScreenWidth(context) / 2;
        initParams.height = initParams.width;
        window.setAttributes(initParams);
        // Back presses do not close it, so the caller has to call dismiss().
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showCancelHint() {
        if (dialog != null && dialog.isShowing()) {
            if (handler != null && timerTask != null) {
                handler.removeCallbacks(timerTask);
            }
            timerText.setVisibility(View.GONE);
            seconds = 0;
            statusIcon.setVisibility(View.VISIBLE);
            volumeIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.cancel_record);
            hintText.setText(R.string.voice_cancel_tip);
        }
    }

    public void showShortWarning() {
        if (dialog != null && dialog.isShowing()) {
            if (handler != null && timerTask != null) {
                handler.removeCallbacks(timerTask);
            }
            timerText.setVisibility(View.GONE);
            seconds = 0;
            statusIcon.setVisibility(View.VISIBLE);
            volumeIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.cancel_record);
            hintText.setText(R.string.voice_short_tip);
        }
    }

    public void setVolume(int volume) {
        if (dialog != null && dialog.isShowing()) {
            int resId;
            // Volume 1 picks the first icon and 2 the second; anything else, including 0,
            // negatives and values of 3 or more, falls through to the third.
            if (volume >= 1 && volume < 2) {
                resId = context.getResources().getIdentifier("tb_voice1", "mipmap", context.getPackageName());
            }
            else if (volume >= 2 && volume < 3) {
                resId = context.getResources().getIdentifier("tb_voice2", "mipmap", context.getPackageName());
            }
            else {
                resId = context.getResources().getIdentifier("tb_voice3", "mipmap", context.getPackageName());
            }
            volumeIcon.setImageResource(resId);
        }
    }

    public void showRecording() {
        if (dialog != null && dialog.isShowing()) {
            statusIcon.setVisibility(View.VISIBLE);
            volumeIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.recording_status);
            hintText.setText(R.string.voice_cancel_tip_w);
        }
    }
}
