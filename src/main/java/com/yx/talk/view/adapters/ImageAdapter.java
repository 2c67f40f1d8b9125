/*
 * Creates one ImageView per url when the pager asks for a page and removes it when the pager
 * discards that page. setDatas replaces the list and notifies the pager. setImageSize affects only
 * pages created afterwards, because existing pages keep the layout params they were built with.
 * Subclasses call the int setImageSize to accept their own size types.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.baselib.utils.ImageLoader;
import com.yx.talk.view.activitys.images.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the image viewer: one full-size image per url. A long press on a page goes to the
 * LongClickListener. The size, when given, is the one the pages are laid out at (pixels).
 */
public class ImageAdapter extends PagerAdapter {

    public interface LongClickListener {
        void onLongClick();
    }

    protected final Context context;
    private List<String> datas = new ArrayList<>();
    /**
     * Pages fill the container until setImageSize is called.
     */
    protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int height = ViewGroup.LayoutParams.MATCH_PARENT;
    private LongClickListener longClickListener;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        // A null list becomes an empty one, so getCount does not fail.
        this.datas = datas == null ? new ArrayList<String>() : datas;
        notifyDataSetChanged();
    }

    public void setImageSize(ImagePagerActivity.ImageSize imageSize) {
        if (imageSize != null) {
            setImageSize(imageSize.getWidth(), imageSize.getHeight());
        }
    }

    protected void setImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOnLongClickListener(LongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the ImageView itself, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        ImageLoader.loadImage(context, ImageLoader.resolveImageUrl(datas.get(position)), imageView);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick();
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
