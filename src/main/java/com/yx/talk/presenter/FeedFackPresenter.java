/*
 * Submits one feedback entry (user id, text, images string, phone) through FeedFackModel and hands
 * the result to the view: the response entity on success, the ApiException to onError.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FeedFackContract;
import com.yx.talk.model.FeedFackModel;

public class FeedFackPresenter extends BasePresenter<FeedFackContract.View> implements FeedFackContract.Presenter {
    private FeedFackContract.Model mModel;

    public FeedFackPresenter() {
        mModel = new FeedFackModel();
    }

    @Override
    public void getAddSuggest(String userid, String content, String images, String phone) {
        if (!isViewAttached()) return;
        // The model's stream is subscribed as returned, with no RxScheduler transform or
        // bindAutoDispose here, so the callbacks run wherever that stream delivers them.
        mModel.getAddSuggest(userid,content, images, phone).subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                mView.onGetAddSuggestSuccess(entivity);
            }
        });
    }
}
