/*
 * Runs on the UI thread after VideoUploadTask succeeds: it closes the upload dialog, hides the
 * picture grid and shows the local video thumbnail in the activity's video preview area.
 */
package com.yx.talk.view.activitys.billing;

import android.view.View;

import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;

class VideoPreviewTask implements Runnable {
    final VideoUploadTask vt;

       VideoPreviewTask(VideoUploadTask uploadTask) {
        this.vt = uploadTask;
    }

    @Override
    public void run() {
        LoadingDialogManager.getInstance().dismiss();
        this.vt.activity.mGridView.setVisibility(View.GONE);
        ImageLoader.loadImage(this.vt.activity, this.vt.imagePath, this.vt.activity.imageVideo);
        this.vt.activity.relativeVideo.setVisibility(View.VISIBLE);
    }
}
