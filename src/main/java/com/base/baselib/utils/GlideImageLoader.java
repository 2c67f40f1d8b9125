/*
 * Loads images for the picker library. Thumbnails are centre-cropped to fill their cells, and
 * previews keep their own proportions.
 */
package com.base.baselib.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the image picker's thumbnails and previews with Glide.
 */
public class GlideImageLoader implements com.lcw.library.imagepicker.utils.ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(com.base.baselib.baseApp.BaseApp.sContext).clearMemory();
    }
}
