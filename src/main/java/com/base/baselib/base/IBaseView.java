package com.base.baselib.base;

import com.base.baselib.http.exceptions.ApiException;

/**
 * Contract views of the MVP screens; the same view surface as BaseView.
 */
public interface IBaseView extends BaseView {

    /**
     * A failed request; the contracts that handle it override this.
     */
    default void onError(ApiException apiException) {
    }
}
