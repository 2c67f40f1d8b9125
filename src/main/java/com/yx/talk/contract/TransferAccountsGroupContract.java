/*
 * A group transfer covers a balance lookup, a payment-password check, transfer creation and a
 * commit step. Results reach the View through methods named getBalanceSuccess,
 * validatePayPwdSuccess and so on, rather than on-prefixed ones. doCommit has no Model
 * counterpart.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface TransferAccountsGroupContract {
    interface Model {
        /**
         * Takes both a destId and a groupId along with the payPwd.
         */
        Observable<TransfreCreateEntivity> createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId);
        Observable<String> getBalance(String userId);
        Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);
    }

    interface View extends IBaseView {
        void getBalanceSuccess(String balance);
        void getBalanceError(ApiException e);
        /**
         * Gets back only the password, not the CheckCodeOnly that the Model's validatePayPwd
         * yields.
         */
        void validatePayPwdSuccess(String payPwd);
        void validatePayPwdError(ApiException e);
        void createTransferSuccess(TransfreCreateEntivity transfreCreateEntivity);
        void createTransferError(ApiException e);
        void doCommitSuccess(String msg);
        void doCommitError(ApiException e);
        void onError(ApiException eO);
        void showLoading();
        void hideLoading();



    }

    interface Presenter {
        void getBalance(String userId);
        void validatePayPwd(String pwd, String userId);
        void createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId);
        /**
         * Committing reads the balance of userId.
         */
        void doCommit(String userId);
    }
}
