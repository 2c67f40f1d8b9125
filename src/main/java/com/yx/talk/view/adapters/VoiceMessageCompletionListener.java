/*
 * Ends playback started by VoiceMessageClickListener. It posts a string event, stops playback
 * through the adapter and sets voicePlayPosition back to -1. It then restores the still voice
 * frame and, with the adapter already idle, asks it to check the rows after the clicked position.
 */
package com.yx.talk.view.adapters;

import android.media.MediaPlayer;

import org.greenrobot.eventbus.EventBus;

import com.yx.talk.R;

class VoiceMessageCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceMessageClickListener clickListener;

    VoiceMessageCompletionListener(VoiceMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        EventBus.getDefault().post("11102");
        this.clickListener.adapter.stopPlayVoice();
        this.clickListener.adapter.voicePlayPosition = -1;
        this.clickListener.holder.divider.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        this.clickListener.adapter.checkNextItemIsVoiceToPlay(this.clickListener.position);
    }
}
