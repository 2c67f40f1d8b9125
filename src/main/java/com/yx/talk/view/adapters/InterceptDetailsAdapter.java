/*
 * Lists InterceptEntity records, each showing its body plus a date and a time that DateFormatter
 * builds from the entity's date. The list is fixed at construction and must be non-null, since
 * getItemCount calls size on it directly. onBindViewHolder hands each record to
 * ViewHolder.setPosition, which fills in the views found when the holder was created.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.bean.InterceptEntity;
import com.base.baselib.utils.DateFormatter;
import com.kwad.sdk.R;

import java.util.List;

public class InterceptDetailsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<InterceptEntity> mData;


    public InterceptDetailsAdapter(Context mContext, List<InterceptEntity> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hei_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InterceptEntity description = mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every holder comes from onCreateViewHolder, so the cast to this adapter's ViewHolder
        // always matches.
        viewHolder.setPosition(description);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Caches the row's views once, so later bindings do not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View vLine;
        private RelativeLayout rlTitle;
        private TextView txtDateTime;
        private TextView formatTime,content;

        public ViewHolder(View itemView) {
            super(itemView);

            content = (TextView) itemView.findViewById(R.id.content);
            rlTitle = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            vLine = itemView.findViewById(R.id.vLine);
            txtDateTime = (TextView) itemView.findViewById(R.id.txt_date);
            formatTime = (TextView) itemView.findViewById(R.id.tvTime);
        }

        public void setPosition(InterceptEntity description) {
            content.setText(description.getBody());
            // Made visible on every bind, so every row shows its date header.
            rlTitle.setVisibility(View.VISIBLE);
            // The date is converted to its decimal text by concatenation before formatting, and
            // the same string feeds both the date and the time.
            txtDateTime.setText(DateFormatter.formatDate(description.getDate()+""));
            formatTime.setText(DateFormatter.formatTime(description.getDate()+""));

        }
    }
}
