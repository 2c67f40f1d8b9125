/*
 * Feed-detail model implementing CircleApi alone. It covers comments, a single feed fetch, like
 * and unlike, and two deletions, each forwarded to the YunxinService singleton with its arguments
 * unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.CircleApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class CirclealldetailModel implements CircleApi {

    /**
     * Returns DynamicCommentBean rather than the ValidateEntivity used by the like and delete
     * calls.
     */
    @Override
    public Observable<DynamicCommentBean> getconmment(String userId, String replyId, String feedId, String text, String myYxId,
                                                      String friendYxId) {
        // The six Strings keep their order. myYxId and friendYxId are passed along with the
        // comment text.
        return YunxinService.getInstance().getconmment(userId, replyId, feedId, text, myYxId, friendYxId);
    }

    /**
     * 获取单个动态
     * */
    @Override
    public Observable<CircleItemEntity> getonecircle(String feedId,String userId) {
        // Fetches one item by feedId, with userId sent alongside it.
        return YunxinService.getInstance().getonecircle(feedId,userId);
    }

    /**
     * 点赞
     * */
    @Override
    public Observable<ValidateEntivity> getparise(String userId, String feedId, String myYxId, String friendYxId) {
        // getparise puts userId before feedId. delparise, deletecircle and getonecircle all put
        // feedId first.
        return YunxinService.getInstance().getparise(userId, feedId, myYxId, friendYxId);
    }

    /**
     * 取消点赞
     * */
    @Override
    public Observable<ValidateEntivity> delparise(String feedId,String userId) {
        // delparise takes no token. Only feedId and userId are forwarded.
        return YunxinService.getInstance().delparise(feedId,userId);
    }

    /**
     * 删除朋友圈评论
     * */
    @Override
    public Observable<ValidateEntivity> deletecircle(String feedId,String userId) {
        // deletecircle sends feedId and userId, while deleteUserCircle sends feedId alone.
        return YunxinService.getInstance().deletecircle(feedId,userId);
    }

    /**
     * 删除个朋友朋友圈
     * */
    @Override
    public Observable<ValidateEntivity> deleteUserCircle(String feedId) {
        // feedId is passed straight through as the sole argument.
        return YunxinService.getInstance().deleteUserCircle(feedId);
    }
}
