/*
 * Caches the avatar, name and status views of one group row and reports taps on the head-image
 * container to GroupAdpter's OnGroupClickListener with the row's current position.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.GroupAdpter;

public class GroupHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final ImageView img;
    public final TextView name,tvGroupStatus;
    private GroupAdpter.OnGroupClickListener mGroupListClickListener;
    public GroupHolder(View view, GroupAdpter.OnGroupClickListener groupClickListener)
    {
        super(view);
        mGroupListClickListener=groupClickListener;
        img=view.findViewById(R.id.head_image);
        name=view.findViewById(R.id.chat_name);
        tvGroupStatus=view.findViewById(R.id.tv_group_status);

        // The listener is attached to ll_head_image instead of the item root, so the view passed
        // on is that container. ll_head_image is dereferenced at once, so a layout without this id
        // fails at construction.
        LinearLayout ll_head_image=view.findViewById(R.id.ll_head_image);
        ll_head_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null listener turns taps into no-ops; the position is looked up only when the tap
        // happens.
        if (mGroupListClickListener != null) {
            mGroupListClickListener.onGroupListClick(view, getAdapterPosition());
        }
    }
}
