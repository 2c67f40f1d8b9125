/*
 * Creates and edits group notices by sending the title and content to GroupNoticeEditModel and
 * reporting back to the view. Both methods follow the same sequence: skip everything when no view
 * is attached, then show loading. They then subscribe through RxScheduler's transformer and the
 * view's auto-dispose binding, and hide loading before calling the matching success or error view
 * method.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupNoticeEditContract;
import com.yx.talk.model.GroupNoticeEditModel;

public class GroupNoticeEditPresenter extends BasePresenter<GroupNoticeEditContract.View>
        implements GroupNoticeEditContract.Presenter {
    private GroupNoticeEditContract.Model mModel=new GroupNoticeEditModel();

    @Override
    public void createGroupNote(String groupId, String userId, String title, String content) {
        // Returning here means a detached view gets neither the loading indicator nor the request.
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.createGroupNote(groupId,userId,title,content)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onCreateGroupNoteError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.hideLoading();
                        mView.onCreateGroupNoteSuccess(data);
                    }
                });
    }

    @Override
    public void updateGroupNote(String groupId, String userId, String noticeId, String title, String content) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Unlike createGroupNote, an update also needs the noticeId of the existing notice. Both
        // use the ValidateEntivity response type but report to separate view callbacks.
        mModel.updateGroupNote(groupId,userId,noticeId,title,content)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // In both callbacks, hideLoading runs before the result handler, so the
                        // indicator is already cleared when the view handles the outcome.
                        mView.hideLoading();
                        mView.onUpdateGroupNoteError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.hideLoading();
                        mView.onUpdateGroupNoteSuccess(data);
                    }
                });
    }
}
