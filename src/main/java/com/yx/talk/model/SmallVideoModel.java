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
    public Observable<SmallVideoEntivity> getVideoLists(String p, String page) {
        // page is a string and is passed as given, so it arrives already formatted.
        return YunxinService.getInstance().getVideoLists(p,page);
    }

    @Override
    public Observable<VideoCommentEntivity> getCommons(String p, String page) {
        return YunxinService.getInstance().getCommons(p,page);
    }

    @Override
    public Observable<ValidateEntivity> dcPraise(String p, String token, String videoId, String type, String praise) {
        return YunxinService.getInstance().dcPraise(p,token,videoId,type,praise);
    }

    /**
     * Not in VideoApi. Makes the same call as PersonalHomeModel.follow, with the same argument
     * order.
     */
    public Observable<ValidateEntivity> follow(String p, String follow, String followSource, String followTargetId, String accessToken, String followType){
        return YunxinService.getInstance().follow( p,  follow,  followSource,  followTargetId,  accessToken,  followType);
    }

    /**
     * referenceType stays an int and is passed without conversion, unlike the status values sent
     * as text elsewhere.
     */
    public Observable<ValidateEntivity> getVideoRelease(String p,String referenceId ,
                                                        String videosumadess ,
                                                        String videotitle ,
                                                        String videopath ,
                                                        String videopath2 ,
                                                        String videopath3 ,
                                                        String videoaddress ,
                                                        String videolabel ,
                                                        int referenceType){
      // An empty string is always sent in the position between videolabel and referenceType.
      return   YunxinService.getInstance().getVideoRelease(p,referenceId ,
               videosumadess ,
               videotitle ,
               videopath ,
               videopath2 ,
               videopath3 ,
               videoaddress ,
               videolabel ,
               "",
               referenceType);
    }

}
