/*
 * Data source contract for records, returning callers as RxJava 1 Observables rather than the
 * RxJava 2 type used elsewhere.
 */
package com.yx.talk.callerinfo.data;

import com.base.baselib.bean.RecordEntity;
import com.yx.talk.callerinfo.model.SearchMode;

import rx.Observable;

/**
 * 通话记录的数据源
 */
public interface CallerDataSource {
    SearchMode getSearchMode(String keyword);

    boolean isIgnoreContact(String phone);

    Observable<RecordEntity> getCaller(String number);
}
