package com.yx.talk.contract;

import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Friend circle requests. Each returns an RxJava Observable the caller subscribes to, and page is
 * passed as a string.
 */
public interface CircleApi {
    Observable<CircleItemEntity> getonecircle(String type, String page);
    //朋友圈点赞
    Observable<ValidateEntivity> getparise(String type, String circleid,String touserid, String tousername);
    Observable<ValidateEntivity> delparise(String circleid, String userId);
    Observable<DynamicCommentBean> getconmment(String type, String touser, String tousername, String Content, String circleId, String toId);
    //删除朋友圈
    Observable<ValidateEntivity> deletecircle(String circleId, String userId);
    //删除用户朋友圈
    Observable<ValidateEntivity> deleteUserCircle(String delId);

}
