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
    public void bindPayAccount(String alipayid, String alipayname, String idcard, String paypassword, String validatenum) {
        if (!isViewAttached()) return;
        // Longer values are taken as already hashed
        if(paypassword.length() <= 20){
            paypassword = Md5Utils.md5(paypassword);
        }
        mModel.bindPayAccount(alipayid,alipayname,idcard,paypassword,validatenum)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.onSuccess(entivity,alipayname,alipayid);
                    }
                });
    }

}
