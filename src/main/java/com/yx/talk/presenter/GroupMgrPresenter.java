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

/**
 * Presenter for group management requests. Every method returns at once when no view is attached,
 * so no request is sent and no view method runs. Otherwise each call starts one request whose
 * subscription is bound to the view through bindAutoDispose.
 */
public class GroupMgrPresenter extends BasePresenter<GroupView2>{
    /**
     * One model instance serves every request of this presenter. Nothing here stops a second call
     * while an earlier one is still running.
     */
    private GroupService model = new ChatGroupMgrModel();

    /************
     * 修改群头像
     *******************/
    public void setGroupHeader(String header, String group_id, String token) {
        if(!isViewAttached()){
            return;
        }
        // Loading is shown before the request starts, so both onApiError and onSuccess must call
        // hideLoading. If either path dropped it, the indicator would stay up after that outcome.
        view.showLoading();
        model.setGroupHeader(header, group_id, token).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onSetGroupHeaderError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onSetGroupHeaderSuccess(s);
                    }
                });
    }

    /************
     * 修改群资料
     *******************/
    public void updateGroup(String groupid, String key, String value) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // The key and value go to the model unchanged; this presenter does not check either of
        // them.
        model.updateGroup(groupid, key, value).compose(RxSchedulers.ioMain())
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
    public void getGroupMember(String group_id, String page, String pageSize) {
        if(!isViewAttached()){
            return;
        }
        // This call shows no loading indicator, unlike the other calls here, so its callbacks only
        // forward the result. The page and pageSize values are passed through as strings without
        // any check.
        model.getGroupMember(group_id, page, pageSize).compose(RxSchedulers.ioMain())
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
    public void transGroup(String group_id, String to, String token) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        model.transGroup(group_id, to, token).compose(RxSchedulers.ioMain())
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
    public void dismissGroup(String group_id, String token) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        model.dismissGroup(group_id, token).compose(RxSchedulers.ioMain())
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
    public void updateGroupMemberMark(String group_id, String mark, String token) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        model.updateGroupMemberMark(group_id, mark, token).compose(RxSchedulers.ioMain())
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
    public void addGroupMember(String group_id, String users, String token) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        model.addGroupMember(group_id, users, token).compose(RxSchedulers.ioMain())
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
                        // On success the view receives the same users and group_id that were sent,
                        // along with the response. The error path gets only the exception.
                        view.onAddGroupMemberSuccess(s, users, group_id);
                    }
                });
    }

    /************
     * 群成员退出群
     *******************/
    public void quitGroup(String group_id, String token) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        model.quitGroup(group_id, token).compose(RxSchedulers.ioMain())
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
                        // On success the group_id is handed back with the response. On error only
                        // the exception is passed on.
                        view.onQuitGroupSuccess(s, group_id);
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
        ChatUtils.getCurrentUser();

        view.showLoading();
        // Loading is shown before this call as well and is hidden on both paths, the same as in
        // the other methods.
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
        // This method calls the model's cancleTop and reports through onCancleTopError and
        // onCancleTopSuccess, so both names must match the contracts.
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
     * Loads the group notice list without a loading indicator. On failure the view gets no
     * callback at all, so nothing in the view can wait for one to reset its state.
     */
    public void getNoteList(String groupid, String page, String pre_page, String token) {
        if(!isViewAttached()){
            return;
        }

        model.getNoteList(groupid, page, pre_page, token).compose(RxSchedulers.ioMain()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<GetNoticeListEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // errors are ignored here
                    }

                    @Override
                    protected void onSuccess(GetNoticeListEntity s) {
                        view.onGetNoteList(s);
                    }
                });
    }
}
