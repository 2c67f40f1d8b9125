/*
 * Binds followed accounts into RecyclerView rows that show a name and a head image, and reports
 * row taps to an OnItemClickListener set with setItemListener. Rows are read from the datas list
 * inherited from BaseRecycleViewAdapter, and each entry is cast to VideoFollowsEntivity.ListBean.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

import java.util.List;

public class VideoFollowsAdapter extends BaseRecycleViewAdapter {
    private Context mContext;
    private List<VideoFollowsEntivity.ListBean> listBeans;
    private OnItemClickListener itemListener;

    public VideoFollowsAdapter(Context mContext, List<VideoFollowsEntivity.ListBean> listBeans) {
        this.mContext = mContext;
        this.listBeans = listBeans;
    }

    @Override
    public int getItemCount() {
        // datas comes from the base adapter and is null-checked, so an adapter with no data shows
        // no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        VideoFollowsHolder holder = (VideoFollowsHolder) viewHolder;
        VideoFollowsEntivity.ListBean date = (VideoFollowsEntivity.ListBean) datas.get(position);
        // A null entry is bound as an empty ListBean, so the row shows no name and the click
        // listener receives an empty bean rather than null.
        if (date == null) date = new VideoFollowsEntivity.ListBean();
        holder.followName.setText(date.getFName());
        ImageLoader.loadImage(mContext, date.getFHeadUrl(), holder.head);
        // date may be reassigned above, so the anonymous listener captures this separate final
        // copy.
        VideoFollowsEntivity.ListBean finalData = date;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the row was
                // bound still receives taps.
                if (itemListener != null)
                    itemListener.onItemClick(finalData);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_follows, null);
        return new VideoFollowsHolder(view);
    }

    public class VideoFollowsHolder extends RecyclerView.ViewHolder {
        NiceImageView head;
        TextView followName;

        public VideoFollowsHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.num4);
            followName = itemView.findViewById(R.id.follow_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(VideoFollowsEntivity.ListBean bean);
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
