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

/**
 * Holds the views of one message row, looked up once in the constructor so binding does no
 * findViewById calls. Every view field is final and set only here.
 */
public class ReliableMessageHolder extends RecyclerView.ViewHolder {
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
     * Unlike the view fields, context is public and can be replaced after construction.
     */
    public Context context;

    public ReliableMessageHolder(Context context, View mView, ReliableMessageAdpter.ItemClickListener listener) {
        super(mView);
        this.mView = mView;
        this.context = context;
        // findViewById returns null for an id the inflated row lacks. The layout passed in
        // therefore decides which of these fields callers may touch.
        img = mView.findViewById(2131297077);
        relative_allview = mView.findViewById(2131298773);
        ctl_layout = mView.findViewById(2131296633);
        txt_delete = mView.findViewById(2131299798);
        txt_unread = mView.findViewById(2131299867);
        txt_topping = mView.findViewById(2131299865);
        ll_unread = mView.findViewById(2131298358);
        // The ids for content and time come from com.kwad.sdk.R rather than the app's own ids. The
        // row layout must declare views under those ids or both fields stay null.
        content = mView.findViewById(R.id.content);
        nick = mView.findViewById(2131298562);
        tvOccupation = mView.findViewById(2131299277);
        time = mView.findViewById(R.id.time);
        unread_number = mView.findViewById(2131299876);
        tvaite = mView.findViewById(2131299316);
        slideLayout = mView.findViewById(2131299008);
        ll_message_item_container = mView.findViewById(2131298279);
        sp_head_line = mView.findViewById(2131299022);
        tvOccupationLine = mView.findViewById(2131299278);
        tvDraft = mView.findViewById(2131299263);
        // voice_btn must be a RecordButton in the layout, or the assignment fails with a
        // ClassCastException.
        voice_btn = mView.findViewById(2131299950);
        show_msg_send = mView.findViewById(2131299003);
        voice_receiver_image = mView.findViewById(2131299954);
        voice_time = mView.findViewById(2131299955);
        iv_down = mView.findViewById(2131297224);

    }


}
