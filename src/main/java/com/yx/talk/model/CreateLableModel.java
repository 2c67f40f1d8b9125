package com.yx.talk.model;

import com.base.baselib.entry.MyLableEntivity;
import com.yx.talk.contract.CreateLableContract;
import com.yx.talk.contract.LabelApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class CreateLableModel implements LabelApi, CreateLableContract.Model {
    @Override
    public Observable<MyLableEntivity> createLable(String friendIds, String lableName) {
        // lableName is forwarded as given. There is no trimming or emptiness check here.
        return YunxinService.getInstance().createLable(friendIds,lableName);
    }
}
