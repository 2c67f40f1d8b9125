/*
 * Runs two requests for a SameCityView through RecommendModel. clear takes no arguments. getNearby
 * sends a longitude, a latitude and a conditions string and returns a SameCityEntry. Each shows
 * loading before its request and hides it on either outcome.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SameCityApi;
import com.yx.talk.contract.SameCityView;
import com.yx.talk.model.RecommendModel;

public class RecommendPresenter extends BasePresenter<SameCityView> {
    private SameCityApi model = new RecommendModel();

    public RecommendPresenter() {
    }

    public void clear() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model.clear().compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                // In clear the order differs by path: on error, loading is hidden before onError;
                // on success, onClearSuccess runs first and loading is hidden after it.
                view.hideLoading();
                // Both methods share view.onError, so from the callback alone the view cannot tell
                // a failed clear from a failed getNearby.
                view.onError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.onClearSuccess(entivity);


                view.hideLoading();
            }
        });
    }

    /**
     * longitude and latitude are passed in that order as strings. Both outcomes notify the view first and
     * hide loading afterwards.
     */
    public void getNearby(String longitude, String latitude, String conditions) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model.near(longitude,latitude,conditions).compose(RxSchedulers.<SameCityEntry>ioMain()).as(view.<SameCityEntry>bindAutoDispose()).subscribe(new ErrorObserver<SameCityEntry>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onError(e);
                view.hideLoading();
            }

            @Override
            protected void onSuccess(SameCityEntry entivity) {
                view.onSuccess(entivity);
                view.hideLoading();
            }
        });
    }
}
