/*
 * Runs two requests through a DelectGroupAdminModel built in the constructor: getGroupMember for a
 * group and user, and setGroupAdmin for one member with a flag. Each method first checks that a
 * view is attached. It then passes the model's observable through RxScheduler.Obs_io_main and the
 * view's bindAutoDispose, and reports back to the view. Errors from both calls go to the shared
 * onError, while each success has its own callback. The two methods share only the model and view,
 * so neither depends on the other being called first.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.DelectGroupAdminContract;
import com.yx.talk.model.DelectGroupAdminModel;

public class DelectGroupAdminPresenter extends BasePresenter<DelectGroupAdminContract.View> implements DelectGroupAdminContract.Presenter {
    private DelectGroupAdminContract.Model mModel;

    public DelectGroupAdminPresenter(){
        mModel=new DelectGroupAdminModel();
    }

    @Override
    public void getGroupMember(String groupId, String userId) {
        if (!isViewAttached()) return;
        // groupId and userId reach the model exactly as given, with no null or empty checks here.
        mModel.getGroupMember(groupId, userId)
                .compose(RxScheduler.<SearchGroupUserEntity>Obs_io_main())
                .as(mView.<SearchGroupUserEntity>bindAutoDispose())
                .subscribe(new AbsAPICallback<SearchGroupUserEntity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(SearchGroupUserEntity content) {
                        mView.onGetGroupMemberSuccess(content);
                    }
                });
    }

    @Override
    public void setGroupAdmin(String groupId, String userId, String memberId, String flag) {
        if (!isViewAttached()) return;
        // The four strings are passed in the order they arrive, unchecked.
        mModel.setGroupAdmin(groupId, userId,memberId,flag)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.<ValidateEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity content) {
                        mView.onSetGroupAdminSuccess(content);
                    }
                });
    }
}
