/*
 * Turns each resource name in the list into a square image cell.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 表情面板的一页：每项是一个以 mipmap 资源名给出的表情图（最后一项通常是删除键）。
 */
public class ExpressionAdapter extends ArrayAdapter<String> {
    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is reused only when it is an ImageView.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        // The cell side is 36dp in pixels; at density 2.0 that is 72 px.
        int size = (int) (36 * getContext().getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String name = getItem(position);
        // The name is looked up among mipmap resources first and then among drawables; if neither
        // has it, resId stays 0.
        int resId = getContext().getResources().getIdentifier(name, "mipmap", getContext().getPackageName());
        if (resId == 0) {
            resId = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        }
        imageView.setImageResource(resId);
        return imageView;
    }
}
