// Stand-in for lcw ImagePicker's picking screen (com.lcw.library:imagepicker), built from plain
// views: a grid of the device's images and/or videos from MediaStore, thumbnails through the
// app's ImageLoader, and a done button. Returns the paths under ImagePicker.EXTRA_SELECT_IMAGES.
// Needs <activity android:name="com.lcw.library.imagepicker.activity.ImagePickerActivity"/> in the manifest.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid is one flat list of the device's images and videos, newest first, with no folder
 * switcher, camera tile or full-screen preview as in the lcw picker, so the ImageLoader's
 * loadPreImage and clearMemoryCache are never called here.
 */
public class ImagePickerActivity extends Activity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MAX = "max_count";
    public static final String KEY_IMAGE = "show_image";
    public static final String KEY_VIDEO = "show_video";

    private final List<String> items = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private int max;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        max = Math.max(1, in.getIntExtra(KEY_MAX, 1));
        if (in.getBooleanExtra(KEY_IMAGE, true)) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (in.getBooleanExtra(KEY_VIDEO, true)) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        final ImageLoader loader = ImagePicker.getInstance().getImageLoader();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(in.getStringExtra(KEY_TITLE));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        done = new Button(this);
        done.setOnClickListener(v -> finishWith());
        bar.addView(done);
        root.addView(bar);

        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(ImagePickerActivity.this);
                    image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                String path = items.get(position);
                if (loader != null) {
                    loader.loadImage(image, path);
                }
                image.setAlpha(chosen.contains(path) ? 0.5f : 1f);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = items.get(position);
            if (max == 1) {
                chosen.clear();
                chosen.add(path);
                finishWith();
                return;
            }
            if (!chosen.remove(path) && chosen.size() < max) {
                chosen.add(path);
            }
            adapter.notifyDataSetChanged();
            updateDone();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();
    }

    private void load(Uri uri) {
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) {
                    items.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media access: the grid stays empty
        }
    }

    private void updateDone() {
        done.setText("确定(" + chosen.size() + "/" + max + ")");
        done.setEnabled(!chosen.isEmpty());
    }

    private void finishWith() {
        Intent result = new Intent();
        result.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, chosen);
        setResult(RESULT_OK, result);
        finish();
    }
}
