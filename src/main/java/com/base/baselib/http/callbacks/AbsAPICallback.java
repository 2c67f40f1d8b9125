/*
 * Hands API failures to subclasses: ErrorObserver's onApiError hook passes its ApiException
 * unchanged to the abstract onResultError.
 */
package com.base.baselib.http.callbacks;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.http.exceptions.ApiException;

/**
 * ErrorObserver under the hook name onResultError.
 */
public abstract class AbsAPICallback<T> extends ErrorObserver<T> {

    @Override
    protected void onApiError(ApiException e) {
        onResultError(e);
    }

    protected abstract void onResultError(ApiException e);
}
