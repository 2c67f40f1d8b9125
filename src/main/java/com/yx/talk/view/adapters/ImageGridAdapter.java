/*
 * Each cell is a square ImageView. A Bitmap item is shown directly; any other item is turned into
 * a string and loaded as an image address. The String constructor splits a comma-separated list
 * into items, and a null or empty string gives no items.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.base.baselib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反馈、售后、发单页的图片九宫格：每项是选好的图片（Bitmap）或图片地址（逗号分隔的字符串也可），
 * 方格边长为 GridView 宽度按列数等分。
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> images;
    private final GridView gridView;

    public ImageGridAdapter(Context context, List<?> images, GridView gridView) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getData work.
        this.images = images == null ? new ArrayList<>() : images;
        this.gridView = gridView;
    }

    public ImageGridAdapter(Context context, String images, GridView gridView) {
        // Example: "a.jpg,b.jpg" gives two items. Arrays.asList makes a fixed-size list, so
        // getData() on such an adapter cannot be added to.
        this(context, images == null || images.isEmpty() ? null : Arrays.asList(images.split(",")), gridView);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Clamped to at least 1, because a grid that is not yet laid out can report -1 columns,
        // which would give a zero or negative divisor.
        int columns = Math.max(1, gridView.getNumColumns());
        // Before the grid has a width, cells use 80dp; after that they use width divided by
        // columns, e.g. 900 px over 3 columns gives 300 px cells.
        int size = gridView.getWidth() > 0 ? gridView.getWidth() / columns
                : (int) (80 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object item = images.get(position);
        if (item instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) item);
        } else {
            ImageLoader.loadImage(context, String.valueOf(item), imageView);
        }
        return imageView;
    }

    public List<?> getData() {
        return images;
    }
}
