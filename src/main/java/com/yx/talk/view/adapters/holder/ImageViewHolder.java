package com.yx.talk.view.adapters.holder;

import android.view.View;
import android.widget.ImageView;

import com.yx.talk.R;
import com.yx.talk.widgets.view.MultiImageView;

/**
 * A moments post whose body is pictures: the grid for two or more and the video start mark.
 */
public class ImageViewHolder extends CircleViewHolder {
    public MultiImageView multiImageView;
    public ImageView image_startvideo;

    public ImageViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
        multiImageView = itemView.findViewById(R.id.multiImageView);
        image_startvideo = itemView.findViewById(R.id.image_startvideo);
    }
}
