/*
 * Submits a suggestion with picture, userId, proposal text and phone to the YunxinService
 * singleton, returning its Observable unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.FeedFackContract;
import com.yx.talk.contract.SuggestApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FeedFackModel implements SuggestApi, FeedFackContract.Model {


    /**
     * picture comes first and userId second, matching the service signature exactly.
     */
    @Override
    public Observable<ValidateEntivity> getAddSuggest(String picture,String userId,String proposals, String telPhone) {
        // Here telPhone is already a String, and proposals is forwarded untouched.
        return YunxinService.getInstance().getAddSuggest(picture, userId,proposals,telPhone);
    }
}
