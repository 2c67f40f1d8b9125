/*
 * Fetches group details and members, and sends join requests for a group, all through one
 * GroupInfoApi model, reporting to a GroupDetailView. Each method returns without a request when
 * no view is attached, then subscribes to the model's stream bound to the view with
 * bindAutoDispose. The two lookups share the view's onError for failures, while the join request
 * has its own onRequestError and onRequestSuccess. Member loading and join requests are wrapped in
 * showLoading and hideLoading; loadGroupById is not.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupDetailView;
import com.yx.talk.contract.GroupInfoApi;
import com.yx.talk.model.GroupDetailsModel;

public class GroupDetailsPresenter extends BasePresenter<GroupDetailView> {


    private GroupInfoApi groupDetailsModel;

    public GroupDetailsPresenter() {
        groupDetailsModel = new GroupDetailsModel();
    }

    /**
     * groupId, userId and qid go to getGroupById unchanged; success is reported through
     * onGroupByIdSuccess, with no loading indicator.
     */
    public void loadGroupById(String groupId, String userId, String qid) {
        if (!isViewAttached()) {
            return;
        }
        groupDetailsModel.getGroupById(groupId, userId, qid)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ImGroupEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ImGroupEntivity>() {
                    // Shares onError with loadGroupMembers, so the callback alone does not tell
                    // the view which lookup failed.
                    @Override
                    protected void onApiError(ApiException e) {
                        GroupDetailsPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ImGroupEntivity imGroupEntivity) {
                        GroupDetailsPresenter.this.view.onGroupByIdSuccess(imGroupEntivity);
                    }
                });
    }

    /**
     * userId is a String sent to the model unchanged. Both callbacks hide the loading indicator
     * before reporting.
     */
    public void loadGroupMembers(String groupId, String userId, String qid) {
        if (!isViewAttached()) {
            return;
        }
        // Shown before the request; each callback hides it before calling the view, so the
        // indicator is cleared on both success and API error.
        view.showLoading();
        groupDetailsModel.getGroupMember(groupId, userId, qid)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<SearchGroupUserEntity>bindAutoDispose())
                .subscribe(new ErrorObserver<SearchGroupUserEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        GroupDetailsPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(SearchGroupUserEntity searchGroupUserEntity) {
                        view.hideLoading();
                        GroupDetailsPresenter.this.view.onGroupMemberSuccess(searchGroupUserEntity);
                    }
                });
    }

    /**
     * answer is sent along with the join request. Errors go to onRequestError, so the view can handle
     * them apart from lookup failures.
     */
    public void requestJoinGroup(String answer, String groupId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // Same loading pattern as member loading: the indicator is shown here and hidden first in
        // both callbacks below.
        view.showLoading();
        groupDetailsModel.requestGroupJoin(answer, groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        GroupDetailsPresenter.this.view.onRequestError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.hideLoading();
                        GroupDetailsPresenter.this.view.onRequestSuccess(validateEntivity);
                    }
                });
    }


}
