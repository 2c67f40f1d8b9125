/*
 * Loads the groups shared with a given friend through the CommonGroupService model and hands the
 * CommonGroupEntivity or the ApiException to a CommonGroupView.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CommonGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CommonGroupService;
import com.yx.talk.contract.CommonGroupView;
import com.yx.talk.model.MoreModel;

public class MorePresenter extends BasePresenter<CommonGroupView> {
    private CommonGroupService model = new MoreModel();

    /**
     * Returns at once when no view is attached; no loading indicator is shown, and the
     * subscription is bound to the view's auto-dispose scope.
     */
    public void loadCommonGroup(String friendId) {
        if (!isViewAttached()) return;
        model.getcommonGroup(friendId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CommonGroupEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);

                    }

                    @Override
                    protected void onSuccess(CommonGroupEntivity commonGroupEntivities) {
                        view.onSuccess(commonGroupEntivities);
                    }
                });

    }

}
