package com.yx.talk.widgets.widget.videolist;

import android.media.MediaPlayer;

/**
 * View side of the video load flow: it supplies the TextureVideoView and receives each loading and
 * playback state.
 */
public interface VideoLoadMvpView {

    /**
     * Get video view
     */
    TextureVideoView getVideoView();

    /**
     * Video resource ready
     * @param videoUrl
     */
    void videoResourceReady(String videoUrl);

    /**
     * The video is prepared.
     * @param mediaPlayer
     */
    void videoPrepared(MediaPlayer mediaPlayer);

    /**
     * Video stopped
     */
    void videoStopped();

    /**
     * The video is beginning
     */
    void videoBeginning();
}
