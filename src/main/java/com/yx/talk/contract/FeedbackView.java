/*
 * Callbacks for paged suggestion and report lists and for suggestion deletion, each success
 * carrying an int beside its data; one onError is the only error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface FeedbackView extends BaseView {
    void onGetSuggestSuccess(FeedBackListEntivity data, int page);
    void delSuggestSuccess(ValidateEntivity data, int pos);
    void queryReportSuccess(FeedBackListEntivity data, int pos);
    void onError(ApiException e);
}
