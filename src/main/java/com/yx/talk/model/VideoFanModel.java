/*
 * Implements FansApi with one stateless method that calls YunxinService.getInstance().getFans and
 * returns its VideoFollowsEntivity Observable. VideoFollowsModel.getFollows uses the same result
 * type.
 */
package com.yx.talk.model;

import com.base.baselib.entry.VideoFollowsEntivity;
import com.yx.talk.contract.FansApi;
import com.yx.talk.contract.VideoFanContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class VideoFanModel implements FansApi, VideoFanContract.Model {


    @Override
    public Observable<VideoFollowsEntivity> getFans(String userId, String page, int pages) {
        // Passes userId and page to YunxinService.getFans.
        return YunxinService.getInstance().getFans(userId,page);
    }
}
