package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.http.exceptions.ApiException;

import java.util.List;

/**
 * Receives the list of WalletDetailsEntity on success or an ApiException on failure. The loading
 * hooks are redeclared from BaseView.
 */
public interface WalletHistoryView extends BaseView{
    void onWalletHistorySuccess(List<WalletDetailsEntity> list);
    void onWalletHistoryError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
