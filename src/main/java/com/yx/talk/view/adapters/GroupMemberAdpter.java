/*
 * Shows group members as head images and adds display names only when the adapter was built with
 * type 1. Members come from the first constructor or from refresh. Click and long-click listeners
 * are passed into each holder when it is created, so both setters must be called before rows are
 * inflated.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.view.adapters.holder.GroupMemberHolder;

import java.util.List;

/**
 * 群员
 */
public class GroupMemberAdpter extends RecyclerView.Adapter<GroupMemberHolder> {
    private OnMemberClickListener mItemClickListener;
    private OnMemberLongClickListener mItemLongClickListener;
    private Context context;
    /**
     * Set only by the two-argument constructor. The value 1 turns on the name label, and any other
     * value leaves the name view as the layout inflates it.
     */
    private int type = 0;
    private List<GroupFriendEntivity> mFriendEntivities;

    public GroupMemberAdpter(Context content, List<GroupFriendEntivity> friendEntivities) {
        this.context = content;
        this.mFriendEntivities = friendEntivities;
    }

    public GroupMemberAdpter(Context content, int type) {
        this.context = content;
        this.type = type;
    }

    /**
     * Leaves the list null, so getItemCount returns zero until refresh supplies a list.
     */
    public GroupMemberAdpter(Context content) {
        this.context = content;
    }

    @Override
    public int getItemCount() {
        return mFriendEntivities != null ? mFriendEntivities.size() : 0;
    }

    public void refresh(List<GroupFriendEntivity> list) {
        this.mFriendEntivities = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnMemberClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnMemberLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(GroupMemberHolder holder, int position) {
        ImageLoader.loadUserHead(context, mFriendEntivities.get(position).getHeadUrl(), holder.img);
        // The type is fixed for each adapter instance, so every row of a type 1 adapter gets its
        // name set and shown, while other adapters never touch the name view.
        if (type == 1) {
            holder.txt_name.setText(ChatUtils.getDisplayName(mFriendEntivities.get(position)));
            holder.txt_name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public GroupMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // From here on, binding loads images with the parent's context, not the constructor's.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(com.base.baselib.R.layout.item_groupmember, parent, false);
        return new GroupMemberHolder(view, mItemClickListener, mItemLongClickListener);
    }

    public interface OnMemberClickListener {
        void onGroupMemberListClick(View view, int position);
    }

    public interface OnMemberLongClickListener {
        void onMemberLongClick(View view, int position);
    }
}
