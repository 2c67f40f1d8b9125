/*
 * Declares creating a recharge order and fetching two recharge payloads. The model yields
 * RechargeOrderBean for the order and ValidateEntivity for the others, and each call has a success
 * and an error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.RechargeOrderBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * 充值契约类
 */
public interface RechargeContract {
    /**
     * onCreateRechargeOrderSuccess and onGetRechargeSuccess each take an extra String, orderKey
     * and alii. No model method returns either of them.
     */
    interface View extends IBaseView {
        // 创建充值订单成功
        void onCreateRechargeOrderSuccess(RechargeOrderBean outPut,String orderKey);
        // 创建充值订单失败
        void onCreateRechargeOrderError(ApiException e);
        // ✅ 获取支付宝充值信息成功
        void onGetRechargeSuccess(ValidateEntivity outPut,String alii);
        // ✅ 获取支付宝充值信息失败
        void onGetRechargeError(ApiException e);
        // ✅ 获微信充值信息成功
        void onGetVxSuccess(ValidateEntivity outPut);
        // ✅ 获取微信充值信息失败
        void onGetVxCzError(ApiException e);
    }

    /**
     * Names and order differ from the model. Here it is userId, rechargeAmount, payType, but the
     * model takes user, pay_type, amount, so amount and type swap places. createRechargeOrder maps
     * rechargeAmount, payMethod, payType and text onto pay_type, amount, appbrand_state and
     * x_path.
     */
    interface Presenter {
        // 创建充值订单
        void createRechargeOrder(String userId, String rechargeAmount, String payMethod, String payType, String text);
        // ✅ 获取支付宝充值信息
        void getRecharge(String userId, String rechargeAmount, String payType);
        // ✅ 获取微信充值信息
        void getvxCz(String userId, String rechargeAmount, String payType);
    }

    /**
     * Every call takes user, pay_type and amount in that order, and only createRechargeOrder adds
     * two more Strings.
     */
    interface Model {
        /// 创建充值订单
        Observable<RechargeOrderBean> createRechargeOrder(String user, String pay_type, String amount, String appbrand_state, String x_path);
        // ✅ 获取支付宝信息
        Observable<ValidateEntivity> getRecharge(String user, String pay_type, String amount);
        // ✅ 获取微信充值信息
        Observable<ValidateEntivity> getvxCz(String user, String pay_type, String amount);
    }
}
