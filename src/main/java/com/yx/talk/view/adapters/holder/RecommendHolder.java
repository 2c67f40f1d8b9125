/*
 * Holds one entry of a recommended-people list, showing a head image, nickname, label, distance
 * and icons for sex and marital status, and reports taps to the adapter's listener.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.RecommendAdapter;
import com.yx.talk.widgets.view.NiceImageView;

public class RecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public View mView;
    public ImageView img_sex,ivMaritalStatus;
    public TextView label,nick,distance;
    public NiceImageView img_head;
    public LinearLayout layout_line;
    /**
     * This field is public and not final, like the view fields, so the adapter can read or replace
     * it after construction.
     */
    public RecommendAdapter.OnRecommendClickListener mListener;
    public RecommendHolder(View itemView, RecommendAdapter.OnRecommendClickListener listener) {
        super(itemView);
        mView = itemView;
        mListener = listener;
        layout_line = (LinearLayout) mView.findViewById(R.id.layout_line);
        img_sex = (ImageView) mView.findViewById(R.id.img_sex);
        label = (TextView) mView.findViewById(R.id.label);
        distance = (TextView) mView.findViewById(R.id.distance);
        nick = (TextView) mView.findViewById(R.id.nick);
        img_head = (NiceImageView) mView.findViewById(R.id.img_head);
        ivMaritalStatus = (ImageView) mView.findViewById(R.id.ivMaritalStatus);
        // Only layout_line is made clickable here, not the whole item view, so a tap outside that
        // layout gives no callback.
        layout_line.setOnClickListener(this::onClick);
    }
    @Override
    public void onClick(View view) {
            // The listener gets the tapped view, which is layout_line, and the current adapter
            // position; a null listener drops the tap.
            if (mListener != null){
                mListener.onItemClick(view,getAdapterPosition());
            }
    }
}
