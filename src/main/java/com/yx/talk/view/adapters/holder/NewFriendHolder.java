/*
 * Holds one entry of a friend-request list and forwards taps from the row container and the agree
 * button to the adapter's listener. Both views call the same onClick, and unagree gets no listener
 * here.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.NewFriendAdpter;

public class NewFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View mView;
    public final ImageView head_image;
    public final TextView agree,unagree,textpinyin,nick,content,tvStatus;
    public final LinearLayout llItem;
    private NewFriendAdpter.NewFriendItemClickListener mNewFriendListClickListener;
    public NewFriendHolder(View itemView, NewFriendAdpter.NewFriendItemClickListener listener) {
        super(itemView);
        mView = itemView;
        mNewFriendListClickListener = listener;
        head_image =  itemView.findViewById(R.id.head_image);
        nick =  itemView.findViewById(R.id.nick);
        content =  itemView.findViewById(R.id.content);
        agree =  itemView.findViewById(R.id.agree);
        unagree =  itemView.findViewById(R.id.unagree);
        textpinyin =  itemView.findViewById(R.id.textpinyin);
        llItem =  itemView.findViewById(R.id.ll_item);
        tvStatus =  itemView.findViewById(R.id.tv_status);
        llItem.setOnClickListener(this);
        agree.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if (mNewFriendListClickListener != null){
            // The last argument is always 1, whichever view was tapped. The listener can therefore
            // tell a row tap from an agree tap only by the passed view, for example by its id.
            mNewFriendListClickListener.onAgreeNewFriendClick(view,getAdapterPosition(),1);
        }
    }
}
