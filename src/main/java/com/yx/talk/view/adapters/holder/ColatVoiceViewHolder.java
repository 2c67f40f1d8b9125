package com.yx.talk.view.adapters.holder;

import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;

/**
 * Collected voice message (type 3); tvTime here is the voice's length, not the row's time.
 */
public class ColatVoiceViewHolder extends ColactionBaseViewHolder {
    public final TextView tvTime;

    public ColatVoiceViewHolder(View itemView, int type) {
        super(itemView, type, R.id.collect_body_voice);
        tvTime = itemView.findViewById(R.id.collect_voice_time);
    }
}
