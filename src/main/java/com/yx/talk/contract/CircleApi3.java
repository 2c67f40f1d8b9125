package com.yx.talk.contract;

import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;

import io.reactivex.Observable;

public interface CircleApi3 {

    Observable<ValidateEntivity> setcircleback(String dynamicId, String text);
    Observable<ValidateEntivity> deleteUserCircle(String id);

    /**
     * Cancels a like and takes the same dynamicId and commId as getparise.
     */
    Observable<ValidateEntivity> delparise(String dynamicId, String commId); //取消点赞

    Observable<ValidateEntivity> getparise(String dynamicId, String commId, String toId, String text); //点赞

    /**
     * Returns one MyCircleItem for the two given ids.
     */
    Observable<MyCircleItem> getcircle(String dynamics, String id);

    Observable<ValidateEntivity> deletecircle(String dynamicId, String circleId);

    /**
     * All six arguments, pages included, are Strings.
     */
    Observable<DynamicCommentBean> getconmment(String userId, String pauseKey, String pages, String fun, String pagstr, String textStr);

}
