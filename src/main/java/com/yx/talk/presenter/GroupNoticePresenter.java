/*
 * Creates and edits group notices through a GroupNoticeEditModel and reports each outcome to a
 * GroupNoteView. Each method returns at once if no view is attached; otherwise it shows loading
 * and subscribes with RxSchedulers.applySchedulers() and the view's bindAutoDispose. Both
 * callbacks hide loading before calling the method's own error or success method.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.GroupNoteApi;
import com.yx.talk.contract.GroupNoteView;
import com.yx.talk.model.GroupNoticeEditModel;

public class GroupNoticePresenter extends BasePresenter<GroupNoteView> {


    /**
     * One model instance, created with the presenter and shared by both notice requests.
     */
    private GroupNoteApi model = new GroupNoticeEditModel();

    /**
     * Creates a group notice. content and title are forwarded as given, and title is a
     * single string.
     */
    public void createGroupNote(String userId, String groupId, String content, String title) {
        if (!isViewAttached()) return;
        view.showLoading();
        // The arguments userId, groupId, content and title are passed by position. All are
        // Strings, so a reordering would compile and send fields to the wrong place.
        model.createGroupNote(userId, groupId, content,title)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onCreateGroupNoteError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onCreateGroupNoteSuccess(entivity);
                    }
                });

    }

    /**
     * Edits notice noteId in group groupId. It follows the same flow as createGroupNote but has its
     * own error and success callbacks, so the view can tell the two replies apart.
     */
    public void updateGroupNote(String userId, String groupId, String noteId, String content,String title) {
        if (!isViewAttached()) return;
        view.showLoading();
        // noteId sits between groupId and content here, so this call carries one more String than
        // createGroupNote and needs the same care with order.
        model.updateGroupNote(userId,groupId, noteId, content,title)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onUpdateGroupNoteError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onUpdateGroupNoteSuccess(entivity);
                    }
                });

    }

}
