/*
 * Shows video items as RecyclerView rows with a cover image and a praise count, read from the base
 * adapter's datas list. A tap opens PlayListActivity with the whole list as JSON and records the
 * tapped position in PlayPosition.position. A long press posts the tapped item on the default
 * EventBus for any subscriber to handle.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.model.PlayPosition;
import com.base.baselib.utils.ImageLoader;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.view.activitys.video.PlayListActivity;

import org.greenrobot.eventbus.EventBus;

public class WorkAdapter extends BaseRecycleViewAdapter {
    private Context mContext;

    public WorkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // datas comes from the base adapter and is null-checked, so an empty adapter shows no
        // rows.
        return datas == null ? 0 : datas.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkViewHolder viewHolder = (WorkViewHolder) holder;
        SmallVideoEntivity.ListBean item = (SmallVideoEntivity.ListBean) datas.get(position);
        ImageLoader.loadCover(mContext, item.getVideoImgs(), viewHolder.ivCover);
        // Appending "" turns the praise number into text, so setText is not handed an int, which
        // it would treat as a string resource id.
        viewHolder.tvLikeCount.setText(item.getPraiseNumber() + "");
        // The position captured at bind time becomes the start index recorded by openPlayList.
        viewHolder.itemView.setOnClickListener(v -> openPlayList(position, v));
        viewHolder.itemView.setOnLongClickListener(v -> {
            EventBus.getDefault().post(item);
            // Returning true consumes the long press, so a normal click does not also fire.
            return true;
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_work, viewGroup, false);
        return new WorkViewHolder(root);
    }

    public class WorkViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvLikeCount;

        public WorkViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_preview);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }

    private void openPlayList(int position, View view) {
        // The start index is stored in the static PlayPosition.position rather than in the intent,
        // so any code reading it sees the last tapped position; it is set before the activity
        // starts.
        PlayPosition.position = position;
        Intent intent = new Intent(mContext, PlayListActivity.class);
        // The full datas list is serialised with Gson and sent as the "someVideo" extra, so every
        // video in the list travels with the intent, not only the tapped one.
        String videoList = new Gson().toJson(datas);
        intent.putExtra("someVideo", videoList);
        mContext.startActivity(intent);
    }
}
