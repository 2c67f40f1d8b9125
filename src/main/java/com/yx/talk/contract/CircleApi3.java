package com.yx.talk.contract;

import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;

import io.reactivex.Observable;

public interface CircleApi3 {

    Observable<ValidateEntivity> setcircleback(String imgUrl, String userId);
    Observable<ValidateEntivity> deleteUserCircle(String feedId);

    /**
     * Cancels a like and takes the same feedId and userId as getparise.
     */
    Observable<ValidateEntivity> delparise(String feedId, String userId); //取消点赞

    Observable<ValidateEntivity> getparise(String userId, String feedId, String myYxId, String friendYxId); //点赞

    /**
     * Returns one MyCircleItem for the given page and user.
     */
    Observable<MyCircleItem> getcircle(String pageNo, String userId);

    Observable<ValidateEntivity> deletecircle(String feedId, String userId);

    /**
     * All six arguments are Strings.
     */
    Observable<DynamicCommentBean> getconmment(String userId, String replyId, String feedId, String text, String myYxId, String friendYxId);

}
