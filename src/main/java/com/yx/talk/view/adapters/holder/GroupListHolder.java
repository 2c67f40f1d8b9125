/*
 * Caches the views of one group row that sits in a SwipeMenuLayout: the avatar, name, status and a
 * delete text. Taps on the head-image container are reported to GroupListAdpter's
 * OnGroupItemClickListener with the row's adapter position.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.view.adapters.GroupListAdpter;

public class GroupListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final ImageView img;
    public final TextView name,tvGroupStatus;
    public final TextView delTv;
    public final SwipeMenuLayout swipeMenuLayout;

    private GroupListAdpter.OnGroupItemClickListener mGroupListClickListener;
    public GroupListHolder(View view, GroupListAdpter.OnGroupItemClickListener groupClickListener)
    {
        super(view);
        mGroupListClickListener=groupClickListener;
        img=view.findViewById(R.id.head_image);
        name=view.findViewById(R.id.chat_name);
        tvGroupStatus=view.findViewById(R.id.tv_group_status);
        swipeMenuLayout=view.findViewById(R.id.slideLayout);
        // delTv and swipeMenuLayout are only exposed here; this holder attaches no listener to
        // them, so the code that binds the row must wire any delete behaviour.
        delTv=view.findViewById(R.id.delTv);

        // As in GroupHolder, only the ll_head_image container reports taps, and it is dereferenced
        // immediately, so the layout must contain that id.
        LinearLayout ll_head_image=view.findViewById(R.id.ll_head_image);
        ll_head_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignored when no listener was passed; otherwise the tapped container and the position at
        // tap time are forwarded.
        if (mGroupListClickListener != null) {
            mGroupListClickListener.onGroupListClick(view, getAdapterPosition());
        }
    }
}
