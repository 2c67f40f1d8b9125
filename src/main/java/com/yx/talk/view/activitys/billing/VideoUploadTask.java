package com.yx.talk.view.activitys.billing;

import com.base.baselib.entry.ImageEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.google.gson.Gson;

import java.io.File;

import com.yx.talk.R;

/**
 * Runs on a worker thread. It uploads the thumbnail, then the video, and judges success by the
 * video response's code and the presence of a thumbnail URL. On success it stores both URLs on the activity and posts the preview
 * to the UI thread.
 */
class VideoUploadTask implements Runnable {
    final IssueBillingActivity activity;

    final String imagePath;

    private final String videoPath;

    VideoUploadTask(IssueBillingActivity activity, String imagePath, String videoPath) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    @Override
    public void run() {
        LoadingDialogManager.getInstance().showWithMessage(this.activity, "正在上传");
        String avinfoStr = FileTransfer.uploadChatFile(new File(this.imagePath), "", ChatUtils.getCurrentUserId(), false);
        String avinfoPath = FileTransfer.uploadChatFile(new File(this.videoPath), "", ChatUtils.getCurrentUserId(), false);
        ImageEntity entity = (new Gson()).fromJson(avinfoStr, ImageEntity.class);
        ImageEntity entity2 = (new Gson()).fromJson(avinfoPath, ImageEntity.class);
        if (entity2 != null && entity2.getCode() == 1 && entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
            this.activity.mvedioimgurl = entity.getData().get(0);
            this.activity.mvediourl = entity2.getData().get(0);
            this.activity.runOnUiThread(new VideoPreviewTask(this));
        } else {
            LoadingDialogManager.getInstance().dismiss();
            this.activity.ToastUtils(this.activity.getResources().getString(R.string.net_visit_exception));
        }
    }
}
