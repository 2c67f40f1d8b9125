/*
 * Runs the group-management requests of a chat screen and reports each outcome to the view. Each
 * public method first checks that a view is attached and then gets an observable request from the
 * shared model. It composes the request with RxScheduler.Obs_io_main(), binds it through the
 * view's bindAutoDispose(), and sends either the result or the ApiException to that operation's
 * pair of view callbacks. The write operations show a loading indicator and hide it on both result
 * paths before the view handles the outcome, while getGroupMember and getNoteList show none. The
 * methods share only mModel and the inherited mView, and no call depends on another having run
 * first.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ToolsUtils;
import com.yx.talk.contract.ChatGroupMgrContract;
import com.yx.talk.model.ChatGroupMgrModel;

public class ChatGroupMgrPresenter extends BasePresenter<ChatGroupMgrContract.View> implements ChatGroupMgrContract.Presenter {

    /**
     * One model per presenter, created with it; every request below goes through this instance,
     * and it is never replaced.
     */
    private ChatGroupMgrContract.Model mModel = new ChatGroupMgrModel();

    /**
     * Read-only lookup with no loading indicator; the entity is passed to the view untouched, and
     * groupId goes to the model before userId.
     */
    @Override
    public void getGroupMember(final String groupId, final String userId) {
        // The chain below calls mView.bindAutoDispose() while it is being built, so it needs an
        // attached view; when no view is attached the request is dropped without sending it, and
        // no callback fires.
        if (!isViewAttached()) {
            return;
        }
        mModel.getGroupMember(groupId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<SearchGroupUserEntity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.ongetGroupMemberError(e);
                    }

                    @Override
                    protected void onSuccess(SearchGroupUserEntity searchGroupUserEntity) {

                        mView.ongetGroupMemberSuccess(searchGroupUserEntity);
                    }
                });
    }

    @Override
    public void setGroupHeader(String userId, String groupId, String url) {
        if (!isViewAttached()) {
            return;
        }
        // The indicator is shown before the request is built; each of the two callbacks below
        // hides it first, so the view handles success or error with the indicator already gone.
        mView.showLoading();
        // The order here is userId, groupId, url, unlike the groupId-first methods around it;
        // arguments are passed to the model exactly as given.
        mModel.setGroupHeader(userId, groupId,url)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onSetGroupHeaderError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // The view gets the bare ValidateEntivity, and nothing here checks its
                        // contents, so any server-level status inside it is left to the view.
                        mView.hideLoading();
                        mView.onSetGroupHeaderSuccess(validateEntivity);
                    }
                });
    }

    @Override
    public void updateGroupMemberMark(String groupId, String userId, String markName) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The order is groupId, userId, markName, and the new mark name is passed on unchanged; an
        // empty or null markName is not checked here.
        mModel.updateGroupMemberMark(groupId, userId,markName)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onUpdateGroupMemberMarkError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        mView.onUpdateGroupMemberMarkSuccess(validateEntivity);
                    }
                });
    }

    @Override
    public void updateGroup(String name, String groupId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The new name comes first, ahead of groupId and userId; callers must keep this order
        // because every argument is a String and a swap would still compile.
        mModel.updateGroup(name, groupId,userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onUpdateGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        mView.onUpdateGroupSuccess(validateEntivity);
                    }
                });
    }

    @Override
    public void setIgonre(String destId, String destType, String receiveTip, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // All four values go to the model as strings, including receiveTip, which is not parsed or
        // checked here.
        mModel.setIgonre(destId, destType, receiveTip, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onSetIgonreError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        // destId is handed back with the result so the view knows which
                        // conversation the setting applied to, because the entity alone is passed
                        // through unread.
                        mView.onSetIgonreSuccess(validateEntivity,destId);
                    }
                });
    }

    @Override
    public void cancleTop(String destId, String destType, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // cancleTop and setTop take the same three arguments in the same order and differ only in
        // the model call and the view callbacks they reach.
        mModel.cancleTop(destId, destType, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onCancleTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        mView.onCancleTopSuccess(validateEntivity);
                    }
                });
    }

    @Override
    public void setTop(String destId, String destType, String userId) {
        if (!isViewAttached()) {
            return;
        }
        ToolsUtils.getUser();
        mView.showLoading();
        // Same flow as cancleTop: indicator on, request, indicator off on either path, then the
        // matching view callback.
        mModel.setTop(destId, destType, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onSetTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        mView.onSetTopSuccess(validateEntivity);
                    }
                });
    }

    /**
     * Success hands back inviteIds and groupId, so the view can update the right group with the
     * members it asked to add. inviteIds is forwarded as one string and is never split here.
     */
    @Override
    public void addGroupMember(String groupId, String inviteIds, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.addGroupMember(groupId, inviteIds, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onAddGroupMemberError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        mView.onAddGroupMemberSuccess(validateEntivity,inviteIds,groupId);
                    }
                });
    }

    @Override
    public void quitGroup(String groupId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Unlike dismissGroup, success also hands back groupId, so the view can tell which group
        // was left.
        mModel.quitGroup(groupId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onQuitGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        mView.onQuitGroupSuccess(validateEntivity,groupId);
                    }
                });
    }

    /**
     * Here and in transGroup, groupId comes first. It is forwarded in that
     * order unchanged, so callers must match it.
     */
    @Override
    public void dismissGroup(String groupId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.dismissGroup(groupId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onDismissGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        mView.onDismissGroupSuccess(validateEntivity);
                    }
                });
    }

    @Override
    public void transGroup(String groupId, String userId, String destId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Order is groupId, then userId, then destId; since all are Strings, swapping userId and
        // destId would compile and send the wrong pair to the model.
        mModel.transGroup(groupId, userId, destId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onTransGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.hideLoading();
                        // Only the entity is passed on; the view does not get destId back here, so
                        // it must keep the target itself if it needs it.
                        mView.onTransGroupSuccess(validateEntivity);
                    }
                });
    }

    @Override
    public void getNoteList(String groupId, String userId, String token) {
        if (!isViewAttached()) {
            return;
        }
        // The token is passed in by the caller rather than looked up here, and like getGroupMember
        // this read shows no loading indicator.
        mModel.getNoteList(groupId, userId, token)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<GetNoticeListEntity>() {
                    @Override
                    protected void onSuccess(GetNoticeListEntity getNoticeListEntity) {
                        // The notice list entity is handed to the view unchanged.
                        mView.onGetNoteList(getNoticeListEntity);
                    }
                    @Override
                    protected void onResultError(ApiException e) {

                    }
                });
    }
}
