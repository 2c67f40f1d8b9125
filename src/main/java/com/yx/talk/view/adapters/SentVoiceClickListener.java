/*
 * Handles a tap on a voice message the user sent. It fires the start-play callback, hides the
 * unread dot and uses the same toggle on adapter.voicePlayPosition as received voices. When a clip
 * is playing, the tap only stops it. Otherwise the animated background starts and the read
 * callback runs, then the file URL is played through ProximityAudioPlayer with a
 * SentVoiceCompletionListener. No read flag is saved for sent messages.
 */
package com.yx.talk.view.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.yx.talk.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送方的音频点击播放
 */
class SentVoiceClickListener implements View.OnClickListener{
    final ShopChatRecyclerAdapter adapter;
    final int position;
    final ShopChatRecyclerAdapter.SendVoiceViewHolder holder;
    final ImMessage message;
    SentVoiceClickListener(ShopChatRecyclerAdapter adapter, int position, ShopChatRecyclerAdapter.SendVoiceViewHolder holder,ImMessage message){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        String s = "position  " + position;
        // Unlike the received path, this call is not wrapped in try/catch, so a failure here stops
        // the whole tap.
        adapter.onStartplayVoice.onStartPlay(holder.voiceBackground.getId());
        if (holder.unreadDot != null)
            holder.unreadDot.setVisibility(View.GONE);
        holder.voiceBackground.setBackgroundResource(R.mipmap.voice_play_right_3);

        // A non -1 value means some clip is playing, so this tap ends it without starting a new
        // one.
        if (adapter.voicePlayPosition != -1) {
            adapter.stopPlayVoice();
        } else {
            adapter.stopPlayVoice();

            // 播放开始
            adapter.voicePlayPosition = holder.voiceBackground.getId();

            holder.voiceBackground.setBackgroundResource(R.drawable.voice_from_icon);
            AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceBackground.getBackground();
            voiceAnimation.start();
            // A null URL becomes an empty string and is passed to the player as is, since this
            // path has no empty check.
            String fileUrl = message.getContent().getFileUrl() == null ? "" : message.getContent().getFileUrl();
            String format = "voicePath:"+fileUrl;

            if(adapter.voiceIsRead != null){
                adapter.voiceIsRead.onVoiceRead(position);
            }

            EventBus.getDefault().post("11101");
            ProximityAudioPlayer.play(fileUrl,
                    new SentVoiceCompletionListener(this),AudioManager.STREAM_MUSIC);
        }
    }
}
