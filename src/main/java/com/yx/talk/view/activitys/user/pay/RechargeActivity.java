/*
 * Lets the user enter an amount and recharge it through Alipay or WeChat Pay. doNext validates the
 * amount and checks a 50000 daily cap, summed from local RechageOrWithDrawQuota rows. It also
 * checks that the user has payment info, then asks RechargePresenter for an order, and the answer
 * comes back through onGetRechargeSuccess or onGetRechargeError. The Alipay branch runs
 * PayTask.payV2 on a worker thread and hands the result map to mHandler; on status 9000 mHandler
 * records the recharge and posts event 9006, which onBaseEvent receives to close the screen. The
 * WeChat branch builds a PayReq from the order JSON and sends it through the IWXAPI held in api.
 */
package com.yx.talk.view.activitys.user.pay;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.RechargeOrderBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yx.talk.R;
import com.yx.talk.alipay.PayResult;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.RechargeView;
import com.yx.talk.presenter.RechargePresenter;
import com.yx.talk.entivity.RechageOrWithDrawQuota;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;

import com.base.baselib.utils.ToastUtils2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */
public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeView, TextWatcher {
    /**
     * Filled in by RechargeActivity_ViewBinding from the layout; money holds the amount text that
     * both doNext and saveRecharge parse.
     */
    @BindView(R.id.money)
    EditText money;

    @BindView(R.id.money_type)
    TextView moneyType;

    @BindView(R.id.next)
    Button next;

    /**
     * Local database session, set in initView, used to read today's recharges for the daily cap
     * and to insert a row after a successful Alipay payment.
     */
    private DaoSession daoSession;
    /**
     * 支付宝
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    /**
     * Created in initView and replaced by isWxAppInstalledAndSupported on each WeChat attempt; the
     * PayReq senders use whichever instance is current.
     */
    private IWXAPI api;
    /**
     * Intent extra: "1" routes doNext to Alipay, and any other value, null included, routes it to
     * WeChat.
     */
    private String type;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status 9000 counts as success. Success stores the amount in the local
                    // quota table and posts 9006 so onBaseEvent closes this activity; any other
                    // status re-enables the next button that setPayZFB disabled.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        saveRecharge();

                        ToastUtils(getResources().getString(R.string.pay_success));
                        EventBus.getDefault().post(9006);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils(getResources().getString(R.string.pay_failed));
                        next.setAlpha(1f);
                        next.setEnabled(true);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new RechargePresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.recharge));
        api = WXAPIFactory.createWXAPI(this, null, true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        type = getIntent().getStringExtra("type");
        money.addTextChangedListener(this);
        // Next starts disabled, and onTextChanged enables it once the amount field has any text.
        next.setAlpha(0.5f);
        next.setEnabled(false);
        daoSession = BaseApp.getDaoSession();
        if ("0".equals(type)) {
            moneyType.setText("￥");
        } else {
            moneyType.setText("￥");
        }
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.next:
                doNext();
                break;
            default:
                break;
        }
    }

    /**
     * 页面上点击下一步
     */
    private void doNext() {
        // Empty, non-positive or non-numeric input returns silently. BigDecimal throws
        // NumberFormatException for text such as "abc", which the catch below absorbs.
        String sCount = money.getText().toString().trim();
        if ("".equals(sCount))
            return;
        double dCount = 0;
        try {
            dCount = new BigDecimal(sCount).doubleValue();
            if (dCount <= 0)
                return;//如果金额小于等于0
            // Example: with 49000 already recharged today, entering 1500 sums to 50500, which is
            // above 50000, so the toast shows and no order is requested.
            if (getRechageOrWithDrawQuota(dCount)){
                ToastUtils2.i("已达到今日充值限额");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            //非法数字，非数字
            return;
        }

        // Without stored payment info the user gets a dialog leading to SettingPayActivity instead
        // of a payment.
        String mPayInfo = ChatUtils.getCurrentUser().getPayInfo();
        if (TextUtils.isEmpty(mPayInfo) || mPayInfo.equals("")) {//未设置支付资料，无法交易跳转设置
            AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.payment_information))
                    .setMessage(getResources().getString(R.string.payment_tip))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.to_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(RechargeActivity.this, SettingPayActivity.class);
                            intent.putExtra("type", getResources().getString(R.string.set_payment_information));
                            startActivity(intent);
                        }
                    }).create();
            dialog.show();
        } else {
            // The amount is re-parsed as a double and passed on in its string form, so an entry of
            // "10" reaches the order request as "10.0".
            double mMonye = Double.parseDouble(sCount);
            if ("1".equals(type)) {//支付宝
                setPayZFB(mMonye + "");
            } else if (mMonye >= 0.01) {//微信
                setPayWX(mMonye + "");
            } else {
                ToastUtils2.i(getResources().getString(R.string.recharge_must_100));
                return;
            }
        }
    }

    /**
     * 充值或提现额度
     */
    private boolean getRechageOrWithDrawQuota(double dCount) {

        //超过限额，就不走了
        if (dCount>50000){
            return true;
        }
        // The window runs from local midnight for 86400000 ms, one day. Only TYPE 0 rows of the
        // current user count, which is the type saveRecharge writes.
        Date nowDate = new Date();
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTime(nowDate);// 把当前时间赋给日历
        mCalendar.set(mCalendar.HOUR_OF_DAY, 0); // 设置为0点
        mCalendar.set(mCalendar.MINUTE, 0); // 设置为0
        mCalendar.set(mCalendar.SECOND, 0); // 设置为0
        mCalendar.set(mCalendar.MILLISECOND, 0); // 设置为0
        long startTime = mCalendar.getTimeInMillis() ;
        List mQueryBuilder = daoSession.queryRaw(
                RechageOrWithDrawQuota.class,
                "where USER_ID = ? and ( OPERATION_TIME >= ? and OPERATION_TIME < ? ) and TYPE = 0",
                new String[]{ChatUtils.getCurrentUserId(),startTime+"",(startTime+86400000L)+""});
        // Amounts are summed in BigDecimal and rounded to two decimals, so 0.1 entered with a
        // stored 0.2 gives 0.3 rather than 0.30000000000000004. True means the sum exceeds 50000
        // and the recharge is refused; with no rows only the single-amount check above applies.
        if (mQueryBuilder != null && mQueryBuilder.size() != 0) {
            for(int i = 0; i < mQueryBuilder.size(); i++){
                RechageOrWithDrawQuota entity = (RechageOrWithDrawQuota) mQueryBuilder.get(i);
                dCount = BigDecimal.valueOf(dCount).add(BigDecimal.valueOf(entity.amount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }

            if (dCount > 50000){
                return true;
            }
        }
        return false;
    }


    private void setPayWX(String mCzMoney) {
        // An order is requested only when WeChat is installed. Otherwise a toast explains, and the
        // next button stays enabled because this path never disables it.
        if (isWxAppInstalledAndSupported()) {
            mPresenter.getRecharge(ChatUtils.getCurrentUserId(), mCzMoney, "wechat");
        }
    }


    private boolean isWxAppInstalledAndSupported() {

        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        boolean sIsWXAppInstalled = api.isWXAppInstalled();
        if (!sIsWXAppInstalled) {
            ToastUtils("微信客户端没有安装，请先安装微信客户端");

        }
        return sIsWXAppInstalled;
    }

    /**
     * Reads the amount from the text field when the result arrives, not the amount that was
     * ordered. It stores a TYPE 0 row stamped with the current time, which the daily cap query
     * later sums; any failure is only printed.
     */
    private void saveRecharge() {
        try {
            RechageOrWithDrawQuota entity = new RechageOrWithDrawQuota();

            double dCount = new BigDecimal(money.getText().toString().trim()).doubleValue();
            entity.amount = dCount;
            entity.type = 0;
            entity.userId = ChatUtils.getCurrentUser().getUserId();
            entity.userName = ChatUtils.getCurrentUser().getNickName();
            entity.operationTime = System.currentTimeMillis();
            daoSession.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPayZFB(String mCzMoney) {
        // Next is disabled while the Alipay order is in flight. A failed payment result or
        // onGetRechargeError re-enables it.
        next.setAlpha(0.5f);
        next.setEnabled(false);
        mPresenter.getRecharge(ChatUtils.getCurrentUserId(), mCzMoney, "alipay");
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even non-numeric, enables next; doNext does the real validation.
        if (s != null && s.length() > 0) {
            next.setAlpha(1f);
            next.setEnabled(true);
        } else {
            next.setAlpha(0.5f);
            next.setEnabled(false);
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onGetRechargeSuccess(final ValidateEntivity data, String payType) {
        // Any payType other than "alipay" is handled as a WeChat order whose info string is a JSON
        // object.
        if (payType.equals("alipay")) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, hence the separate thread. Its
                    // result map travels to mHandler tagged SDK_PAY_FLAG.
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(data.getInfo(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        } else {
            // Reads the keys appid, mch_id, prepay_id, nonce_str, timeStamp and sign, with
            // packageValue fixed to Sign=WXPay.
            JSONObject jsonObject = JSON.parseObject(data.getInfo());
            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("mch_id");
            req.prepayId = jsonObject.getString("prepay_id");
            req.nonceStr = jsonObject.getString("nonce_str");
            req.timeStamp = jsonObject.getString("timeStamp");
            req.packageValue = "Sign=WXPay";
            req.sign = jsonObject.getString("sign");
            req.extData = "app data"; // optional
            api.sendReq(req);
        }
    }

    @Override
    public void onGetRechargeError(ApiException e) {
        // Re-enables next for any error. Code 2 shows the server's display message in a dialog,
        // and every other code shows a generic network toast.
        next.setAlpha(1f);
        next.setEnabled(true);
        if (e.getCode() == 2) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.buildAlertView();
            builder.setTitle("提示");
            builder.setMessage(e.getDisplayMessage());
            builder.setPositiveButton("确定", null);
            builder.show();
        } else {
            ToastUtils(getResources().getString(R.string.error_net));
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * A "wxpay" tag parses getOrderString as WeChat JSON with its own key names, package included.
     * Any other tag pays the string through Alipay on a worker thread and ends in mHandler, like
     * the alipay branch of onGetRechargeSuccess.
     */
    public void onCreateRechargeOrderSuccess(RechargeOrderBean rechargeOrderBean, String mTag) {

        if (mTag.equals("wxpay")) {
            final JSONObject jsonObject = JSON.parseObject(rechargeOrderBean.getOrderString());
            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
            req.extData = "app data"; // optional
            api.sendReq(req);
        } else {
            final RechargeOrderBean finalRechargeOrderBean = rechargeOrderBean;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(finalRechargeOrderBean.getOrderString(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        }
    }

    public void onGetVxSuccess(ValidateEntivity mData) {

    }

    public void onGetVxCzError(ApiException e) {
        ToastUtils(getResources().getString(R.string.error_net));
    }

    public void onCreateRechargeOrderError(ApiException e) {
        ToastUtils(getResources().getString(R.string.error_net));
    }

    /**
     * Receives the 9006 event posted after a successful Alipay payment and finishes on the main
     * thread; other Integer events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onBaseEvent(Integer what) {
        if (what == 9006) {
            finish();
        }
    }
}
