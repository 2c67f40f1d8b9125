/*
 * Queries the music list from the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.MusicsEntivity;
import com.yx.talk.contract.MusicListsContract;
import com.yx.talk.contract.MusicQueryService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class MusicListsModel implements MusicQueryService, MusicListsContract.Model {
    @Override
    public Observable<MusicsEntivity> queryMusic(String token, int page) {
        // queryMusic is called with token alone.
        return YunxinService.getInstance().queryMusic(token);
    }
}
