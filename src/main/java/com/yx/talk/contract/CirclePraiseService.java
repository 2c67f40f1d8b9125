package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface CirclePraiseService {

    /**
     * Paging values are Strings here. VideoFollowsService passes its page as an int.
     */
    Observable<ValidateEntivity> getparise(String token, String uid, String pageindex, String pagesize);

    Observable<ValidateEntivity> delparise(String token, String praiseId);

    Observable<ValidateEntivity> addcolaction(String encodetitle,String encodecontent,String token, String uid, String company, String position);

}
