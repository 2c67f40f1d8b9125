package com.base.baselib.base;

/**
 * Contract views of the MVP screens; the same view surface as BaseView.
 */
public interface IBaseView extends BaseView {

    void onError(com.base.baselib.http.exceptions.ApiException apiException);
}
