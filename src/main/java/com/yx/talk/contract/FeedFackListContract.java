/*
 * Declares the Model, View and Presenter for paging through two lists and deleting one entry.
 * getSuggestList and queryReport each take an int page and emit a FeedBackListEntivity. The View's
 * success callbacks get that page number back next to the result.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface FeedFackListContract {

    interface Model {
        Observable<FeedBackListEntivity> getSuggestList(int page);

        /**
         * The int here is named page, while the Presenter's delSuggest and the View's
         * delSuggestSuccess call it position.
         */
        Observable<ValidateEntivity> delSuggest(String suggestId,int page);

        Observable<FeedBackListEntivity> queryReport(int page);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onGetSuggestSuccess(FeedBackListEntivity myAddEntity,int page);

        void delSuggestSuccess(ValidateEntivity myAddEntity,int position);

        void queryReportSuccess(FeedBackListEntivity myAddEntity,int page);
    }

    interface Presenter {

        void getSuggestList(int page);

        void delSuggest(String suggestId,int position);

        void queryReport(int page);
    }
}
