/*
 * Loads a page of group notices and deletes a single notice, both through one
 * GroupNoticeListModel, and reports each outcome to a GroupNoteView2. Both methods return early
 * when no view is attached and bind their subscription through view.bindAutoDispose. Only the
 * delete shows a loading indicator, and it clears the indicator in both callbacks before notifying
 * the view.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupNoteView2;
import com.yx.talk.contract.GroupNoteListApi;
import com.yx.talk.model.GroupNoticeListModel;

public class GroupNoticeListPresenter extends BasePresenter<GroupNoteView2> {
    private GroupNoteListApi model = new GroupNoticeListModel();

    /************
     * 群通知列表
     *******************/
    public void getNoteList(String userId, String groupId,  String pageNo, String qid) {
        if(!isViewAttached()){
            return;
        }

        // The list request shows no indicator. Its errors go to onGetNoteListError, unlike
        // GroupMgrPresenter.getNoteList, which drops them.
        model.getNoteList(userId, groupId, pageNo, qid)
                .compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<GetNoticeListEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onGetNoteListError(e);
                    }

                    @Override
                    protected void onSuccess(GetNoticeListEntity s) {
                        view.onGetNoteListSuccess(s);
                    }
                });
    }

    /************
     * 删除群通知
     *******************/
    public void deleteGroupNote(String noteId, String groupId, String userId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // noteId identifies the notice to delete; groupId and userId are passed on unchanged.
        model.deleteGroupNote(noteId, groupId, userId)
                .compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onDeleteGroupNoteError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        view.hideLoading();
                        view.onDeleteGroupNoteSuccess(s);
                    }
                });
    }

}
