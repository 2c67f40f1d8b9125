/*
 * Collection row for an image: the base class shows only the image body, and this holder adds its
 * ImageView.
 */
package com.yx.talk.view.adapters.holder;

import android.view.View;
import android.widget.ImageView;

import com.yx.talk.R;

/**
 * Collected image (type 2).
 */
public class ColatImgViewHolder extends ColactionBaseViewHolder {
    public final ImageView imageView;

    public ColatImgViewHolder(View itemView, int type) {
        super(itemView, type, R.id.collect_body_img);
        imageView = itemView.findViewById(R.id.collect_image);
    }
}
