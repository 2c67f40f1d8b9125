/*
 * Forwards short-video requests to YunxinService.getInstance(): paged lists of videos and
 * comments, praise, follow and release. Every method returns the service's Observable directly,
 * and the class keeps no fields, so no call depends on an earlier one.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.yx.talk.contract.SmallVideoContract;
import com.yx.talk.contract.VideoApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SmallVideoModel implements VideoApi, SmallVideoContract.Model {


    @Override
    public Observable<SmallVideoEntivity> getVideoLists(String userId, String page) {
        // page travels as a String, so callers pass the page number as text; for example, 3 is
        // passed as "3".
        return YunxinService.getInstance().getVideoLists(userId,page);
    }

    @Override
    public Observable<VideoCommentEntivity> getCommons(String videoId, String page) {
        // Comments are fetched by videoId, not userId, and come back as VideoCommentEntivity.
        return YunxinService.getInstance().getCommons(videoId,page);
    }

    @Override
    public Observable<ValidateEntivity> dcPraise(String videoId, String userId, String name, String headUrl, String commentId) {
        // commentId is the fifth and last argument, after videoId, userId, name and headUrl.
        return YunxinService.getInstance().dcPraise(videoId,userId,name,headUrl,commentId);
    }

    public Observable<ValidateEntivity> follow(String userId, String userName, String userUrl, String fId, String fName, String fHeadUrl){
        // Same service call and argument order as PersonalHomeModel.follow: the user's id, name
        // and url, then fId, fName and fHeadUrl.
        return YunxinService.getInstance().follow( userId,  userName,  userUrl,  fId,  fName,  fHeadUrl);
    }

    /**
     * sync stays an int and is passed without conversion, unlike the status values sent
     * as text elsewhere.
     */
    public Observable<ValidateEntivity> getVideoRelease(String videoText,String videoImgs ,
                                                        String videoUrl ,
                                                        String userId ,
                                                        String userName ,
                                                        String userHeadUrl ,
                                                        String lat ,
                                                        String lng ,
                                                        String address ,
                                                        int sync){
      // An empty string is always sent in the position between address and sync.
      return   YunxinService.getInstance().getVideoRelease(videoText,videoImgs ,
               videoUrl ,
               userId ,
               userName ,
               userHeadUrl ,
               lat ,
               lng ,
               address ,
               "",
               sync);
    }

}
