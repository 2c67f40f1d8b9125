/*
 * Observable calls to page through suggestions and reports by an int page number, and to delete a
 * suggestion by id and type.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface FeedbackApi {
    Observable<FeedBackListEntivity> getSuggestList(int page);
    Observable<ValidateEntivity> delSuggest(String id, int type);
    Observable<FeedBackListEntivity> queryReport(int page);
}
