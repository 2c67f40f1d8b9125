package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Viewing and confirming a transfer both yield a TransferViewEntivity, each with its own error
 * callback, so the view can tell the two steps apart.
 */
public interface  TransferView extends BaseView {
    void onViewTransferSuccess(TransferViewEntivity entivity);
    void onViewTransferError(ApiException e);
    void onConfimTransferSuccess(TransferViewEntivity entivity);
    void onConfimTransferError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
