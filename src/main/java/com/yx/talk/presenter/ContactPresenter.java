/*
 * Imports a user's contacts by passing one contact string and a user id to a ContactModel. The
 * typed ContactImportEntity reply goes to onSuccess on the attached view, and an ApiException goes
 * to onError. The request runs through the shared scheduler transformer and is bound to the view
 * with bindAutoDispose. It is skipped entirely when no view is attached.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ContactImportEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ContactImportApi;
import com.yx.talk.contract.ContactImportView;
import com.yx.talk.model.ContactModel;

public class ContactPresenter extends BasePresenter<ContactImportView> {
    private ContactImportApi contactModel = new ContactModel();

    /**
     * Uploads contact for userId in one request; contact is a single string, so the caller passes it
     * already in the form the model expects.
     */
    public void importPhone(String contact, String userId) {
        if(!isViewAttached()) return;
        contactModel.importPhone(contact, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ContactImportEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ContactImportEntity data) {
                        view.onSuccess(data);
                    }
                });
    }
}
