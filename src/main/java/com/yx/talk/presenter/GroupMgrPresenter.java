/*
 * Drives group management and conversation settings through one shared ChatGroupMgrModel. It
 * changes a group's avatar or name, edits member remarks, adds members, handles quitting,
 * transfers or dismisses a group, pins, unpins or ignores a chat, and loads members and notices.
 * Every method first returns if no view is attached, then subscribes to the model's request with
 * RxSchedulers.ioMain and view.bindAutoDispose. It hands the response or the ApiException to a
 * per-operation GroupView2 callback. Every method except getGroupMember and getNoteList calls
 * showLoading before the request and hideLoading in both callbacks, so the indicator is cleared on
 * either outcome.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.contract.GroupService;
import com.yx.talk.contract.GroupView2;
import com.yx.talk.model.ChatGroupMgrModel;

public class GroupMgrPresenter extends BasePresenter<GroupView2>{
    /**
     * One model instance per presenter, shared by every request in this class; the presenter sees
     * it only as a GroupService.
     */
    private GroupService model = new ChatGroupMgrModel();

    /************
     * 修改群头像
     *******************/
    public void setGroupHeader(String userId, String groupId, String url) {
        // Returning before showLoading means that, with no view attached, neither the indicator
        // nor the request is started.
        if(!isViewAttached()){
            return;
        }
        // Shown before subscribing and cleared in both onApiError and onSuccess, so a request that
        // ends either way leaves no indicator behind.
        view.showLoading();
        model.setGroupHeader(userId, groupId, url).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // In every handler of this class hideLoading comes before the view's
                        // result callback, so the indicator is already cleared when the view
                        // reacts.
                        view.hideLoading();
                        view.onSetGroupHeaderError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        // The whole ValidateEntivity goes to the view unread; this presenter
                        // inspects none of its fields, so any check of its contents happens in the
                        // view.
                        view.hideLoading();
                        view.onSetGroupHeaderSuccess(s);
                    }
                });
    }

    /************
     * 修改群资料
     *******************/
    public void updateGroup(String name, String groupId, String userId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // The groupId and userId go to the model unchanged; this presenter does not check either of
        // them.
        model.updateGroup(name, groupId, userId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onUpdateGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onUpdateGroupSuccess(s);
                    }
                });
    }

    /************
     * 获取成员列表
     *******************/
    public void getGroupMember(String groupId, String userId, String qid) {
        if(!isViewAttached()){
            return;
        }
        // This call shows no loading indicator, unlike the other calls here, so its callbacks only
        // forward the result. The userId and qid values are passed through as strings without
        // any check.
        model.getGroupMember(groupId, userId, qid).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<SearchGroupUserEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.ongetGroupMemberError(e);
                    }

                    @Override
                    protected void onSuccess(SearchGroupUserEntity s) {
                        view.ongetGroupMemberSuccess(s);
                    }
                });
    }

    /************
     * 转让群聊
     *******************/
    public void transGroup(String groupId, String userId, String destId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // destId goes to the model third, after groupId and userId, matching the model's parameter
        // order.
        model.transGroup(groupId, userId, destId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onTransGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onTransGroupSuccess(s);
                    }
                });
    }

    /************
     * 解散群
     *******************/
    public void dismissGroup(String groupId, String userId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // dismissGroup and quitGroup take the same two arguments but call different model methods
        // and view callbacks; only quitGroup passes groupId back to the view.
        model.dismissGroup(groupId, userId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onDismissGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onDismissGroupSuccess(s);
                    }
                });
    }

    /************
     * 修改群成员备注
     *******************/
    public void updateGroupMemberMark(String groupId, String userId, String markName) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // markName is sent as given; an empty or null value is not filtered here.
        model.updateGroupMemberMark(groupId, userId, markName).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onUpdateGroupMemberMarkError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onUpdateGroupMemberMarkSuccess(s);
                    }
                });
    }

    /************
     * 群邀请群成员
     *******************/
    public void addGroupMember(String groupId, String inviteIds, String userId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // inviteIds is a single String covering every invitee and is passed through untouched, so
        // its format is set by the caller and the model.
        model.addGroupMember(groupId, inviteIds, userId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onAddGroupMemberError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        // On success the view receives the same inviteIds and groupId that were sent,
                        // along with the response. The error path gets only the exception.
                        view.onAddGroupMemberSuccess(s, inviteIds, groupId);
                    }
                });
    }

    /************
     * 群成员退出群
     *******************/
    public void quitGroup(String groupId, String userId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        model.quitGroup(groupId, userId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onQuitGroupError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        // On success the groupId is handed back with the response. On error only
                        // the exception is passed on.
                        view.onQuitGroupSuccess(s, groupId);
                    }
                });
    }

    /************
     * 设置置顶
     *******************/
    public void setTop(String destId, String destType, String userId) {
        if(!isViewAttached()){
            return;
        }
        // The value returned by ChatUtils.getCurrentUser is not stored; userId still comes from
        // the caller.
        ChatUtils.getCurrentUser();

        view.showLoading();
        // Unlike ChatMgrPresenter.setTop, this version wraps the request in the loading indicator;
        // the view callbacks have the same names.
        model.setTop(destId, destType, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onSetTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onSetTopSuccess(s);
                    }
                });
    }

    /************
     * 取消置顶
     *******************/
    public void cancelTop(String destId, String destType, String userId) {
        if(!isViewAttached()){
            return;
        }

        view.showLoading();
        // The model method is spelled cancleTop, as are the view callbacks onCancleTopError and
        // onCancleTopSuccess.
        model.cancleTop(destId, destType, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onCancleTopError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onCancleTopSuccess(s);
                    }
                });
    }

    /************
     * 设置屏蔽
     *******************/
    public void setIgnore(String destId, String destType, String receiveTip, String userId) {
        if(!isViewAttached()){
            return;
        }

        view.showLoading();
        // The destType and receiveTip are passed to the model's setIgonre without any check.
        model.setIgonre(destId, destType, receiveTip, userId).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onSetIgonreError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        // Only the success path passes destId on; onSetIgonreError receives the
                        // exception alone.
                        view.onSetIgonreSuccess(s, destId);
                    }
                });
    }

    /**
     * Loads one page of group notices, passing pageNo and qid through as strings. No loading
     * indicator is shown, and only a successful response reaches the view through onGetNoteList,
     * so the view hears nothing when a load fails.
     */
    public void getNoteList(String userId, String groupId, String pageNo, String qid) {
        if(!isViewAttached()){
            return;
        }

        model.getNoteList(userId, groupId, pageNo, qid).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<GetNoticeListEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // errors are ignored here
                    }

                    @Override
                    protected void onSuccess(GetNoticeListEntity s) {
                        // The GetNoticeListEntity is forwarded whole; this presenter keeps no
                        // paging state between calls.
                        view.onGetNoteList(s);
                    }
                });
    }
}
