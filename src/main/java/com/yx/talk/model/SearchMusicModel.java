/*
 * Passes the search text to YunxinService.getInstance().searchMusic and returns its Observable.
 * Each item it emits is a List of MusicsEntivity.ListBean rather than a wrapper entity.
 */
package com.yx.talk.model;

import com.base.baselib.entry.MusicsEntivity;
import com.yx.talk.contract.MusicApi;
import com.yx.talk.contract.SearchMusicContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

import java.util.List;

public class SearchMusicModel implements MusicApi, SearchMusicContract.Model {
    @Override
    public Observable<List<MusicsEntivity.ListBean>> searchMusic(String text) {
        return YunxinService.getInstance().searchMusic(text);
    }

}
