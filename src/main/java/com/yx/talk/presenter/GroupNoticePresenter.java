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


    private GroupNoteApi model = new GroupNoticeEditModel();

    /**
     * Creates a group notice. name and memberlist are forwarded as given, and memberlist is a
     * single string.
     */
    public void createGroupNote(String groupID, String content, String name, String memberlist) {
        if (!isViewAttached()) return;
        view.showLoading();
        model.createGroupNote(groupID, content, name,memberlist)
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
     * Edits notice id in group groupID. It follows the same flow as createGroupNote but has its
     * own error and success callbacks, so the view can tell the two replies apart.
     */
    public void updateGroupNote(String groupID, String id, String content, String name,String memberlist) {
        if (!isViewAttached()) return;
        // Must stay paired with the hideLoading call in each callback.
        view.showLoading();
        model.updateGroupNote(groupID,id, content, name,memberlist)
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
