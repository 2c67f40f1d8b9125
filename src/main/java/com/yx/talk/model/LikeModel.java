/*
 * Fetches praised small videos through the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SmallVideoEntivity;
import com.yx.talk.contract.LikeContract;
import com.yx.talk.contract.PraiseVideoApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class LikeModel implements PraiseVideoApi, LikeContract.Model {
    @Override
    public Observable<SmallVideoEntivity> getPraiseVideos(String token, String start, int page) {
        // token and start are forwarded to getPraiseVideos in that order.
        return YunxinService.getInstance().getPraiseVideos(token,start);
    }
}
