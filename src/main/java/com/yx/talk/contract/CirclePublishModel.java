/*
 * Declares the two publish requests: a short video with its music id, and a moment with pictures,
 * location and visibility. Each returns the server's reply as an RxJava Observable.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * 发布视频和动态，参数按顺序交给 YunxinService。
 */
public interface CirclePublishModel {

    Observable<ValidateEntivity> getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId,
                                                 String userName, String userHeadUrl, String lat, String lng,
                                                 String address, String musicId, int sync);

    /**
     * The position order differs from getVideoRelease: here address comes before lat and lng, and
     * there it comes after them. Callers must match positions, since all three are Strings.
     */
    Observable<SendCircleEntivity> postcircle(String images, String userId, String text, String address, String lat,
                                              String lng, String at, String priv, String uids, String video, int sync);
}
