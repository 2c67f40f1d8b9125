// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector): the builder the callers use.
// start() opens ImageSelectorActivity, which returns the chosen paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    /** Result extra: ArrayList<String> of the chosen file paths. */
    public static final String SELECT_RESULT = "select_result";
    /** Result extra: true when the path is a photo just taken with the camera. */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean single = false;
        private boolean canPreview = true;
        private boolean onlyTakePhoto = false;
        private boolean includeVideo = false;
        private boolean onlyVideo = false;
        private int maxSelectCount = 0;
        private ArrayList<String> selected;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** At most this many items; 0 or less means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** Skips the album and goes straight to the camera. */
        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        /** Lists the videos beside the images. */
        public ImageSelectorBuilder includeVideo(boolean includeVideo) {
            this.includeVideo = includeVideo;
            return this;
        }

        /** Lists the videos only. */
        public ImageSelectorBuilder onlyVideo(boolean onlyVideo) {
            this.onlyVideo = onlyVideo;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.getContext()), requestCode);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.KEY_USE_CAMERA, useCamera);
            intent.putExtra(ImageSelectorActivity.KEY_SINGLE, single);
            intent.putExtra(ImageSelectorActivity.KEY_PREVIEW, canPreview);
            intent.putExtra(ImageSelectorActivity.KEY_ONLY_TAKE_PHOTO, onlyTakePhoto);
            intent.putExtra(ImageSelectorActivity.KEY_VIDEO, includeVideo || onlyVideo);
            intent.putExtra(ImageSelectorActivity.KEY_ONLY_VIDEO, onlyVideo);
            intent.putExtra(ImageSelectorActivity.KEY_MAX, single ? 1 : maxSelectCount);
            intent.putStringArrayListExtra(ImageSelectorActivity.KEY_SELECTED, selected);
            return intent;
        }
    }
}
