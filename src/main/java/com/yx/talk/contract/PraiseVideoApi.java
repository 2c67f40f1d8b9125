package com.yx.talk.contract;

import com.base.baselib.entry.SmallVideoEntivity;

import io.reactivex.Observable;

/**
 * Fetches one page of videos. page is an int, unlike the String userId and token.
 */
public interface PraiseVideoApi {
    Observable<SmallVideoEntivity> getPraiseVideos(String userId, String token, int page);
}
