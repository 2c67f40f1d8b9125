/*
 * Handles a tap on a received voice message in the shop chat list. It fires the adapter's
 * start-play callback and, if the message is unread, marks it read in memory and in its Sugar
 * record, then reports its id through the adapter's read listener. Playback is a toggle on the
 * shared adapter.voicePlayPosition field. When that field is not -1 the tap only stops the current
 * audio. Otherwise the tapped icon's view id is stored there and the voice URL is played through
 * ProximityAudioPlayer, with ReceivedVoiceCompletionListener handling the end of the clip.
 */
package com.yx.talk.view.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.view.View;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.orm.SugarRecord;
import com.yx.talk.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ReceivedVoiceClickListener implements View.OnClickListener{
    /**
     * Row state captured when the listener is built; position is later given to voiceIsRead and,
     * on completion, to checkNextItemIsVoiceToPlay.
     */
    final ShopChatRecyclerAdapter.ReceiveVoiceViewHolder holder;
    final int position;
    final ImMessage message;
    final ShopChatRecyclerAdapter adapter;
    ReceivedVoiceClickListener(ShopChatRecyclerAdapter adapter, ShopChatRecyclerAdapter.ReceiveVoiceViewHolder holder, ImMessage message, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        try {
            // Guarded so that an exception here, such as a null callback, still lets read marking
            // and playback run.
            adapter.onStartplayVoice.onStartPlay(holder.voiceIcon.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 未读时标记为已读并通知
        if (!message.isRead()) {
            // -1 means timefirst is not set yet, so it is set only once, on the first unread
            // received voice tapped.
            if (adapter.timefirst == -1) {
                adapter.timefirst = System.currentTimeMillis();
            }
            long time = System.currentTimeMillis();
            long timeend = adapter.timefirst;
            List<String> mListBean = new ArrayList<>();
            mListBean.add(message.getMsgId());
            // Reloads the row by its Sugar id so the read flag is stored; if no row is found, only
            // the in-memory flag and the listener are updated.
            ImMessage dbmessage = SugarRecord.findById(ImMessage.class,message.getId());
            if(dbmessage != null){
                dbmessage.setRead(true);
                dbmessage.save();
            }
            adapter.onreadmsgListenler.onReadMsg(mListBean);
            message.setRead(true);
            mListBean.clear();
        }

        if (holder.unreadDot != null) {
            holder.unreadDot.setVisibility(View.GONE);
        }

        holder.voiceIcon.setBackgroundResource(R.mipmap.voice_play_left_3);

        // If any clip is playing, this or another row's, the tap only stops it and starts nothing.
        if (adapter.voicePlayPosition != -1) { // There is an audio in playing
            adapter.stopPlayVoice();
        } else {
            adapter.stopPlayVoice(); // stop current play
            // start play new audio
            adapter.voicePlayPosition = holder.voiceIcon.getId();
            // A null URL becomes an empty string, which skips the animation and playback below.
            String voicePath = message.getContent().getUserVoiceUrl() == null ? "" : message.getContent().getUserVoiceUrl();
            if (!voicePath.equals("")) {
                holder.voiceIcon.setBackgroundResource(R.drawable.voice_to_icon);
                // The cast relies on voice_to_icon, set just above, being an animation drawable.
                AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceIcon.getBackground();
                voiceAnimation.start();

                //更新阅读状态
                if(adapter.voiceIsRead != null){
                    adapter.voiceIsRead.onVoiceRead(position);
                }

                EventBus.getDefault().post("11101");
                // The completion listener receives this object so it can reach the adapter, holder
                // and position when the clip ends.
                ProximityAudioPlayer.play(voicePath,new ReceivedVoiceCompletionListener(this),AudioManager.STREAM_MUSIC);
            }
        }
    }
}
