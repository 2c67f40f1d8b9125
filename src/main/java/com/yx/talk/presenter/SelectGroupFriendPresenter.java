/*
 * Creates a group through a GroupCreateApi model from a name, member ids, the creating user and a
 * head image URL. It then reports the new ImGroupEntivity or an API error to a GroupCreateView.
 * The request is skipped when no view is attached and is bound to the view with bindAutoDispose.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupCreateApi;
import com.yx.talk.contract.GroupCreateView;
import com.yx.talk.model.SelecteGroupFriendModel;

public class SelectGroupFriendPresenter extends BasePresenter<GroupCreateView> {


    /**
     * Set once in the constructor; the presenter holds no other state.
     */
    private GroupCreateApi selectGroupFriendModel;

    public SelectGroupFriendPresenter() {
        selectGroupFriendModel = new SelecteGroupFriendModel();
    }

    /**
     * ids is one String passed to the model unchanged, so any separator format is left to
     * the caller. Both callbacks hide the loading indicator shown below.
     */
    public void createGroup(String name, String ids, String userId, String headUrl) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        selectGroupFriendModel.createGroup(name, ids, userId, headUrl)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ImGroupEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ImGroupEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        SelectGroupFriendPresenter.this.view.onError(e);
                    }

                    // The created group's entity is handed to onCreateGroupSuccess after the
                    // indicator is hidden.
                    @Override
                    protected void onSuccess(ImGroupEntivity imGroupEntivity) {
                        view.hideLoading();
                        SelectGroupFriendPresenter.this.view.onCreateGroupSuccess(imGroupEntivity);
                    }
                });
    }

}
