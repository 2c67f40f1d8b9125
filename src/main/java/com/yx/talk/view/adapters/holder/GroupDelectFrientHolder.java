/*
 * Caches the avatar, state, tip and name views of one row in a GroupDelectFrientAdapter list, and
 * reports a tap on the whole row to that adapter's OnFriendAgreeClickListener with the row's
 * position.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.GroupDelectFrientAdapter;

public class GroupDelectFrientHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final View mView;
    public final LinearLayout llGroupItem;
    public final ImageView head_image,state_image,image_head_tip;
    public final TextView name;
    private GroupDelectFrientAdapter.OnFriendAgreeClickListener mFriendListClickListener;

    public GroupDelectFrientHolder(View view, GroupDelectFrientAdapter.OnFriendAgreeClickListener friendClickListener)
    {
        super(view);
        mView=view;
        this.mFriendListClickListener=friendClickListener;


        head_image=view.findViewById(R.id.head_image);
        state_image=view.findViewById(R.id.state_image);
        image_head_tip=view.findViewById(R.id.image_head_tip);
        name=view.findViewById(R.id.name);
        // llGroupItem is looked up but gets no listener here; only the root item view is made
        // clickable below.
        llGroupItem=view.findViewById(R.id.ll_item);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored. getAdapterPosition() is read at tap time, so it
        // reflects any shift in the list since the row was bound, and it is NO_POSITION for a row
        // being removed.
        if (mFriendListClickListener != null) {
            mFriendListClickListener.onAgreeNewFriendClick(view, getAdapterPosition());
        }
    }
}
