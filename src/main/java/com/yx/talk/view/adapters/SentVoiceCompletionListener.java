/*
 * Runs when a sent voice clip finishes. It releases the ProximityAudioPlayer singleton, stops the
 * adapter's player and resets voicePlayPosition to -1. It then posts the end event, restores the
 * static right-side icon and lets the adapter check the next item for chained playback.
 */
package com.yx.talk.view.adapters;

import android.media.MediaPlayer;

import com.base.baselib.widgets.ProximityAudioPlayer;
import com.yx.talk.R;

import org.greenrobot.eventbus.EventBus;

class SentVoiceCompletionListener implements MediaPlayer.OnCompletionListener{

    final SentVoiceClickListener clickListener;

    SentVoiceCompletionListener(SentVoiceClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Release runs before stopPlayVoice, unlike the received path, which only calls
        // stopPlayVoice.
        ProximityAudioPlayer.getInstance().release();
        clickListener.adapter.stopPlayVoice();

		// 播放完毕
        clickListener.adapter.voicePlayPosition = -1;
        EventBus.getDefault().post("11102");
 		clickListener.holder.voiceBackground.setBackgroundResource(R.mipmap.voice_play_right_3);

        clickListener.adapter.checkNextItemIsVoiceToPlay(clickListener.position);
    }
}
