// Stand-in for AudioPlayerView (com.hugomatilla:audioplayerview): a text view that plays the audio
// at the given url when tapped and stops it on a second tap.
package com.hugomatilla.audioplayerview;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.TextView;

public class AudioPlayerView extends TextView {

    private static final String PLAY = "\u25B6";
    private static final String STOP = "\u25A0";
    private static final String LOADING = "\u2026";

    private String url;
    private MediaPlayer player;

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(PLAY);
        setOnClickListener(v -> toggle());
    }

    public void withUrl(String url) {
        this.url = url;
    }

    private void toggle() {
        if (player != null) {
            release();
            return;
        }
        if (url == null) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                mp.start();
                setText(STOP);
            });
            player.setOnCompletionListener(mp -> release());
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                return true;
            });
            setText(LOADING);
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    /** Stops and frees the player. */
    public void destroy() {
        release();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        setText(PLAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
