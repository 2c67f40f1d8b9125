package com.yx.talk.model;

import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.FeedFackListContract;
import com.yx.talk.contract.FeedbackApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FeedFackListModel implements FeedbackApi, FeedFackListContract.Model {


    @Override
    public Observable<FeedBackListEntivity> getSuggestList(int page) {
        // page stays an int and is passed as-is, unlike the models that convert it to text.
        return YunxinService.getInstance().getSuggestList(page);
    }

    @Override
    public Observable<ValidateEntivity> delSuggest(String id, int type) {
        return YunxinService.getInstance().delSuggest(id);
    }

    @Override
    public Observable<FeedBackListEntivity> queryReport(int page) {
        // Reports use the same int page handling.
        return YunxinService.getInstance().queryReport(page);
    }
}
