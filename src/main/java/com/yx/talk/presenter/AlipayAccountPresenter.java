package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.contract.PayAccountApi;
import com.yx.talk.contract.ValidateRequestView;
import com.yx.talk.model.AlipaySettingModel;

/**
 * Binds a pay account. On success it reports back the real name and account it was called with.
 */
public class AlipayAccountPresenter extends BasePresenter<ValidateRequestView> {


    private PayAccountApi alipaySettingModel;

    public AlipayAccountPresenter() {
        alipaySettingModel = new AlipaySettingModel();
    }

    /**
     * pwd must not be null, because its length is read before anything else.
     */
    public void bindPayAccount(final String account, final String realName, String accountType, String pwd, String version) {
        if (!isViewAttached()) {
            return;
        }
        String paypwd;
        // A value of 20 characters or fewer is MD5-hashed. A longer one, such as a 32-character
        // string, is sent unchanged as paypwd.
        if (pwd.length() <= 20) {
            paypwd = Md5Utils.md5(pwd);
        } else {
            paypwd = pwd;
        }
        alipaySettingModel.bindPayAccount(account, realName, accountType, paypwd, version)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        AlipayAccountPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // realName and account are final so this callback can pass them back
                        // unchanged.
                        AlipayAccountPresenter.this.view.onSuccess(validateEntivity, realName, account);
                    }
                });
    }

}
