/*
 * Runs on the UI thread after a successful video upload: closes the loading dialog, hides the
 * image grid, loads the thumbnail from its local path and shows the video row.
 */
package com.yx.talk.view.activitys.video;

import android.view.View;

import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;

class ShowVideoTask implements Runnable {
    final UploadTask uploadTask;

    ShowVideoTask(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        LoadingDialogManager.getInstance().dismiss();
        uploadTask.activity.mGridView.setVisibility(View.GONE);
        ImageLoader.loadImage(uploadTask.activity, uploadTask.imagePath, uploadTask.activity.imageVideo);
        uploadTask.activity.relativeVideo.setVisibility(View.VISIBLE);
    }
}
