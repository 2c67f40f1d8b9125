package com.yx.talk.view.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;

/**
 * A moments post that shares a link: its picture, its text and the body holding both.
 */
public class URLViewHolder extends CircleViewHolder {
    public View urlBody;
    public ImageView urlImageIv;
    public TextView urlContentTv;

    public URLViewHolder(View itemView) {
        super(itemView, TYPE_URL);
        urlBody = itemView.findViewById(R.id.urlBody);
        urlImageIv = itemView.findViewById(R.id.urlImageIv);
        urlContentTv = itemView.findViewById(R.id.urlContentTv);
    }
}
