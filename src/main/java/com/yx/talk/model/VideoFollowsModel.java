/*
 * Implements VideoFollowsService with one method that obtains YunxinService.getInstance() on each
 * call and returns its Observable directly. It has the same shape as VideoFanModel.getFans but
 * calls getFollows on the service.
 */
package com.yx.talk.model;

import com.base.baselib.entry.VideoFollowsEntivity;
import com.yx.talk.contract.VideoFollowsContract;
import com.yx.talk.contract.VideoFollowsService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class VideoFollowsModel implements VideoFollowsService, VideoFollowsContract.Model {
    @Override
    public Observable<VideoFollowsEntivity> getFollows(String userId, String page, int pages) {
        // Passes userId and page to YunxinService.getFollows. The result is
        // VideoFollowsEntivity.
        return YunxinService.getInstance().getFollows(userId,page);
    }
}
