package com.yx.talk.contract;

import com.base.baselib.entry.SmallVideoEntivity;

import io.reactivex.Observable;

/**
 * page is an int here, unlike the string pages in other interfaces.
 */
public interface VideoListApi {

    Observable<SmallVideoEntivity> getMyVideo(String userId, String token, int page);
}
