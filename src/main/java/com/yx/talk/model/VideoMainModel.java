/*
 * Adapts VideoReleaseRepository, whose release call has no music argument, to the service's longer
 * getVideoRelease signature and returns the service's Observable untouched.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.VideoReleaseRepository;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class VideoMainModel implements VideoReleaseRepository {

    /**
     * 发布视频，没有选音乐时 musicId 为空
     */
    @Override
    public Observable<ValidateEntivity> getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId,
                                                        String userName, String userHeadUrl, String lat, String lng,
                                                        String address, int sync) {
        // The empty string fills the musicId position, which sits between address and sync.
        return YunxinService.getInstance().getVideoRelease(videoText, videoImgs, videoUrl, userId, userName, userHeadUrl,
                lat, lng, address, "", sync);
    }
}
