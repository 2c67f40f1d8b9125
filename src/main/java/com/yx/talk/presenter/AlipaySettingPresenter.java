/*
 * Binds a payout account for the user, hashing a short password with MD5 before the request.
 * Unlike most sibling presenters it shows no loading indicator. The view hears back only through
 * onError or onSuccess, and onSuccess also receives the realName and account the caller passed in.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.contract.AlipaySettingContract;
import com.yx.talk.model.AlipaySettingModel;

public class AlipaySettingPresenter extends BasePresenter<AlipaySettingContract.View> implements AlipaySettingContract.Presenter{
    private AlipaySettingContract.Model mModel = new AlipaySettingModel();
    @Override
    public void bindPayAccount(String account, String realName, String accountType, String pwd, String version) {
        if (!isViewAttached()) return;
        // Longer values are taken as already hashed
        if(pwd.length() <= 20){
            pwd = Md5Utils.md5(pwd);
        }
        mModel.bindPayAccount(account,realName,accountType,pwd,version)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.onSuccess(entivity,realName,account);
                    }
                });
    }

}
