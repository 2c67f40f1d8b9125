/*
 * Forwards each publish call, for short videos and for moments posts, to the YunxinService
 * singleton with its arguments unchanged. It returns the service's Observable untouched, so
 * subscribing and threading are left to the caller.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.CirclePublishModel;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendCircleModel implements CirclePublishModel {

    /**
     * 发布视频
     */
    @Override
    public Observable<ValidateEntivity> getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId,
                                                        String userName, String userHeadUrl, String lat, String lng,
                                                        String address, String musicId, int sync) {
        // musicId is forwarded as given here, while VideoMainModel always sends an empty one.
        return YunxinService.getInstance().getVideoRelease(videoText, videoImgs, videoUrl, userId, userName, userHeadUrl,
                lat, lng, address, musicId, sync);
    }

    /**
     * 发表动态
     */
    @Override
    public Observable<SendCircleEntivity> postcircle(String images, String userId, String text, String address, String lat,
                                                     String lng, String at, String priv, String uids, String video, int sync) {
        // The arguments keep the service's exact positional order; all of them but sync are
        // Strings, so a swap would compile silently.
        return YunxinService.getInstance().postcircle(images, userId, text, address, lat, lng, at, priv, uids, video, sync);
    }
}
