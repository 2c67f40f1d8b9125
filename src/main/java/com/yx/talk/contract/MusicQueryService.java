package com.yx.talk.contract;

import com.base.baselib.entry.MusicsEntivity;

import io.reactivex.Observable;

/**
 * Takes no token. The search uses only query and page.
 */
public interface MusicQueryService {
    /**
     * @param query 	搜索内容
     * @param page 		当前页码
     */
    Observable<MusicsEntivity> queryMusic(String query, int page);
}
