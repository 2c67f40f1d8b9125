/*
 * Adds a floating overlay window for a call and turns a tap on it into a relaunch of
 * CallFriendActivity with the same target, audio-only and outgoing extras. onStartCommand adds the
 * view at most once and onDestroy removes it, so the overlay lives exactly as long as the service.
 */
package com.yx.talk.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.yx.talk.R;
import com.yx.talk.view.activitys.chat.voip.CallFriendActivity;

/**
 * The small overlay that stands for a call shrunk out of CallFriendActivity. It keeps the call's
 * target, audio-only and outgoing extras; a tap reopens CallFriendActivity from the floating view,
 * which stops this service.
 */
public class FloatingVoipService extends Service {
    private WindowManager windowManager;
    private View floatView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated starts while the overlay is showing are ignored, so the first intent's extras
        // stay in effect; a null intent adds nothing.
        if (intent != null && floatView == null) {
            showFloatingView(intent);
        }
        // If the process is killed, the system does not recreate the service unless a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    private void showFloatingView(Intent intent) {
        // The extras are read once, when the view is built, and re-sent unchanged on every tap.
        final String targetId = intent.getStringExtra(CallFriendActivity.EXTRA_TARGET);
        final boolean audioOnly = intent.getBooleanExtra(CallFriendActivity.EXTRA_AUDIO_ONLY, false);
        final boolean outgoing = intent.getBooleanExtra(CallFriendActivity.EXTRA_MO, false);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = LayoutInflater.from(this).inflate(R.layout.av_voip_float_view, null);
        floatView.setOnClickListener(v -> {
            Intent back = new Intent(this, CallFriendActivity.class);
            back.putExtra(CallFriendActivity.EXTRA_TARGET, targetId);
            back.putExtra(CallFriendActivity.EXTRA_AUDIO_ONLY, audioOnly);
            back.putExtra(CallFriendActivity.EXTRA_MO, outgoing);
            back.putExtra(CallFriendActivity.EXTRA_FROM_FLOATING_VIEW, true);
            // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
            back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(back);
        });
        // Uses TYPE_APPLICATION_OVERLAY from Android O onward and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE leaves key input and back presses with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Pins the overlay to the top corner on the layout's end side.
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(floatView, params);
    }

    @Override
    public void onDestroy() {
        // The guard covers a service that is destroyed before any view was added.
        if (floatView != null && windowManager != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
    }
}
