/*
 * Single video-release call that returns the validation result as an Observable.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * 发布视频（不带音乐）。
 */
public interface VideoReleaseRepository {

    /**
     * Takes the same arguments as CirclePublishModel.getVideoRelease, minus musicId. sync is the
     * only parameter that is not a String.
     */
    Observable<ValidateEntivity> getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId,
                                                 String userName, String userHeadUrl, String lat, String lng,
                                                 String address, int sync);
}
