package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;

/**
 * Row of the collection list (base_layout_collect): the sender's head, name and time over a body
 * for one kind of content. The row shows only the body of its own type.
 */
public class ColactionBaseViewHolder extends RecyclerView.ViewHolder {
    public final View dividerview;
    public final View backlayout;
    public final TextView fromName;
    public final TextView tvTime;
    public final ImageView headIcon;
    public final int type;

    public ColactionBaseViewHolder(View itemView, int type, int bodyId) {
        super(itemView);
        this.type = type;
        dividerview = itemView.findViewById(R.id.collect_divider);
        backlayout = itemView.findViewById(R.id.collect_back_layout);
        fromName = itemView.findViewById(R.id.collect_from_name);
        tvTime = itemView.findViewById(R.id.collect_time);
        headIcon = itemView.findViewById(R.id.collect_head_icon);
        int[] bodies = {R.id.collect_body_text, R.id.collect_body_img, R.id.collect_body_voice, R.id.collect_body_video};
        for (int id : bodies) {
            itemView.findViewById(id).setVisibility(id == bodyId ? View.VISIBLE : View.GONE);
        }
    }
}
