package com.yx.talk.model;

import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.RecommendContract;
import com.yx.talk.contract.SameCityApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class RecommendModel implements SameCityApi, RecommendContract.Model {
    @Override
    public Observable<SameCityEntry> near(String p, String text, String currentPage) {
        // currentPage is a string and is passed through untouched, so paging values arrive already
        // formatted.
        return YunxinService.getInstance().near(p,text,currentPage);
    }

    @Override
    public Observable<ValidateEntivity> clear() {
        // clear takes no arguments, so this call sends no token.
        return YunxinService.getInstance().clear();
    }
}
