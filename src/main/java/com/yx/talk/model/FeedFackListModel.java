package com.yx.talk.model;

import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.FeedFackListContract;
import com.yx.talk.contract.FeedbackApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FeedFackListModel implements FeedbackApi, FeedFackListContract.Model {


    @Override
    public Observable<FeedBackListEntivity> getSuggestList(int type) {
        // type stays an int and is passed as-is, unlike the models that convert it to text.
        return YunxinService.getInstance().getSuggestList(type);
    }

    @Override
    public Observable<ValidateEntivity> delSuggest(String feedId, int type) {
        return YunxinService.getInstance().delSuggest(feedId);
    }

    @Override
    public Observable<FeedBackListEntivity> queryReport(int type) {
        // Reports use the same int type handling.
        return YunxinService.getInstance().queryReport(type);
    }
}
