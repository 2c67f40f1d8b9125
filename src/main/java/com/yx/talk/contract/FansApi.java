/*
 * Fetches one page of a user's fans, passing the login token as an argument.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.VideoFollowsEntivity;

import io.reactivex.Observable;

public interface FansApi {
    Observable<VideoFollowsEntivity> getFans(String loginToken, String userId, int pages);
}
