package com.yx.talk.contract;

import com.base.baselib.entry.SmallVideoEntivity;

import io.reactivex.Observable;

/**
 * type is an int here; userId and page are Strings.
 */
public interface VideoListApi {

    Observable<SmallVideoEntivity> getMyVideo(String userId, String page, int type);
}
