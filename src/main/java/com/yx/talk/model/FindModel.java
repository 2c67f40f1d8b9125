package com.yx.talk.model;

import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.google.gson.Gson;
import com.yx.talk.contract.CircleApi3;
import com.yx.talk.contract.FindContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Circle feed model. It shares several calls with CirclealldetailModel, so changes to those should
 * be mirrored there.
 */
public class FindModel implements CircleApi3, FindContract.Model {


    @Override
    public Observable<MyCircleItem> getcircle(String pageNo, String userId) {
        // pageNo is a String. Paging starts wherever the caller says, with no default here.
        return YunxinService.getInstance().getcircle(pageNo, userId);
    }

    /**
     * 获取评论
     * */
    @Override
    public Observable<DynamicCommentBean> getconmment(String userId, String replyId, String feedId,
                                                      String text, String myYxId,String friendYxId) {
        return YunxinService.getInstance().getconmment(userId, replyId, feedId, text, myYxId, friendYxId);
    }

    /**
     * 点赞
     * */
    @Override
    public Observable<ValidateEntivity> getparise(String userId, String feedId, String myYxId, String friendYxId) {
        return YunxinService.getInstance().getparise(userId,feedId, myYxId, friendYxId);
    }

    /**
     * 取消点赞
     * */
    @Override
    public Observable<ValidateEntivity> delparise(String feedId, String userId) {
        return YunxinService.getInstance().delparise(feedId,userId);
    }

    /**
     * 删除朋友圈评论
     * */
    @Override
    public Observable<ValidateEntivity> deletecircle(String feedId, String userId) {
        return YunxinService.getInstance().deletecircle(feedId,userId);
    }

    /**
     * 删除个朋友朋友圈
     * */
    @Override
    public Observable<ValidateEntivity> deleteUserCircle(String feedId) {
        // The parameter named feedId is the only value sent for the deletion.
        return YunxinService.getInstance().deleteUserCircle(feedId);
    }

    /**
     * 设置朋友圈背景
     * */
    @Override
    public Observable<ValidateEntivity> setcircleback(String imgUrl, String userId) {
        // imgUrl and userId are forwarded in that order.
        return YunxinService.getInstance().setcircleback(imgUrl,userId);
    }

    /**
     * Like of the feed (circle) by the user, with no Yx ids to notify.
     */
    @Override
    public Observable<ValidateEntivity> getparise(String userId, String feedId) {
        return YunxinService.getInstance().getparise(userId, feedId, "", "");
    }

    /**
     * Comment content on the feed (circle), answering replyId; the reply read as the plain envelope.
     */
    @Override
    public Observable<ValidateEntivity> getconmment(String userId, String feedId, String text, String replyId) {
        return YunxinService.getInstance().getconmment(userId, replyId, feedId, text, "", "")
                .map(bean -> new Gson().fromJson(new Gson().toJson(bean), ValidateEntivity.class));
    }
}
