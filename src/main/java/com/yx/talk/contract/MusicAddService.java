package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface MusicAddService {

    /**
     * All eight values are Strings, including duration and size.
     */
    Observable<ValidateEntivity> addMusic(String token, String remarks, String duration, String name, String playurl, String path, String size, String name1);

}
