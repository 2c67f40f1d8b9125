/*
 * Declares the contract for loading a user's wallet history: the Model returns an Observable of a
 * List of WalletDetailsEntity, and the View receives the whole list in onWalletHistorySuccess or a
 * failure in onWalletHistoryError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

import java.util.List;

public interface MyWalletDetailsContract {

    interface View extends IBaseView {
        void onWalletHistorySuccess(List<WalletDetailsEntity> result);

        void onWalletHistoryError(ApiException apiException);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);


    }

    interface Model {

        Observable<List<WalletDetailsEntity>> getWalletHistory(String userId);

    }

    interface Presenter {

        void getWalletHistory(String userId);

    }

}
