/*
 * Handles a tap on a voice row held in a TransferNoteRowViewHolder. It first marks an unread
 * message as read in storage and in memory, then starts or stops playback through state shared on
 * ChatRecyclerAdapter. adapter.voicePlayPosition is -1 while idle and otherwise holds the id of
 * the view whose voice is playing. This click sets it, and VoiceMessageCompletionListener puts it
 * back to -1 when the clip ends.
 */
package com.yx.talk.view.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.yx.talk.R;

class VoiceMessageClickListener implements View.OnClickListener {
    final ChatRecyclerAdapter adapter;
    final ChatRecyclerAdapter.TransferNoteRowViewHolder holder;
    final ImMessage message;
    final int position;

    VoiceMessageClickListener(ChatRecyclerAdapter adapter,
                              ChatRecyclerAdapter.TransferNoteRowViewHolder holder,
                              ImMessage message, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the adapter's onStartplayVoice callback, including one from a missing
        // listener, is printed and the click carries on.
        try {
            this.adapter.onStartplayVoice.onItemClick(this.holder.divider.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!this.message.isRead()) {
            // timefirst is set only while it is still -1, so the first unread tap fixes it and
            // later taps keep that value.
            if (this.adapter.timefirst == -1L) {
                this.adapter.timefirst = System.currentTimeMillis();
            }
            long now = System.currentTimeMillis();
            long firstTime = this.adapter.timefirst;
            List<String> msgIds = new ArrayList<>();
            msgIds.add(this.message.getMsgId());
            // The stored record is looked up by its database id and updated only if found. The
            // listener then gets a one-element id list, and the in-memory message is marked read
            // either way.
            ImMessage storedMessage = SugarRecord.findById(ImMessage.class, this.message.getId());
            if (storedMessage != null) {
                storedMessage.setRead(true);
                storedMessage.save();
            }
            this.adapter.onreadmsgListenler.onMessagesRead(msgIds);
            this.message.setRead(true);
            msgIds.clear();
        }
        if (this.holder.clickArea != null) {
            this.holder.clickArea.setVisibility(View.GONE);
        }
        this.holder.divider.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        // -1 means nothing is playing, so this branch starts playback; otherwise the tap only
        // stops it.
        if (this.adapter.voicePlayPosition == -1) {
            this.adapter.stopPlayVoice();
            this.adapter.voicePlayPosition = this.holder.divider.getId();
            String str;
            // A null file URL becomes "", and an empty URL skips the animation, the read callback,
            // the event and playback.
            if (message.getContent().getFileUrl() == null) {
                str = "";
            } else {
                str = message.getContent().getFileUrl();
            }

            if (!str.equals("")) {
                this.holder.divider.setBackgroundResource(R.drawable.voice_play_receiver);
                ((AnimationDrawable) this.holder.divider.getBackground()).start();
                if (this.adapter.voiceIsRead != null) {
                    this.adapter.voiceIsRead.onVoiceRead(this.position);
                }
                EventBus.getDefault().post("11101");
                // The completion listener keeps a reference to this click listener, which gives it
                // the adapter, holder and position it needs for reset.
                ProximityAudioPlayer.play(str, new VoiceMessageCompletionListener(this), 3);
            }
        } else {
            this.adapter.stopPlayVoice();
        }
    }
}
