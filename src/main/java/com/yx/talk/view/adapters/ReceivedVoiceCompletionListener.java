/*
 * Runs when a received voice clip finishes. It posts an end event, stops the adapter's player and
 * clears voicePlayPosition to -1 so the next tap starts playback. It then restores the static icon
 * and passes the finished row's position to the adapter, which checks whether the next item is a
 * voice to play.
 */
package com.yx.talk.view.adapters;

import android.media.MediaPlayer;

import com.yx.talk.R;

import org.greenrobot.eventbus.EventBus;

class ReceivedVoiceCompletionListener implements MediaPlayer.OnCompletionListener{

    final ReceivedVoiceClickListener clickListener;

    ReceivedVoiceCompletionListener(ReceivedVoiceClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        EventBus.getDefault().post("11102");

        clickListener.adapter.stopPlayVoice();

		// 播放完毕
        clickListener.adapter.voicePlayPosition = -1;
        clickListener.holder.voiceIcon.setBackgroundResource(R.mipmap.voice_play_left_3);
        // Called last, after voicePlayPosition is -1, so any follow-on playback starts from a
        // cleared state.
        clickListener.adapter.checkNextItemIsVoiceToPlay(clickListener.position);
    }
}
