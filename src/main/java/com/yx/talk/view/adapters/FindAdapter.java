/*
 * Binds short-video entries to tiles that each show a cover image, a praise count and a like icon.
 * A tap on a tile stores its position in the static VideoState.videoPosition field and opens
 * VideoActivity with the open/close animations. Data arrives through the constructor or setData,
 * and setData swaps the list and redraws every row. Every position reports the same view type, so
 * onCreateViewHolder builds a WorkViewHolder each time and onBindViewHolder can cast to it.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.model.VideoState;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.activitys.video.VideoActivity;
import com.yx.talk.view.adapters.holder.Findholder;

import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ONE = 1;
    private static final int VIEW_TYPE_TWO = 2;
    private Activity mContext;
    private List<SmallVideoEntivity.ListBean> listBean;

    public FindAdapter(Activity mContext, List<SmallVideoEntivity.ListBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
    }

    private void openVideoActivity(View view) {
        mContext.startActivity(new Intent(mContext, VideoActivity.class));
        mContext.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns VIEW_TYPE_TWO, so all rows share one holder pool and the
        // WorkViewHolder cast in onBindViewHolder always matches what onCreateViewHolder built.
        return VIEW_TYPE_TWO;
    }


    private void setheadlayout(Findholder findholder, int position) {
        findholder.layout_find.setOnClickListener(this::openVideoActivity);
        findholder.layout_video.setOnClickListener(v -> {
        });

    }


    private void setitemlayout(WorkViewHolder holder, int position) {


        // A null or empty list makes getItemCount return 0, so this guard only matters if a bind
        // arrives after the list has been emptied.
        if (listBean == null || listBean.size() == 0) {
            return;
        }
        ImageLoader.loadVideoCover(mContext, listBean.get(position).getVideoImgs(), holder.ivCover);
        // Concatenating with an empty string turns the praise number into text before it reaches
        // setText.
        holder.tvLikeCount.setText("" + listBean.get(position).getPraiseNumber());

        // Scans the praise list for the current user's id and sets the bean's like flag on a
        // match. Nothing here clears the flag, so once it is true it stays true on later binds.
        if (listBean.get(position).getVideoPraises() != null && listBean.get(position).getVideoPraises().size() > 0) {
            for (int j = 0; j < listBean.get(position).getVideoPraises().size(); j++) {
                String videoPraises = "" + listBean.get(position).getVideoPraises().get(j);
                // Both sides are compared as strings, so a numeric praise entry matches the string
                // user id.
                if (ChatUtils.getCurrentUserId().equals(String.valueOf(listBean.get(position).getVideoPraises().get(j)))) {
                    listBean.get(position).setLike(true);
                }

            }
        }
        if (listBean.get(position).isLike()) {
            holder.ivLike.setImageResource(R.mipmap.video_like_icon);
        } else {
            holder.ivLike.setImageResource(R.mipmap.video_like_icon_h);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is captured when the row is bound, and it is stored in the
                    // static field before the activity starts.
                    VideoState.videoPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mContext.startActivity(new Intent(mContext, VideoActivity.class));
                mContext.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
            }
        });
    }

    @Override
    public int getItemCount() {


        // A null list shows no rows instead of throwing.
        if (listBean == null) {
            return 0;
        }

        return listBean.size();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setitemlayout((WorkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_body, parent, false);
            return new WorkViewHolder(view);

    }


    /**
     * Replaces the list reference, not its contents, and notifyDataSetChanged rebinds every
     * visible row against the new list.
     */
    public void setData(List<SmallVideoEntivity.ListBean> listBean) {
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * Looks up the cover, like icon and like count views once per holder, so binds avoid repeated
     * findViewById calls.
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        ImageView ivLike;
        TextView tvLikeCount;

        public WorkViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }

}
