package com.yx.talk.model;

import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.CircleApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Every call is forwarded to the shared YunxinService. This class adds no caching or state of its
 * own.
 */
public class CirclealldetailModel implements CircleApi {

    @Override
    public Observable<DynamicCommentBean> getconmment(String token, String method, String pageindex, String pagesize, String circleid,
                                                      String parise) {
        return YunxinService.getInstance().getconmment(token, method, pageindex, pagesize, circleid, parise);
    }

    /**
     * 获取单个动态
     * */
    @Override
    public Observable<CircleItemEntity> getonecircle(String token,String circleId) {
        // Fetches one item by circleId, with token sent alongside it.
        return YunxinService.getInstance().getonecircle(token,circleId);
    }

    /**
     * 点赞
     * */
    @Override
    public Observable<ValidateEntivity> getparise(String token, String method, String content, String type) {
        return YunxinService.getInstance().getparise(token, method, content, type);
    }

    /**
     * 取消点赞
     * */
    @Override
    public Observable<ValidateEntivity> delparise(String type,String content) {
        // delparise takes no token. Only type and content are forwarded.
        return YunxinService.getInstance().delparise(type,content);
    }

    /**
     * 删除朋友圈评论
     * */
    @Override
    public Observable<ValidateEntivity> deletecircle(String method,String vid) {
        return YunxinService.getInstance().deletecircle(method,vid);
    }

    /**
     * 删除个朋友朋友圈
     * */
    @Override
    public Observable<ValidateEntivity> deleteUserCircle(String delID) {
        // delID is passed straight through as the sole argument.
        return YunxinService.getInstance().deleteUserCircle(delID);
    }
}
