/*
 * Forwards a paged music list request and a delete-by-id request to YunxinService.getInstance(),
 * returning each Observable as the service gives it. The class holds no fields.
 */
package com.yx.talk.model;

import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.MyMusicService;
import com.yx.talk.contract.VideoMusicContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class VideoMusicModel implements MyMusicService, VideoMusicContract.Model {

    @Override
    public Observable<MusicsEntivity> getMyMusic(String page, int type) {
        // Passes page to YunxinService.getMyMusic.
        return YunxinService.getInstance().getMyMusic(page);
    }

    @Override
    public Observable<ValidateEntivity> delMusic(String musicId) {
        // musicId is the only argument and goes through unchanged.
        return YunxinService.getInstance().delMusic(musicId);
    }
}
