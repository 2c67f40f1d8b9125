/*
 * Handles a tap on a voice row held in a TransferNoteViewHolder, using the same -1 idle value in
 * adapter.voicePlayPosition as the other voice click listener. When idle, it records clickArea's
 * id, starts the voice_play_send animation and plays the message's file. When something is already
 * playing, the tap only stops it. Playback ends through VoicePlayCompletionListener.
 */
package com.yx.talk.view.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.widgets.ProximityAudioPlayer;

import org.greenrobot.eventbus.EventBus;

import com.yx.talk.R;

class VoicePlayClickListener implements View.OnClickListener {
    final ChatRecyclerAdapter adapter;
    final int position;
    final ChatRecyclerAdapter.TransferNoteViewHolder holder;
    final ImMessage message;

    VoicePlayClickListener(ChatRecyclerAdapter adapter,
                           int position,
                           ChatRecyclerAdapter.TransferNoteViewHolder holder,
                           ImMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        String positionLog = "position  " + this.position;
        // A missing onStartplayVoice is skipped by a null check here rather than caught as an
        // exception.
        if (this.adapter.onStartplayVoice != null) {
            this.adapter.onStartplayVoice.onItemClick(this.holder.clickArea.getId());
        }
        if (this.holder.divider != null) {
            this.holder.divider.setVisibility(View.GONE);
        }
        this.holder.clickArea.setBackgroundResource(R.mipmap.v_anim3);
        if (this.adapter.voicePlayPosition == -1) {
            this.adapter.stopPlayVoice();
            this.adapter.voicePlayPosition = this.holder.clickArea.getId();
            this.holder.clickArea.setBackgroundResource(R.drawable.voice_play_send);
            AnimationDrawable animation = (AnimationDrawable) this.holder.clickArea.getBackground();
            animation.start();
            String voicePath;
            // A null file URL is passed on as ""; there is no empty check on this path, so play is
            // called with whatever path results.
            if (this.message.getContent().getFileUrl() == null) {
                voicePath = "";
            } else {
                voicePath = this.message.getContent().getFileUrl();
            }
            String voicePathLog = "voicePath:" + voicePath;
            if (this.adapter.voiceIsRead != null) {
                this.adapter.voiceIsRead.onVoiceRead(this.position);
            }
            EventBus.getDefault().post("11101");
            ProximityAudioPlayer.play(voicePath, new VoicePlayCompletionListener(this), 3);
        } else {
            this.adapter.stopPlayVoice();
        }
    }
}
