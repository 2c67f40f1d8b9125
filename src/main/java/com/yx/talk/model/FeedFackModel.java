package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.FeedFackContract;
import com.yx.talk.contract.SuggestApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FeedFackModel implements SuggestApi, FeedFackContract.Model {


    @Override
    public Observable<ValidateEntivity> getAddSuggest(String token,String content,String img, String type) {
        // Here type is already a String, and img is forwarded untouched.
        return YunxinService.getInstance().getAddSuggest(token, content,img,type);
    }
}
