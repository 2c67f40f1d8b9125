/*
 * Builds two text buttons in code, and each one launches the device camera app with
 * ACTION_IMAGE_CAPTURE or ACTION_VIDEO_CAPTURE. onActivityResult writes the outcome into dir. A
 * photo is saved as a JPEG from the bitmap in the result extras. A video is copied from its
 * content Uri to an .mp4, and a mini thumbnail of it is saved as a JPEG. Each successful branch
 * sets its result and finishes.
 */
package com.yx.talk.view.activitys.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or records a short video into the given folder through the device's camera app.
 * Result 101 carries the photo as "path"; result 102 the video as "videoUrl" and its first frame as
 * "path".
 */
public class JCameraViewActivity extends Activity {
    private static final int TAKE_PHOTO = 1;
    private static final int RECORD_VIDEO = 2;
    private File dir;

    /**
     * dir must not be null; maxSeconds becomes the video duration limit.
     */
    public static void start(Activity activity, File dir, int maxSeconds, int requestCode) {
        Intent intent = new Intent(activity, JCameraViewActivity.class);
        intent.putExtra("dir", dir.getAbsolutePath());
        intent.putExtra("duration", maxSeconds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dir = new File(getIntent().getStringExtra("dir"));
        // Creates the folder and any parents. The boolean result is not checked, and an existing
        // folder is left as it is.
        dir.mkdirs();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(button("拍照", () -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO)));
        // The limit defaults to 10 seconds when the intent has no "duration" extra.
        layout.addView(button("录像", () -> startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("duration", 10)), RECORD_VIDEO)));
        setContentView(layout);
    }

    private TextView button(String text, Runnable action) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setPadding(40, 40, 40, 40);
        tv.setOnClickListener(v -> action.run());
        return tv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or missing data leaves this screen open with no result set, so the user can
        // choose again.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // Without EXTRA_OUTPUT, the camera app returns only a small bitmap under "data", and
            // that bitmap is what gets saved.
            if (requestCode == TAKE_PHOTO && data.getExtras() != null) {
                String path = save((Bitmap) data.getExtras().get("data"), "photo_");
                setResult(101, new Intent().putExtra("path", path));
                finish();
            } else if (requestCode == RECORD_VIDEO && data.getData() != null) {
                File video = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
                copy(data.getData(), video);
                Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                // When no frame can be extracted, "path" is an empty string rather than absent.
                String path = frame == null ? "" : save(frame, "frame_");
                setResult(102, new Intent().putExtra("videoUrl", video.getAbsolutePath()).putExtra("path", path));
                finish();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String save(Bitmap bitmap, String prefix) throws IOException {
        // The file name is the prefix, the current time in milliseconds and ".jpg", so two saves
        // only collide within the same millisecond.
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written at JPEG quality 90; the stream is closed even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private void copy(Uri uri, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            // A null stream from the resolver skips the loop and leaves an empty file. Otherwise
            // bytes are copied 8 KB at a time until read returns -1.
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
