/*
 * Shows music videos as tiles with a cover image and like count, reading rows from the inherited
 * datas list. A tap stores the tile's position in the static PlayState.selectedIndex and then
 * opens PlayListActivity with an intent that carries no extras, so the chosen position is handed
 * on only through that shared field.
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
import com.base.baselib.entry.MusicVideoEntivity;
import com.base.baselib.model.PlayState;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.activitys.video.PlayListActivity;

import java.util.List;

public class MusicsVideoAdapter extends BaseRecycleViewAdapter {

    private Context mContext;
    private List<MusicVideoEntivity.ListBean> mListBeans;

    public MusicsVideoAdapter(Context context, List<MusicVideoEntivity.ListBean> listBeans) {
        mContext = context;
        // Stored in mListBeans, which no method here reads; count and binding use datas.
        mListBeans = listBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.music_video_layout, parent, false);
        return new MusicsVideoHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicsVideoHolder myHolder = (MusicsVideoHolder) holder;
        // The cast assumes every element of datas is a MusicVideoEntivity.ListBean.
        MusicVideoEntivity.ListBean item = (MusicVideoEntivity.ListBean) datas.get(position);

        ImageLoader.loadImage(mContext, item.getVideoImgs(), myHolder.ivCover);
        // Concatenating with an empty string turns the count into text, so setText never treats it
        // as a resource id.
        myHolder.tvLikeCount.setText("" + item.getPraiseNumber());

        // Captures the bind-time position; the view argument is passed along but openPlayList does
        // not use it.
        myHolder.itemView.setOnClickListener(view -> openPlayList(position, view));
    }

    private void openPlayList(int position, View view) {
        // Written before the activity is started; e.g. tapping the third tile sets 2.
        PlayState.selectedIndex = position;

        Intent intent = new Intent(mContext, PlayListActivity.class);

        mContext.startActivity(intent);
    }

    public class MusicsVideoHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvLikeCount;

        public MusicsVideoHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }

}
