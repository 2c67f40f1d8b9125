/*
 * Shows music tracks as rows with name, author and duration, and reports the tapped track object
 * to an optional MusicItemClickListener. Row count and row data come from the datas list inherited
 * from BaseRecycleViewAdapter, with each element cast to MusicsEntivity.ListBean on bind.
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
import com.base.baselib.entry.MusicsEntivity;
import com.yx.talk.R;

import java.util.List;

public class MusicListsAdapter extends BaseRecycleViewAdapter {
    private Context mContext;
    private List<MusicsEntivity.ListBean> listBeans;

    public MusicListsAdapter(Context mContext, List<MusicsEntivity.ListBean> listBeans) {
        this.mContext = mContext;
        // Stored in listBeans, which no method here reads; rows come from datas.
        this.listBeans = listBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.music_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Zero rows until the base class holds data.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The cast assumes every element of datas is a MusicsEntivity.ListBean; any other element
        // throws ClassCastException.
        MusicsEntivity.ListBean item = (MusicsEntivity.ListBean) datas.get(position);
        myHolder.tvMusicName.setText(item.getMusic_text());
        myHolder.tvAuthor.setText(item.getMusic_author());
        myHolder.tvMusicTime.setText(item.getMusic_time());
        // 设置监听
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time rather than bind time, so a listener set after rows are
                // bound still gets taps; with none set a tap does nothing.
                if (itemListener != null){
                    itemListener.onItemClick(item);
                }
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvMusicName, tvAuthor, tvMusicTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMusicName = itemView.findViewById(R.id.tv_music_name);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvMusicTime = itemView.findViewById(R.id.tv_music_time);
        }
    }

    /**
     * Optional; stays null until setItemListener is called.
     */
    private MusicItemClickListener itemListener;

    public void setItemListener(MusicItemClickListener listener) {
        this.itemListener = listener;
    }

    public interface MusicItemClickListener {
        void onItemClick(MusicsEntivity.ListBean item);
    }
}
