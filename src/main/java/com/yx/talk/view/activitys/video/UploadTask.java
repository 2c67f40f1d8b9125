/*
 * Uploads a video's thumbnail and then the video file on a worker thread and parses each JSON
 * reply. It stores the first returned URL of each in the activity's mvedioimgurl and mvediourl,
 * then posts ShowVideoTask to the UI thread.
 */
package com.yx.talk.view.activitys.video;

import com.base.baselib.entry.ImageEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.google.gson.Gson;
import com.yx.talk.R;

import java.io.File;

 class UploadTask implements Runnable {

    /**
     * The composing activity, whose URL fields this task writes from its worker thread.
     */
    final SendCircleActivity activity;
    final String videoPath;
    final String imagePath;


    UploadTask(SendCircleActivity activity, String imagePath, String videoPath) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    @Override
    public void run() {
        // The two uploads run one after the other, and the second is attempted even if the first
        // failed.
        String data2 = FileTransfer.uploadFile(new File(imagePath), "", ChatUtils.getCurrentUserId(), false);
        String data3 = FileTransfer.uploadFile(new File(videoPath), "", ChatUtils.getCurrentUserId(), false);
        // uploadFile answers "" when nothing could be sent and "0" when the server refused the
        // file; then the dialog is closed and the failure shown, as for a failed image upload.
        if (data2.length() < 2 || data3.length() < 2) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogManager.getInstance().dismiss();
                    activity.ToastUtils(activity.getResources().getString(R.string.toast_file_upload_fault));
                }
            });
            return;
        }
        ImageEntity imgResourceEntity = new Gson().fromJson(data2, ImageEntity.class);
        ImageEntity vedioResourceEntity = new Gson().fromJson(data3, ImageEntity.class);
        // Only the first URL of each reply is kept.
        activity.mvedioimgurl = imgResourceEntity.getData().get(0);
        activity.mvediourl = vedioResourceEntity.getData().get(0);

        activity.runOnUiThread(new ShowVideoTask(this));
    }
}
