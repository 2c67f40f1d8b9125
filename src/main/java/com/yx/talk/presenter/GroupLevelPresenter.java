/*
 * Buys a group level and reads the group configuration through a GroupLevelSelectModel, reporting
 * to a GroupLevelView. Both methods follow the same sequence: return if no view is attached, show
 * loading, and subscribe with RxSchedulers.applySchedulers() and the view's bindAutoDispose. They
 * then hide loading and call a method-specific error or success callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GroupLevelEntity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.GroupLevelContract.GroupLevelApi;
import com.yx.talk.contract.GroupLevelContract.GroupLevelView;
import com.yx.talk.model.GroupLevelSelectModel;

public class GroupLevelPresenter extends BasePresenter<GroupLevelView> {

    /**
     * Created once per presenter and used by both requests.
     */
    private GroupLevelApi model = new GroupLevelSelectModel();

    /**
     * Pays for a group level. level, pwd and userId are strings passed to the model
     * unchecked, so any range or format check must happen before this call or in the model.
     */
    public void payForGroupLevel(String groupId, String level, String pwd, String userId) {

        if (!isViewAttached()) return;
        view.showLoading();
        model.payForGroupLevel(groupId, level, pwd, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ImGroupEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.PayForGroupLevelError(e);
                    }

                    @Override
                    protected void onSuccess(ImGroupEntivity entivity) {
                        // A successful payment delivers an ImGroupEntivity rather than a plain
                        // validation reply, and it is passed on as received.
                        view.hideLoading();
                        view.PayForGroupLevelSuccess(entivity);
                    }
                });

    }

    /**
     * Takes only userId, with no group id, and passes it unchanged. The GroupLevelEntity reply
     * goes to QueryGroupConfigSuccess and failures go to QueryGroupConfigError, with loading
     * cleared first in both cases.
     */
    public void queryGroupConfig(String userId) {
        if (!isViewAttached()) return;
        view.showLoading();
        model.queryGroupConfig(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<GroupLevelEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.QueryGroupConfigError(e);
                    }

                    @Override
                    protected void onSuccess(GroupLevelEntity entivity) {
                        view.hideLoading();
                        view.QueryGroupConfigSuccess(entivity);
                    }
                });
    }

}
