package com.yx.talk.contract;

import com.base.baselib.entry.MusicVideoEntivity;

import io.reactivex.Observable;

/**
 * Takes no token, unlike most services here.
 */
public interface MusicVideoService {
    /**
     * @param uid 		用户id
     * @param type 		搜索类型
     * @param page 		当前页码
     */
    Observable<MusicVideoEntivity> getMusics( String uid,String type, int page);
}
