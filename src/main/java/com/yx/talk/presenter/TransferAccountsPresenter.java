/*
 * Drives a transfer screen through the WalletApi2 model. It creates a transfer, fetches the
 * balance through two methods with separate callbacks and checks the payment password, reporting
 * each outcome to its own pair of WalletView2 callbacks. Every method returns silently when no
 * view is attached, applies RxSchedulers.applySchedulers() and binds the subscription with
 * view.bindAutoDispose(). The presenter keeps no state between calls, so this class does not
 * enforce any order among validating the password, checking the balance and creating the transfer.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.WalletApi2;
import com.yx.talk.contract.WalletView2;
import com.yx.talk.model.TransferAccountsGroupModel;

public class TransferAccountsPresenter extends BasePresenter<WalletView2> {
    /**
     * A TransferAccountsGroupModel set once in the constructor and used by all four requests.
     */
    private WalletApi2 model;
    public TransferAccountsPresenter() {
        model = new TransferAccountsGroupModel();
    }

    /**
     * The arguments, including payPwd, go to the model in this order. The result goes to
     * createTransferSuccess and any error to createTransferError.
     */
    public void createTransfer( String userId, String msg, String destId, String amount,
                                String payPwd ,String groupId) {
        if (!isViewAttached()) {
            return ;
        }
        // The reply is a TransfreCreateEntivity passed to the view unchanged; nothing here checks
        // amount or payPwd before sending.
        model.createTransfer( userId, msg, destId, amount, payPwd ,groupId)

                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<TransfreCreateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.createTransferError( e );
                    }

                    @Override
                    protected void onSuccess( TransfreCreateEntivity entivity) {
                        view.createTransferSuccess( entivity );
                    }
                } );
    }

    /**
     * Issues the same getBalance request as getBalance but reports to doCommitSuccess and
     * doCommitError, so the view can tell a balance fetched through this path from one fetched by
     * getBalance.
     */
    public void loadBalanceForCommit( final String userId) {
        if (!isViewAttached()) {
            return ;
        }
        model.getBalance( userId )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<String>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.doCommitError( e );
                    }

                    // The balance arrives as a String and is passed on without parsing or
                    // formatting.
                    @Override
                    protected void onSuccess( String balance) {
                        view.doCommitSuccess( balance );
                    }
                } );
    }
    /**
     * Identical to loadBalanceForCommit except that results go to getBalanceSuccess and
     * getBalanceError.
     */
    public void getBalance( final String userId) {
        if (!isViewAttached()) {
            return ;
        }
        model.getBalance( userId )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<String>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.getBalanceError( e );
                    }

                    @Override
                    protected void onSuccess( String balance) {
                        view.getBalanceSuccess( balance );
                    }
                } );
    }
    /**
     * On success the view receives the pwd captured here, not the CheckCodeOnly body. Errors go
     * to validatePayPwdError.
     */
    public void validatePayPwd( final String pwd , String userId) {
        if (!isViewAttached()) {
            return ;
        }
        // pwd is declared final so the anonymous observer below may read it; userId is only sent
        // to the model.
        model.validatePayPwd( pwd, userId)
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<CheckCodeOnly>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.validatePayPwdError( e );
                    }

                    @Override
                    protected void onSuccess( CheckCodeOnly only) {
                        view.validatePayPwdSuccess( pwd );
                    }
                } );
    }

}
