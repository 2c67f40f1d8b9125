/*
 * Submits a new group description through a GroupDescApi model and reports the ValidateEntivity
 * result or the ApiException to a SimpleValidateView. The request passes through
 * RxSchedulers.applySchedulers() and is bound to the view with bindAutoDispose, and no loading
 * indicator is shown around it.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupDescApi;
import com.yx.talk.contract.SimpleValidateView;
import com.yx.talk.model.GroupBrifeEditModel;

public class GroupBriefEditPresenter extends BasePresenter<SimpleValidateView> {


    /**
     * Assigned once in the constructor; the presenter holds no other state.
     */
    private GroupDescApi groupBriefEditModel;

    public GroupBriefEditPresenter() {
        groupBriefEditModel = new GroupBrifeEditModel();
    }

    /**
     * Returns early with no request when no view is attached. userId, groupId and descriptions go to the
     * model unchanged.
     */
    public void updateGroupDescription(String userId, String groupId, String descriptions) {
        if (!isViewAttached()) {
            return;
        }
        groupBriefEditModel.updateGroupDesc(userId, groupId, descriptions)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    // API failures go to the view's generic onError with the exception passed on
                    // untouched.
                    @Override
                    protected void onApiError(ApiException e) {
                        GroupBriefEditPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        GroupBriefEditPresenter.this.view.onSuccess(validateEntivity);
                    }
                });
    }


}
