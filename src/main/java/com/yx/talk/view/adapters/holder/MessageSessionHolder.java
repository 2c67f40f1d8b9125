/*
 * Holds the views of one conversation row in a swipeable list and turns taps on it into callbacks
 * that carry the row's adapter position. The constructor looks up each child view once and keeps
 * it in a public field for the adapter to fill in. A click on the whole row goes to the supplied
 * listener. A separate touch listener on relative_allview only changes that view's background
 * after a quick press.
 */
package com.yx.talk.view.adapters.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.view.adapters.MessageAdpter;
import com.yx.talk.widgets.view.NiceImageView;

public class MessageSessionHolder extends BaseViewHolder implements View.OnClickListener {
    public final View mView;
    /**
     * May be null; onClick then drops the tap.
     */
    private MessageAdpter.OnMessageItemClickListener mMessageListClickListener ;
    public final NiceImageView img;
    public final RelativeLayout relative_allview;
    public final TextView txt_delete;
    public final TextView txt_unread,txt_topping;
    public final BQMMMessageText content;
    public final TextView time,nick,unread_number,tvaite,tvOccupation,tvDraft;
    public final SwipeMenuLayout slideLayout;
    public final LinearLayout ll_message_item_container;
    public final View tvOccupationLine;
    public final Space sp_head_line;
    public Context context;
    public MessageSessionHolder(Context context, View itemView, MessageAdpter.OnMessageItemClickListener listener) {
        super(itemView);
        mView = itemView;
        this.context=context;
        mMessageListClickListener = listener;
        img = itemView.findViewById(R.id.img);
        relative_allview = itemView.findViewById(R.id.relative_allview);
        txt_delete =  itemView.findViewById(R.id.txt_delete);
        txt_unread =  itemView.findViewById(R.id.txt_unread);
        txt_topping = itemView.findViewById(R.id.txt_topping);
        content =  itemView.findViewById(R.id.content);
        nick =  itemView.findViewById(R.id.nick);
        tvOccupation =  itemView.findViewById(R.id.tv_occupation);
        time =  itemView.findViewById(R.id.time);
        unread_number =  itemView.findViewById(R.id.unread_number);
        tvaite =  itemView.findViewById(R.id.tvaite);
        slideLayout =  itemView.findViewById(R.id.swipeMenulayout);
        ll_message_item_container =  itemView.findViewById(R.id.ll_message_item_container);
        sp_head_line =  itemView.findViewById(R.id.sp_head_line);
        tvOccupationLine =  itemView.findViewById(R.id.tv_occupation_line);
        tvDraft =  itemView.findViewById(R.id.tv_draft);
        mView.setOnClickListener(this);
        // Watches raw touches on the inner row only to paint a pressed color; it does not decide
        // what counts as a click.
        relative_allview.setOnTouchListener(new View.OnTouchListener() {
            // Time of the last ACTION_DOWN in milliseconds, kept inside this listener instance,
            // which belongs to this one holder.
            private long clickStep;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                   clickStep=System.currentTimeMillis();
               }else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                   // A press released within 100 ms turns the background light gray. For example,
                   // down at 1000 and up at 1080 gives 80 and paints it, while up at 1250 gives
                   // 250 and leaves the color as it was.
                   if((System.currentTimeMillis()-clickStep)<100) {
                       view.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light_color));
                   }
               }
                // Returning false leaves the event unconsumed, so the touch still reaches the
                // view's own handling.
                return false;
            }
        });

    }
    @Override
    public void onClick(View view) {
        if (mMessageListClickListener != null){
            // getAdapterPosition is read at click time, not captured at bind time, so it follows
            // inserts and removals above this row; it is RecyclerView.NO_POSITION (-1) when the
            // holder is no longer bound.
            mMessageListClickListener.onMessageListClick(view,getAdapterPosition());
        }
    }
}
