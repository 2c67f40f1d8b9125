/*
 * Requests for friend-circle posts: fetching one post, liking and unliking, commenting, and
 * deleting a post either for a user or by feedId alone. Likes and comments carry both the sender's
 * and the friend's YxId in addition to the user id.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Friend circle requests. Each returns an RxJava Observable the caller subscribes to.
 */
public interface CircleApi {
    Observable<CircleItemEntity> getonecircle(String feedId, String userId);
    //朋友圈点赞
    Observable<ValidateEntivity> getparise(String userId, String feedId,String myYxId, String friendYxId);
    /**
     * Takes feedId before userId, the reverse of getparise's order.
     */
    Observable<ValidateEntivity> delparise(String feedId, String userId);
    Observable<DynamicCommentBean> getconmment(String userId, String replyId, String feedId, String text, String myYxId, String friendYxId);
    //删除朋友圈
    Observable<ValidateEntivity> deletecircle(String feedId, String userId);
    //删除用户朋友圈
    Observable<ValidateEntivity> deleteUserCircle(String feedId);

}
