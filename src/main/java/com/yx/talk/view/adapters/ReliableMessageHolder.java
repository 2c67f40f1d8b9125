/*
 * Caches the child views of one message-list row in public final fields, so binding code can reach
 * them without repeated lookups. Every view is found once, by id, in the constructor. An id that
 * is absent from the inflated layout leaves its field null. Ids resolve through the imported R
 * class, so each one has to be declared in that resource set.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.widgets.view.RecordButton;

public class ReliableMessageHolder extends RecyclerView.ViewHolder {
    /**
     * The row root passed to the constructor, kept next to the inherited itemView, which holds the
     * same view.
     */
    public final View mView;

    public final ImageView img;
    public final RelativeLayout relative_allview;
    public final ConstraintLayout ctl_layout;
    public final TextView txt_delete;
    public final TextView txt_unread;
    public final TextView txt_topping;
    public final LinearLayout ll_unread;
    public final BQMMMessageText content;
    public final TextView nick, tvOccupation;
    public final TextView time;
    public final TextView unread_number;
    public final TextView tvaite;
    public final SwipeMenuLayout slideLayout;
    public final LinearLayout ll_message_item_container;
    public final Space sp_head_line;
    public final View tvOccupationLine;
    public final TextView tvDraft;
    public final RecordButton voice_btn;
    public final LinearLayout show_msg_send;
    public final LinearLayout voice_receiver_image;
    public final TextView voice_time;
    public final ImageView iv_down;

    /**
     * Not final and public, so binding code can replace the context after construction.
     */
    public Context context;

    /**
     * Runs once per created row. After super stores the view as itemView, each field is assigned
     * from a findViewById call on that same view.
     */
    public ReliableMessageHolder(Context context, View mView, ReliableMessageAdpter.ItemClickListener listener) {
        super(mView);
        this.mView = mView;
        this.context = context;
        img = mView.findViewById(R.id.img);
        relative_allview = mView.findViewById(R.id.relative_allview);
        ctl_layout = mView.findViewById(R.id.ctl_layout);
        txt_delete = mView.findViewById(R.id.txt_delete);
        txt_unread = mView.findViewById(R.id.txt_unread);
        txt_topping = mView.findViewById(R.id.txt_topping);
        ll_unread = mView.findViewById(R.id.ll_unread);
        content = mView.findViewById(R.id.content);
        nick = mView.findViewById(R.id.nick);
        tvOccupation = mView.findViewById(R.id.tvOccupation);
        time = mView.findViewById(R.id.time);
        unread_number = mView.findViewById(R.id.unread_number);
        // The field name is lowercase, but the id it reads is tvAite; resource ids are
        // case-sensitive.
        tvaite = mView.findViewById(R.id.tvAite);
        slideLayout = mView.findViewById(R.id.slideLayout);
        ll_message_item_container = mView.findViewById(R.id.ll_message_item_container);
        sp_head_line = mView.findViewById(R.id.sp_head_line);
        tvOccupationLine = mView.findViewById(R.id.tvOccupationLine);
        tvDraft = mView.findViewById(R.id.tvDraft);
        voice_btn = mView.findViewById(R.id.voice_btn);
        show_msg_send = mView.findViewById(R.id.show_msg_send);
        voice_receiver_image = mView.findViewById(R.id.voice_receiver_image);
        // This field maps to the voiceLength id, not to an id that matches its own name.
        voice_time = mView.findViewById(R.id.voiceLength);
        iv_down = mView.findViewById(R.id.iv_down);

    }


}
