/*
 * One paged call taking token, userId and an int page, emitting a VideoFollowsEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.VideoFollowsEntivity;

import io.reactivex.Observable;

public interface VideoFollowsService {

    Observable<VideoFollowsEntivity> getFollows( String token, String userId, int page);

}
