package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ContactImportEntity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Receives the outcome of one contact import: a ContactImportEntity on success or an ApiException.
 */
public interface ContactImportView extends BaseView {
    void onSuccess(ContactImportEntity entity);
    void onError(ApiException e);
}
