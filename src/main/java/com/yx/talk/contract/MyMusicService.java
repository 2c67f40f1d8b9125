package com.yx.talk.contract;

import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface MyMusicService {

    /**
     * musicId is a single String. delMusic takes no token or uid.
     */
    Observable<ValidateEntivity> delMusic(String musicId);

    Observable<MusicsEntivity> getMyMusic(String page, int type);
}
