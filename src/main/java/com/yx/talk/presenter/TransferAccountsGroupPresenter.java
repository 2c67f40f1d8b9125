/*
 * Connects a transfer screen's view to its model for four server calls: reading a balance,
 * checking a payment password, creating a transfer, and a commit step that also reads the balance.
 * Each method returns at once when no view is attached. Otherwise it subscribes to the model's
 * Observable through RxScheduler.Obs_io_main and the view's bindAutoDispose. It then hands the
 * result or the ApiException to a matching pair of view callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.TransferAccountsGroupContract;
import com.yx.talk.model.TransferAccountsGroupModel;

/**
 * 转账
 */
public class TransferAccountsGroupPresenter extends BasePresenter<TransferAccountsGroupContract.View>
        implements TransferAccountsGroupContract.Presenter{

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private TransferAccountsGroupContract.Model mModel;

    public TransferAccountsGroupPresenter(){
        this.mModel = new TransferAccountsGroupModel();
    }

    @Override
    public void getBalance(String userId) {
        // Returning here means neither view callback runs, so the view gets no success or error
        // for this call.
        if (!isViewAttached())return;
        mModel.getBalance(userId)
                .compose(RxScheduler.<String>Obs_io_main())
                .as(mView.<String>bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onSuccess(String entivity) {
                        mView.getBalanceSuccess(entivity);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.getBalanceError(ex);
                    }
                });
    }

    @Override
    public void validatePayPwd(final String pwd, String userId) {
        if (!isViewAttached())return;
        mModel.validatePayPwd(pwd,userId)
                .compose(RxScheduler.<CheckCodeOnly>Obs_io_main())
                .as(mView.<CheckCodeOnly>bindAutoDispose())
                .subscribe(new AbsAPICallback<CheckCodeOnly>() {
                    @Override
                    protected void onSuccess(CheckCodeOnly entivity) {
                        // The response body is not passed on; the view instead receives the pwd it
                        // submitted, which the callback can reach because the parameter is final.
                        mView.validatePayPwdSuccess(pwd);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.validatePayPwdError(ex);
                    }
                });
    }

    @Override
    public void createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId) {
        if (!isViewAttached())return;
        // All six arguments reach the model unchanged; this presenter checks none of them
        // itself.
        mModel.createTransfer(userId,msg,destId,amount,payPwd,groupId)
                .compose(RxScheduler.<TransfreCreateEntivity>Obs_io_main())
                .as(mView.<TransfreCreateEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<TransfreCreateEntivity>() {
                    @Override
                    protected void onSuccess(TransfreCreateEntivity entivity) {
                        mView.createTransferSuccess(entivity);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        // The ApiException is forwarded as it is; no message is built or
                        // translated here.
                        mView.createTransferError(ex);
                    }
                });
    }

    @Override
    public void doCommit(String userId) {
        if (!isViewAttached())return;
        // Issues the same balance request as getBalance; only the view callbacks differ, so the
        // view can tell a commit-time balance read from a plain one.
        mModel.getBalance(userId)
                .compose(RxScheduler.<String>Obs_io_main())
                .as(mView.<String>bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onSuccess(String entivity) {
                        mView.doCommitSuccess(entivity);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.doCommitError(ex);
                    }
                });
    }

}
