/*
 * Ends playback started by VoicePlayClickListener. It first releases the shared
 * ProximityAudioPlayer instance, then stops playback through the adapter, sets voicePlayPosition
 * back to -1 and posts a string event. Finally it restores the still v_anim3 image and asks the
 * adapter to check following rows from the clicked position.
 */
package com.yx.talk.view.adapters;

import android.media.MediaPlayer;

import com.base.baselib.widgets.ProximityAudioPlayer;

import org.greenrobot.eventbus.EventBus;

import com.yx.talk.R;

class VoicePlayCompletionListener
        implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener clickListener;

    VoicePlayCompletionListener(VoicePlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        ProximityAudioPlayer.getInstance().release();
        this.clickListener.adapter.stopPlayVoice();
        this.clickListener.adapter.voicePlayPosition = -1;
        EventBus.getDefault().post("11102");
        this.clickListener.holder.clickArea.setBackgroundResource(R.mipmap.v_anim3);
        this.clickListener.adapter.checkNextItemIsVoiceToPlay(this.clickListener.position);
    }
}
