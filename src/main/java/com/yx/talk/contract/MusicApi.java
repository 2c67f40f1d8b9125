/*
 * Searches music by a song string, emitting a List of MusicsEntivity.ListBean.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.MusicsEntivity;

import io.reactivex.Observable;

import java.util.List;

public interface MusicApi {
    Observable<List<MusicsEntivity.ListBean>> searchMusic(String song);
}
