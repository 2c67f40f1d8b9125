/*
 * The short-video feed supports listing videos, liking, loading comments, publishing a video and
 * following a user. The Presenter's list and comment calls take an extra int refresh that the
 * Model calls lack. The matching View callbacks take that int back, so a Presenter forwards it
 * alongside the result.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SmallVideoContract {
    interface Model {
        Observable<SmallVideoEntivity> getVideoLists(String type, String tag);
        Observable<ValidateEntivity> dcPraise(String user_id, String work_id, String user_name, String user_image, String eid);
        Observable<VideoCommentEntivity> getCommons(String work_id, String userId);
        /**
         * Position and size (left, top, width, height) travel as Strings; only type is an int.
         */
        Observable<ValidateEntivity> getVideoRelease(String video_id, String video_url, String cover, String desc, String video_duration, String left, String top, String width, String height, int type);
        /**
         * status is a String, and the call also carries the caller's id, name and image as
         * from_uid, from_name and from_img.
         */
        Observable<ValidateEntivity> follow(String user_id, String to_id, String status, String from_uid, String from_name, String from_img);

    }

    /**
     * Unlike many of the other contracts here, this View declares no showLoading or hideLoading.
     */
    interface View extends IBaseView {
        void onVideoLists(SmallVideoEntivity smallVideoEntivity, int refresh);
        void onCommentsList(VideoCommentEntivity validateEntivity, int refresh);
        void onError(ApiException e);
        void onDcPraiseSuccess(ValidateEntivity validateEntivity);
        void onSendReleaseSuccess(ValidateEntivity validateEntivity);
        void onFollowSuccess(ValidateEntivity validateEntivity);

    }

    interface Presenter {
        void getVideoLists(String type, String tag, int refresh);
        void dcPraise(String user_id, String work_id, String user_name, String user_image, String eid);
        void getCommons(String work_id, String userId, int refresh);
        void getVideoRelease(String video_id, String video_url, String cover, String desc, String video_duration, String left, String top, String width, String height, int type);
        void follow(String user_id, String to_id, String status, String from_uid, String from_name, String from_img);
    }
}
