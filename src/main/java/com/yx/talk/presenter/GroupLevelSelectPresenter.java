/*
 * Drives a group-level screen with two server calls: reading a group's configuration and paying to
 * set the group to a chosen level. Each call first checks that a view is attached and shows
 * loading. It then runs the model's observable through RxScheduler's transformer and the view's
 * auto-dispose binding. Loading is hidden before either the result entity or the ApiException goes
 * to a matching view method.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GroupLevelEntity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupLevelSelectContract;
import com.yx.talk.model.GroupLevelSelectModel;

public class GroupLevelSelectPresenter extends BasePresenter<GroupLevelSelectContract.View>
        implements GroupLevelSelectContract.Presenter {
    private GroupLevelSelectContract.Model mModel=new GroupLevelSelectModel();

    @Override
    public void queryGroupConfig(String groupId) {
        if (!isViewAttached()) return;
        // Loading is shown before subscribing and hidden in both callbacks, so whichever way the
        // request ends, the indicator is cleared.
        mView.showLoading();
        mModel.queryGroupConfig(groupId)
                .compose(RxScheduler.<GroupLevelEntity>Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<GroupLevelEntity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.QueryGroupConfigError(ex);
                    }

                    @Override
                    protected void onSuccess(GroupLevelEntity data) {
                        mView.hideLoading();
                        mView.QueryGroupConfigSuccess(data);
                    }
                });
    }

    @Override
    public void payForGroupLevel(String groupId, String userId, String level, String confirm) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The confirm argument goes to the model unchanged. A successful payment yields the
        // group's ImGroupEntivity rather than the level configuration returned by
        // queryGroupConfig.
        mModel.payForGroupLevel(groupId, userId, level, confirm)
                .compose(RxScheduler.<ImGroupEntivity>Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ImGroupEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.PayForGroupLevelError(ex);
                    }

                    @Override
                    protected void onSuccess(ImGroupEntivity data) {
                        mView.hideLoading();
                        mView.PayForGroupLevelSuccess(data);
                    }
                });
    }
}
