/*
 * Plays one audio clip at a time through a shared singleton and switches between loudspeaker and
 * earpiece as the proximity sensor reports near or far. play stores the source, stream type and
 * completion listener, then calls startPlayback. startPlayback releases any previous clip,
 * prepares and starts a new MediaPlayer and, only on success, creates a proximity wake lock and
 * registers for sensor events. onSensorChanged moves audio to the earpiece and turns the screen
 * off while something is near, unless a wired headset is connected. release tears down the player,
 * sensor registration and wake lock after completion, failure or stop.
 */
package com.base.baselib.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.ImageLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ProximityAudioPlayer implements SensorEventListener {

    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public boolean proximityActive;
    /**
     * Resolved source of the clip now playing; cleared by release.
     */
    public String currentSource;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private SensorManager sensorManager;
    /**
     * Set by play and read by the next startPlayback. completionListener must be non-null, because
     * both the end of playback and a failure call it.
     */
    private String sourcePath;
    private int streamType;
    private MediaPlayer.OnCompletionListener completionListener;

    private ProximityAudioPlayer() {

    }

    /**
     * The holder class creates the instance on the first call, and the JVM initializes that class
     * once.
     */
    public static ProximityAudioPlayer getInstance() {
        return ProximityAudioPlayer.SingletonHolder.instance;
    }

    /**
     * From API 19, tries to attach a SubtitleController through reflection on hidden framework
     * classes, giving its handler field a Handler of the calling thread. On any failure it returns
     * the player as created.
     */
    public static MediaPlayer createMediaPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // 通过反射为 MediaPlayer 设置字幕控制器（API 19 及以上）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return mediaPlayer;
        }
        try {
            Class<?> cMediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
            Class<?> cSubtitleController = Class.forName("android.media.SubtitleController");
            Class<?> iSubtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
            Class<?> iSubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");

            Constructor constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});

            Object subtitleInstance = constructor.newInstance(context, null, null);

            Field f = cSubtitleController.getDeclaredField("mHandler");

            f.setAccessible(true);
            // Accessibility is restored in finally whether or not the field write succeeds.
            try {
                f.set(subtitleInstance, new Handler());
            } catch (IllegalAccessException e) {
                return mediaPlayer;
            } finally {
                f.setAccessible(false);
            }

            Method setsubtitleanchor = mediaPlayer.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);

            setsubtitleanchor.invoke(mediaPlayer, subtitleInstance, null);

        } catch (Exception e) {
            String message = "getMediaPlayer crash ,exception = " + e;
        }
        return mediaPlayer;
    }

    @SuppressLint("WrongConstant")
    private boolean isHeadsetConnected() {
        if (audioManager == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo deviceInfo : deviceInfos) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                    return true;
                }
            }
            return false;
        }

        return audioManager.isWiredHeadsetOn();
    }

    /**
     * Null or empty sources are ignored, and the listener is not called.
     */
    public static void play(String sourceUrl, MediaPlayer.OnCompletionListener completionListener, int streamType) {
        if (sourceUrl != null && !TextUtils.isEmpty(sourceUrl)) {
            ProximityAudioPlayer.getInstance().sourcePath = sourceUrl;
            ProximityAudioPlayer.getInstance().streamType = streamType;
            ProximityAudioPlayer.getInstance().completionListener = completionListener;
            ProximityAudioPlayer.getInstance().startPlayback();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    /**
     * Only creates the wake lock; onSensorChanged acquires it. Without reference counting, one
     * release undoes any number of acquires.
     */
    private void acquireWakeLock() {
        if (powerManager == null) {
            powerManager = (PowerManager) BaseApp.getInstance().getSystemService(Context.POWER_SERVICE);
        }
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, BaseApp.getInstance().getClass().getName());
            wakeLock.setReferenceCounted(false);
        }
    }

    private void registerProximitySensor() {
        sensorManager = (SensorManager) BaseApp.getInstance().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        release();
    }


    /**
     * Every clip starts on the loudspeaker in normal mode, and the previous player is dropped
     * before a new one is created.
     */
    public void startPlayback() {
        if (audioManager == null) {
            audioManager = (AudioManager) BaseApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);

        release();
        mediaPlayer = createMediaPlayer(BaseApp.getInstance());
        // Returning false lets MediaPlayer go on to call the completion listener, which reports
        // the end and releases everything.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                try {
                    mediaPlayer.reset();
                } catch (Exception e) {
                }
                return false;
            }
        });
        boolean started = false;
        try {
            if (sourcePath.startsWith("http://") || sourcePath.startsWith("file://")
                    || sourcePath.startsWith("/storage")) {
                currentSource = sourcePath;
            } else {
                currentSource = ImageLoader.resolvePath(sourcePath);
            }

            mediaPlayer.setAudioStreamType(streamType);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 播放结束后，需要释放
                    if (wakeLock != null) {
                        wakeLock.setReferenceCounted(false);
                        wakeLock.release();
                    }
                    completionListener.onCompletion(mp);
                    release();
                }
            });
            mediaPlayer.setDataSource(currentSource);
            mediaPlayer.setVolume(90, 90);
            mediaPlayer.setLooping(false);
            // prepare is synchronous, so a network source blocks the calling thread until the
            // player is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            started = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception above leaves started false. The listener then gets the failed player,
        // everything is released, and no wake lock or sensor is set up.
        if (!started) {
            completionListener.onCompletion(mediaPlayer);
            release();
            return;
        }
        // The wake lock and sensor are set up only once playback has started.
        acquireWakeLock();
        registerProximitySensor();
    }

    /**
     * Each step checks for null and clears its field, so calling this again, or before any
     * playback, does nothing more.
     */
    public void release() {
        currentSource = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (powerManager != null) {
            powerManager = null;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }

        if (wakeLock != null) {
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 如果插入了耳机，则使用正常模式来播放
        if (isHeadsetConnected()) {
            return;
        }

        // Only a reading of exactly 0.0 counts as near; any other value, such as 5.0, is treated
        // as far.
        float distance = event.values[0];

        if (0.0F == distance) {
            if (wakeLock != null) {
                // Near: keeps the screen off for at most 10 * 60 * 1000 = 600000 ms and routes
                // audio to the earpiece through communication mode.
                wakeLock.acquire(10 * 60 * 1000L);
            }

            if (audioManager == null) return;

            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
        } else {
            // Far: releases the lock and returns to loudspeaker playback.
            if (wakeLock != null) {
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            }

            if (audioManager == null) return;

            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    private static class SingletonHolder {
        private static final ProximityAudioPlayer instance = new ProximityAudioPlayer();
    }
}
