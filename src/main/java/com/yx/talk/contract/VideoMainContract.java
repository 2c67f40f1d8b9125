package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;

/**
 * Releasing a short video; the request goes through VideoReleaseRepository and the release is
 * announced with event 9029 on the RxBus.
 */
public interface VideoMainContract {

    interface View extends IBaseView {
    }

    interface Presenter {
        void getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId, String userName, String userHeadUrl, String lat, String lng, String address, int sync);
    }
}
