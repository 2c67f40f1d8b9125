/*
 * Loads music video entries through the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.MusicVideoEntivity;
import com.yx.talk.contract.MusicVideoService;
import com.yx.talk.contract.MusicsVideoContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class MusicsVideoModel implements MusicVideoService, MusicsVideoContract.Model {
    @Override
    public Observable<MusicVideoEntivity> getMusics(String token, String start, int page) {
        // token and start are forwarded to getMusics in that order.
        return YunxinService.getInstance().getMusics(token, start);
    }
}
