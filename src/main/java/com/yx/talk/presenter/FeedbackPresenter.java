/*
 * Submits a suggestion (picture, user id, proposal text, phone number) through FeedFackModel and
 * passes the result or the error to a SuggestView.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SuggestApi;
import com.yx.talk.contract.SuggestView;
import com.yx.talk.model.FeedFackModel;

public class FeedbackPresenter extends BasePresenter<SuggestView> {
    private SuggestApi model = new FeedFackModel();

    public FeedbackPresenter() {
    }

    public void addSuggest(String picture, String userId, String proposals, String telPhone) {
        if (!isViewAttached()) {
            return;
        }
        // The observable is subscribed as returned, with no RxSchedulers transform, no
        // bindAutoDispose binding and no loading indicator. Threading and lifetime are therefore
        // whatever getAddSuggest provides.
        model.getAddSuggest(picture,userId,proposals,telPhone).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                     view.onGetAddSuggestSuccess(entivity);


            }
        });

    }
}
