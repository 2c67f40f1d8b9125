/*
 * One class serves both VideoListApi and WorkContract.Model by forwarding the user id and the page
 * string to YunxinService.getMyVideo.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SmallVideoEntivity;
import com.yx.talk.contract.VideoListApi;
import com.yx.talk.contract.WorkContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class WorkModel implements VideoListApi, WorkContract.Model {

    /**
     * 我的视频：type 只留给调用方区分列表，不发给服务器
     */
    @Override
    public Observable<SmallVideoEntivity> getMyVideo(String userId, String page, int type) {
        return YunxinService.getInstance().getMyVideo(userId, page);
    }
}
