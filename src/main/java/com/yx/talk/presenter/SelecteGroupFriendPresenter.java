/*
 * Connects the group-member selection screen to the model for two requests, both yielding an
 * ImGroupEntivity. createGroup shows a loading indicator and reports failure through the view's
 * general onError. getGroupById runs without an indicator and uses its own success and error
 * callbacks, so the view can handle a failed lookup separately from a failed creation.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SelecteGroupFriendContract;
import com.yx.talk.model.SelecteGroupFriendModel;

public class SelecteGroupFriendPresenter extends BasePresenter<SelecteGroupFriendContract.View>
        implements SelecteGroupFriendContract.Presenter{
    /**
     * The single model instance used by both requests, set in the constructor.
     */
    private SelecteGroupFriendContract.Model mModel;

    public SelecteGroupFriendPresenter() {
        mModel = new SelecteGroupFriendModel();
    }

    @Override
    public void createGroup(String username, String groupName, String member, String masterj) {
        // Both methods start with this attachment check and return early, sending no request, when
        // no view is present.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The four arguments are forwarded to the model unchanged and in the same order, so their
        // meaning is decided by the model.
        mModel.createGroup(username, groupName, member, masterj).compose(RxScheduler.Obs_io_main())
                .as(mView.<ImGroupEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ImGroupEntivity>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        // hideLoading comes first so the indicator started above is cleared before
                        // the view handles the error.
                        mView.hideLoading();
                        mView.onError(apiException);
                    }

                    @Override
                    protected void onSuccess(ImGroupEntivity imGroupEntivity) {
                        mView.hideLoading();
                        mView.onCreateGroupSuccess(imGroupEntivity);
                    }
                });
    }

    @Override
    public void getGroupById(String group_username, String username) {
        if (!isViewAttached()) {
            return;
        }
        // No showLoading here, which is why neither callback below calls hideLoading.
        mModel.getGroupById(group_username, username).compose(RxScheduler.Obs_io_main())
                .as(mView.<ImGroupEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ImGroupEntivity>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        // A failed lookup goes to onGetGroupByIdError rather than onError.
                        mView.onGetGroupByIdError(apiException);
                    }

                    @Override
                    protected void onSuccess(ImGroupEntivity imGroupEntivity) {
                        mView.onGetGroupByIdSuccess(imGroupEntivity);
                    }
                });
    }
}
