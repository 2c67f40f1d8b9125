/*
 * Caches the views of one friend-list row and forwards a tap anywhere on the row to the
 * ItemClickListener given at construction, together with the row's adapter position at the time of
 * the tap.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.util.ItemClickListener;

public class FriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final View mView;
    public final ImageView head_image,state_image,image_head_tip;
    public final TextView name,text_pinyin,item_detail;
    private ItemClickListener mFriendListClickListener;
    public final ImageView ivMaritalStatus;
    public FriendHolder(View view, ItemClickListener friendClickListener)
    {
        super(view);
        mView=view;
        this.mFriendListClickListener=friendClickListener;


        head_image=view.findViewById(R.id.head_image);
        state_image=view.findViewById(R.id.state_image);
        image_head_tip=view.findViewById(R.id.image_head_tip);
        name=view.findViewById(R.id.name);
        text_pinyin=view.findViewById(R.id.text_pinyin);
        item_detail=view.findViewById(R.id.item_detail);
        ivMaritalStatus=view.findViewById(R.id.ivMaritalStatus);

        // The root item view is the click target, so the listener always receives the whole row
        // view rather than a child such as head_image or name.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null listener is allowed and makes taps do nothing. The position is read at tap time,
        // so it follows moves since binding, and it is RecyclerView.NO_POSITION while the item is
        // being removed.
        if (mFriendListClickListener != null) {
            mFriendListClickListener.onAgreeNewFriendClick(view, getAdapterPosition());
        }
    }
}
