/*
 * Crops each banner slide to fill its ImageView, then passes the path to the app's shared
 * ImageLoader after converting it with String.valueOf.
 */
package com.yx.talk.helper.banner;

import android.content.Context;
import android.widget.ImageView;

import com.base.baselib.utils.ImageLoader;

/**
 * 轮播图的图片加载：path 为图片地址。
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(context, String.valueOf(path), imageView);
    }
}
