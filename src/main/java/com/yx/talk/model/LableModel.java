package com.yx.talk.model;

import com.base.baselib.entry.MyLableEntivity;
import com.yx.talk.contract.LabelCreateApi;
import com.yx.talk.contract.LableContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Both calls return MyLableEntivity; create sends only the label name with the token.
 */
public class LableModel implements LabelCreateApi, LableContract.Model {

    @Override
    public Observable<MyLableEntivity> createLable(String token, String labelName) {
        return YunxinService.getInstance().createLable(token,labelName);
    }

    @Override
    public Observable<MyLableEntivity> addFriendLable(String token, String userId) {
        return YunxinService.getInstance().addFriendLable(token,userId);
    }
}
