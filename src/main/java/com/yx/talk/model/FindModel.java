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
    public Observable<MyCircleItem> getcircle(String token, String pageindex) {
        // pageindex is a String. Paging starts wherever the caller says, with no default here.
        return YunxinService.getInstance().getcircle(token, pageindex);
    }

    /**
     * 获取评论
     * */
    @Override
    public Observable<DynamicCommentBean> getconmment(String token, String method, String pageindex,
                                                      String pagesize, String parise,String circleid) {
        return YunxinService.getInstance().getconmment(token, method, pageindex, pagesize, parise, circleid);
    }

    /**
     * 点赞
     * */
    @Override
    public Observable<ValidateEntivity> getparise(String token, String method, String content, String type) {
        return YunxinService.getInstance().getparise(token,method, content, type);
    }

    /**
     * 取消点赞
     * */
    @Override
    public Observable<ValidateEntivity> delparise(String type, String content) {
        return YunxinService.getInstance().delparise(type,content);
    }

    /**
     * 删除朋友圈评论
     * */
    @Override
    public Observable<ValidateEntivity> deletecircle(String method, String vote_id) {
        return YunxinService.getInstance().deletecircle(method,vote_id);
    }

    /**
     * 删除个朋友朋友圈
     * */
    @Override
    public Observable<ValidateEntivity> deleteUserCircle(String method) {
        // The parameter named method is the only value sent for the deletion.
        return YunxinService.getInstance().deleteUserCircle(method);
    }

    /**
     * 设置朋友圈背景
     * */
    @Override
    public Observable<ValidateEntivity> setcircleback(String background, String code1) {
        // background and code1 are forwarded in that order.
        return YunxinService.getInstance().setcircleback(background,code1);
    }

    /**
     * Like of the feed (circle) by the user, with no Yx ids to notify.
     */
    @Override
    public Observable<ValidateEntivity> getparise(String userId, String circleId) {
        return YunxinService.getInstance().getparise(userId, circleId, "", "");
    }

    /**
     * Comment content on the feed (circle), answering replyId; the reply read as the plain envelope.
     */
    @Override
    public Observable<ValidateEntivity> getconmment(String userId, String circleId, String content, String replyId) {
        return YunxinService.getInstance().getconmment(userId, replyId, circleId, content, "", "")
                .map(bean -> new Gson().fromJson(new Gson().toJson(bean), ValidateEntivity.class));
    }
}
