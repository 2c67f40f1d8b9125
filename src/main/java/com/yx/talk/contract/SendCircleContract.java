package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;

/**
 * Posting a moment (text, pictures, location, visibility, @users) or a short video; the requests
 * go through CirclePublishModel.
 */
public interface SendCircleContract {

    interface View extends IBaseView {
        void onPostcircleSuccess(SendCircleEntivity sendCircleEntivity);

        void onSuccess(ValidateEntivity validateEntivity);
    }

    interface Presenter {
        void postcircle(String images, String userId, String text, String address, String lat, String lng, String at, String priv, String uids, String video, int sync);

        void getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId, String userName, String userHeadUrl, String lat, String lng, String address, String musicId, int sync);
    }
}
