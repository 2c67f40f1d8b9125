package com.yx.talk.view.adapters;

import android.content.Context;

import com.yx.talk.view.activitys.images.ImagePagerActivity2;

/**
 * The image pages of ImagePagerActivity2, which carries its own ImageSize type.
 */
public class ImageAdapter2 extends ImageAdapter {

    public ImageAdapter2(Context context) {
        super(context);
    }

    public void setImageSize(ImagePagerActivity2.ImageSize imageSize) {
        if (imageSize != null) {
            setImageSize(imageSize.getWidth(), imageSize.getHeight());
        }
    }
}
