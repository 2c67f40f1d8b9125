/*
 * Binds a list of group records to rows that show each group's head image and name, and marks
 * banned groups. The list comes from the constructor or from refresh, and getItemCount and
 * onBindViewHolder read it. Each holder receives the click listener when it is created, so
 * setItemClickListener must be called before rows are inflated for them to get it.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.view.adapters.holder.GroupHolder;

import java.util.List;

/**
 * 群列表
 */
public class GroupAdpter extends RecyclerView.Adapter<GroupHolder> {
    /**
     * Passed into each GroupHolder when the holder is created, so a listener set later only
     * reaches holders created after that.
     */
    private OnGroupClickListener mItemClickListener;
    private Context context;
    private List<ImGroupEntivity> mGroupEntivities;

    public GroupAdpter(Context content, List<ImGroupEntivity> groupEntivities) {
        this.context = content;
        this.mGroupEntivities = groupEntivities;
    }

    @Override
    public int getItemCount() {
        // A null list, as the single-argument constructor leaves it, gives zero rows instead of an
        // exception.
        return mGroupEntivities != null ? mGroupEntivities.size() : 0;
    }

    public void refresh(List<ImGroupEntivity> list) {
        this.mGroupEntivities = list;
        notifyDataSetChanged();
    }
    public void setItemClickListener(OnGroupClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        ImageLoader.loadGroupHead(context, mGroupEntivities.get(position).getHeadUrl(), holder.img);
        holder.name.setText(mGroupEntivities.get(position).getName());

        // A ban status of "1" greys the name and shows the forbidden label. The else branch
        // restores both, because a recycled holder may still carry a banned row's styling.
        if ("1".equals(mGroupEntivities.get(position).getBan_status())) {
            holder.name.setTextColor(ContextCompat.getColor(context, com.base.baselib.R.color.color_ff979797));
            holder.tvGroupStatus.setVisibility(View.VISIBLE);
            holder.tvGroupStatus.setText(context.getString(com.base.baselib.R.string.forbidden));
        } else {
            holder.tvGroupStatus.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(context, com.base.baselib.R.color.color_item_title));
        }

    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, which binding then uses for image
        // loading and colours.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(com.base.baselib.R.layout.item_group, parent, false);
        return new GroupHolder(view, mItemClickListener);
    }

    public GroupAdpter(Context content) {
        this.context = content;
    }

    public interface OnGroupClickListener {
        void onGroupListClick(View view, int position);
    }
}
