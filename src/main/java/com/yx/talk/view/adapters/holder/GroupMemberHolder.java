/*
 * Caches the avatar, identification image and name of one group-member cell. It wires the whole
 * cell for a tap, which goes to OnMemberClickListener, and for a long press, which goes to
 * OnMemberLongClickListener, each with the cell's adapter position.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.GroupMemberAdpter;

public class GroupMemberHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final View mView;
    public final ImageView img,image_identification;
    public final TextView txt_name;
    private GroupMemberAdpter.OnMemberClickListener mGroupMemberListClickListener;
    /**
     * longClickListener must not be null. The anonymous long-click handler captures it and calls
     * it without a check, whereas the tap listener is stored in a field and null-checked.
     */
    public GroupMemberHolder(View view, GroupMemberAdpter.OnMemberClickListener groupMemberClickListener, GroupMemberAdpter.OnMemberLongClickListener longClickListener)
    {
        super(view);
        mView=view;
        mGroupMemberListClickListener=groupMemberClickListener;
        img=view.findViewById(R.id.head_image);
        image_identification=view.findViewById(R.id.image_identification);
        txt_name=view.findViewById(R.id.txt_name);

        view.setOnClickListener(this);
        // The long press is handled on the same root view as the tap, so one row serves both
        // gestures.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onMemberLongClick(v, getAdapterPosition());
                // Returning true consumes the long press, so the row's onClick does not fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped when no tap listener was given; the position is taken at tap time.
        if (mGroupMemberListClickListener != null) {
            mGroupMemberListClickListener.onGroupMemberListClick(view, getAdapterPosition());
        }
    }
}
