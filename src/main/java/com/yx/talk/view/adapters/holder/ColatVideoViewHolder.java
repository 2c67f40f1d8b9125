package com.yx.talk.view.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;

/**
 * Collected video or file (types 4 to 6): a cover image and the length; tvTime here is the
 * length, not the row's time.
 */
public class ColatVideoViewHolder extends ColactionBaseViewHolder {
    public final TextView tvTime;
    public final ImageView imgVideo;

    public ColatVideoViewHolder(View itemView, int type) {
        super(itemView, type, R.id.collect_body_video);
        tvTime = itemView.findViewById(R.id.collect_video_time);
        imgVideo = itemView.findViewById(R.id.collect_video_cover);
    }
}
