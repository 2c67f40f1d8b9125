// Stand-in for ImageSelector's picker screen (com.github.donkingliang:ImageSelector), built from
// plain views: a grid of the device's images (and videos when asked) read from MediaStore, a camera
// button, and a done button. Returns the chosen paths under ImageSelector.SELECT_RESULT.
// Needs <activity android:name="com.donkingliang.imageselector.ImageSelectorActivity"/> in the manifest.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String KEY_USE_CAMERA = "use_camera";
    public static final String KEY_SINGLE = "single";
    public static final String KEY_PREVIEW = "can_preview";
    public static final String KEY_ONLY_TAKE_PHOTO = "only_take_photo";
    public static final String KEY_VIDEO = "include_video";
    public static final String KEY_ONLY_VIDEO = "only_video";
    public static final String KEY_MAX = "max_select_count";
    public static final String KEY_SELECTED = "selected";

    private static final int REQUEST_CAMERA = 0x10;

    private boolean single;
    private boolean canPreview;
    private int max;
    private final List<String> items = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private Button doneButton;
    private BaseAdapter adapter;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        single = in.getBooleanExtra(KEY_SINGLE, false);
        canPreview = in.getBooleanExtra(KEY_PREVIEW, true);
        max = in.getIntExtra(KEY_MAX, 0);
        ArrayList<String> selected = in.getStringArrayListExtra(KEY_SELECTED);
        if (selected != null) {
            chosen.addAll(selected);
        }
        if (in.getBooleanExtra(KEY_ONLY_TAKE_PHOTO, false)) {
            openCamera();
            return;
        }
        boolean onlyVideo = in.getBooleanExtra(KEY_ONLY_VIDEO, false);
        if (!onlyVideo) {
            // Media is read at once, without asking for storage permission, where the library's
            // screen requests it at runtime first; a refused query only leaves the grid empty.
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED);
        }
        if (onlyVideo || in.getBooleanExtra(KEY_VIDEO, false)) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED);
        }
        setContentView(buildViews(in.getBooleanExtra(KEY_USE_CAMERA, true)));
    }

    /** Newest first; only files that still exist. */
    private void load(Uri uri, String dataColumn, String dateColumn) {
        List<String> found = new ArrayList<>();
        try (Cursor c = getContentResolver().query(uri, new String[]{dataColumn}, null, null, dateColumn + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) {
                    found.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media access: the grid stays empty and the camera still works
        }
        items.addAll(found);
    }

    private View buildViews(boolean useCamera) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        if (useCamera) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> openCamera());
            bar.addView(camera);
        }
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWith(chosen, false));
        bar.addView(doneButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        GridView grid = new GridView(this);
        // This is one flat grid with no folder list, unlike the library's; images come first and
        // videos are appended after them, each group newest first, so the two kinds are not merged
        // by date.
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
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(ImageSelectorActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    ImageView image = new ImageView(ImageSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(size, size));
                    TextView mark = new TextView(ImageSelectorActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(0x8800AA00);
                    mark.setPadding(8, 2, 8, 2);
                    cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
                }
                String path = items.get(position);
                Glide.with(ImageSelectorActivity.this).load(new File(path)).into((ImageView) cell.getChildAt(0));
                TextView mark = (TextView) cell.getChildAt(1);
                int index = chosen.indexOf(path);
                mark.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
                mark.setText(String.valueOf(index + 1));
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));
        // Preview is a full-screen dialog that a long press opens and a tap on the image closes,
        // rather than the library's separate preview screen.
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            if (canPreview) {
                preview(items.get(position));
            }
            return canPreview;
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        updateDone();
        return root;
    }

    private void toggle(String path) {
        if (single) {
            finishWith(new ArrayList<>(Collections.singletonList(path)), false);
            return;
        }
        if (chosen.contains(path)) {
            chosen.remove(path);
        } else if (max > 0 && chosen.size() >= max) {
            Toast.makeText(this, "最多只能选" + max + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            chosen.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneButton.setText(max > 0 ? "确定(" + chosen.size() + "/" + max + ")" : "确定(" + chosen.size() + ")");
        doneButton.setEnabled(!chosen.isEmpty());
    }

    private void preview(String path) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this).load(new File(path)).into(image);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
    }

    private void openCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (adapter == null) {
                finish();
            }
            return;
        }
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
            finishWith(new ArrayList<>(Collections.singletonList(cameraFile.getAbsolutePath())), true);
        } else if (adapter == null) {
            finish();
        }
    }

    private void finishWith(ArrayList<String> paths, boolean fromCamera) {
        Intent result = new Intent();
        result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
        result.putExtra(ImageSelector.IS_CAMERA_IMAGE, fromCamera);
        setResult(RESULT_OK, result);
        finish();
    }
}
