/*
 * Drives a withdrawal screen: it loads the balance, checks the entered amount against the balance,
 * a minimum and a daily cap, shows a fee confirmation dialog, and submits the withdrawal once the
 * payment password is validated. The presenter reports back through the WithdrawView methods. The
 * password arrives as an EventBus string, is hashed and validated, and a successful validation
 * leads to an optional account binding plus the withdraw request. Each successful withdrawal is
 * stored as a local quota record that the daily cap query reads back. When type is "0" the flow
 * instead requests WeChat authorization and stores the returned tokens from an EventBus event;
 * other types use the account and holder name fields, which queryAccount fills on every resume.
 */
package com.yx.talk.view.activitys.user.pay;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.WithdrawView;
import com.yx.talk.entivity.MyAliPayEntivity;
import com.yx.talk.entivity.RechageOrWithDrawQuota;
import com.yx.talk.http.YunxinService;
import com.yx.talk.presenter.WalletPresenter;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;

import com.base.baselib.utils.ToastUtils2;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * desc   : 提现页面
 * </pre>
 */
@EventBusRegistered
public class ReflectActivity extends BaseMvpActivity<WalletPresenter> implements WithdrawView, TextWatcher {
    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;
    @BindView(R.id.moneyType)
    TextView moneyType;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.txtAll)
    TextView txtAll;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.layoutAliH)
    LinearLayout layoutAliH;
    @BindView(R.id.txtTixianH)
    TextView txtTixianH;
    @BindView(R.id.nameTV)
    EditText nameTV;
    /**
     * WeChat API handle created in initView; it is used only on the type "0" path, to check that
     * the client is installed and to send the authorization request.
     */
    private IWXAPI api;
    /**
     * Withdrawal mode read from the "type" intent extra: "0" selects the WeChat path and any other
     * value selects the account-and-name path. The extra must be present, because initView and
     * doNext call equals on it.
     */
    private String type;
    private UserEntivity userEntivity;
    private DaoSession daoSession;
    /**
     * Balance string set by onGetBalanceSuccess. It stays empty until the balance arrives; until
     * then the BigDecimal parse in doNext throws and the user sees the amount-check toast. txtAll
     * also copies it into the amount field.
     */
    private String moneys = "";
    /**
     * These four values are filled from the authorization JSON in EventMain.
     */
    String openId = "";
    String accessToken = "";
    String refreshToken = "";
    String scope = "";
    /**
     * Holder name returned by the account picker in onActivityResult.
     */
    String name = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_reflect;
    }

    /**
     * Attaches the presenter before any call on it, then requests the balance and hides the
     * account section for type "0". The mobile number goes through NumericCipher.encode to prefill
     * the account text.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new WalletPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.rmb));
        type = getIntent().getStringExtra("type");
        daoSession = BaseApp.getDaoSession();
        if (type.equals("0")) {
            layoutAliH.setVisibility(View.GONE);
        }
        userEntivity = ChatUtils.getCurrentUser();
        mPresenter.getBalance(ChatUtils.getCurrentUserId());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        txtTixianH.setText(NumericCipher.encode(userEntivity.getMobile(), "1"));
        initListener();
    }

    /**
     * Runs when next is tapped. The checks run in this order: a payment password is set, the
     * amount is positive, the daily cap holds, then the per-mode checks. An empty amount text
     * makes the first BigDecimal throw; the catch swallows it and control reaches the empty-text
     * toast at the end.
     */
    private void doNext() {
        userEntivity = ChatUtils.getCurrentUser();
        // With no stored pay password, this offers to open SettingPayActivity and stops here;
        // cancelling only closes the dialog.
        if (TextUtils.isEmpty(userEntivity.getPayInfo())) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.buildAlertView();
            builder.setTitle("提示");
            builder.setMessage("您还未设置云信支付密码，是否进行设置？");
            builder.setPositiveButton(getString(R.string.commit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReflectActivity.this, SettingPayActivity.class);
                    intent.putExtra("type", getResources().getString(R.string.findPwd));
                    startActivity(intent);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            builder.show();
            return;
        }
        try {
            double doubles = new BigDecimal(money.getText().toString()).doubleValue();
            // Zero or negative amounts return without any message.
            if (doubles <= 0) {
                return;
            }
            // true means this amount would exceed the single or the daily limit.
            boolean isMAX = getRechageOrWithDrawQuota(doubles);
            if (isMAX) {
                ToastUtils2.show("已达到今日提现限额");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(money.getText().toString())) {
            if (type.equals("0")) {
                if (!api.isWXAppInstalled()) {
                    ToastUtils("您的设备未安装微信客户端");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                    req.state = "yunxin";//非必传
                    api.sendReq(req);
                }
            } else {
                if (TextUtils.isEmpty(txtTixianH.getText().toString())) {
                    ToastUtils("请选择要提现的账户");
                    return;

                }
                if (TextUtils.isEmpty(nameTV.getText().toString())) {
                    ToastUtils("请输入账户姓名");
                    return;

                }
                if (!TextUtils.isEmpty(txtTixianH.getText().toString())) {
                    try {
                        // A non-numeric amount or a balance that has not loaded yet throws here
                        // and ends in the amount-check toast.
                        double allRMBBanlance = new BigDecimal(moneys).doubleValue();
                        double totalPrice = new BigDecimal(money.getText().toString()).doubleValue();
                        if (totalPrice < 0.1d) {
                            ToastUtils2.show("最低提现金额为0.1元");
                            return;
                        }
                        if (totalPrice > allRMBBanlance) {
                            ToastUtils2.show("请检查输入金额");
                            return;
                        }
                        // The fee is 0.9% of the amount, rounded half-up to cents, with a floor of
                        // 0.1. For example, 50 gives 0.45, while 5 gives 0.045, which rounds to
                        // 0.05 and is raised to 0.1.
                        double serviceFee1 = BigDecimal.valueOf(totalPrice).multiply(BigDecimal.valueOf(0.009)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (serviceFee1 < 0.1d) {
                            serviceFee1 = 0.1d;
                        }
                        double serviceFee = serviceFee1;
                        double tixian = totalPrice;
                        // If the balance left after the withdrawal cannot cover the fee, the fee
                        // comes out of the amount itself. Balance 100 with amount 100 leaves 0,
                        // below the 0.90 fee, so 99.10 is shown. Balance 200 with amount 100
                        // leaves 100, so the full 100 is shown.
                        double returnTotalPrice = BigDecimal.valueOf(allRMBBanlance).subtract(BigDecimal.valueOf(totalPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (returnTotalPrice < serviceFee) {
                            tixian = BigDecimal.valueOf(totalPrice).subtract(BigDecimal.valueOf(serviceFee)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }
                        // next stays disabled after this; only the amount watcher from
                        // initListener enables it again, and only when the text changes.
                        next.setEnabled(false);
                        AlertDialogBuilder builder = new AlertDialogBuilder(this);
                        builder.buildRateEditDialog();
                        builder.setTitle("请输入支付密码");
                        // The dialog shows the net amount, but withdraw and saveWithdraw later use
                        // the entered amount, not this value.
                        builder.setMessage("" + tixian);
                        builder.setServiceMoneyText("￥ " + serviceFee + " (最低¥0.1)");
                        builder.setCancelable(false);
                        builder.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        builder.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils2.show("请检查输入金额");
                    }
                } else {
                    startActivityForResult(AlipaySettingActivity.class, 1000);
                }
            }
        } else {
            ToastUtils("提现金额不能为空");

        }
    }

    /**
     * 查看今日提现总额是否超过限额
     *
     * @param currentRechage 当前提现金额
     * @return true 不允许
     * false 允许操作
     */
    private boolean getRechageOrWithDrawQuota(double currentRechage) {
        // A single amount above 10000 is refused without querying the database.
        if (currentRechage > 10000) {
            return true;
        } else {
            Date date = new Date();
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(date);
            // This is local midnight of today. The query window runs from midnight up to, but not
            // including, midnight plus 86400000 ms, which matches the operationTime millis written
            // by saveWithdraw.
            gregorianCalendar.set(Calendar.HOUR_OF_DAY, 0);
            gregorianCalendar.set(Calendar.MINUTE, 0);
            gregorianCalendar.set(Calendar.SECOND, 0);
            gregorianCalendar.set(Calendar.MILLISECOND, 0);
            long beginTime = gregorianCalendar.getTimeInMillis();
            // TYPE = 1 selects withdrawal records, the type that saveWithdraw writes; the
            // parameters are bound as strings.
            List<RechageOrWithDrawQuota> list = daoSession.queryRaw(RechageOrWithDrawQuota.class, "where USER_ID = ? and ( OPERATION_TIME >= ? and OPERATION_TIME < ? ) and TYPE = 1", ChatUtils.getCurrentUserId(), beginTime + "", (beginTime + 86400000L) + "");
            if (list != null && list.size() != 0) {
                double number = currentRechage;
                for (int i = 0; i < list.size(); i++) {
                    RechageOrWithDrawQuota rechageOrWithDrawQuota = list.get(i);
                    // Adds today's records to the current amount, rounding to cents at each step.
                    // Records of 6000 and 3000 with a current 2000 reach 11000, so true is
                    // returned; a total of exactly 10000 is still allowed.
                    number = BigDecimal.valueOf(number).add(BigDecimal.valueOf(rechageOrWithDrawQuota.amount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                if (number > 10000) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes start AlipaySettingActivity: 1000 from ok and 2000 from the account text. On
        // RESULT_OK the chosen account is shown and its holder name kept. This runs before
        // onResume, whose queryAccount can later overwrite the account text when the server list
        // is non-empty.
        if (requestCode == 1000 || requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                txtTixianH.setText(data.getStringExtra("alipayAccount"));
                name = data.getStringExtra("name");
            }
        }
    }

    /**
     * Enables next only while the trimmed amount text is non-empty.
     */
    private void initListener() {
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(money.getText().toString().trim())) {
                    next.setEnabled(false);
                } else {
                    next.setEnabled(true);
                }
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMain(IdTextPair event) {
        // Event id 9026 carries the authorization JSON. Keys are read in order, so a missing key
        // stops the reading there; earlier fields are updated and later ones keep their old
        // values.
        if (event.getId() == 9026) {//微信信息
            try {
                JSONObject jsonObject = new JSONObject(event.getText());
                openId = jsonObject.getString("openid");
                accessToken = jsonObject.getString("access_token");
                refreshToken = jsonObject.getString("refresh_token");
                scope = jsonObject.getString("scope");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The generated binding calls this for each listed id.
     */
    @OnClick({R.id.pre_vBack, R.id.txtAll, R.id.next, R.id.ok, R.id.txtTixianH, R.id.hotline})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotline:
                Intent phoneIntent = new Intent();
                phoneIntent.setAction(Intent.ACTION_DIAL);
                phoneIntent.addCategory(Intent.CATEGORY_DEFAULT);
                phoneIntent.setData(Uri.parse("tel:4000000000"));
                startActivity(phoneIntent);
                break;
            case R.id.pre_vBack:
                finishActivity();
                break;
            case R.id.next:
                doNext();
                break;
            case R.id.ok:
                startActivityForResult(AlipaySettingActivity.class, 1000);
                break;
            case R.id.txtTixianH:
                startActivityForResult(AlipaySettingActivity.class, 2000);
                break;
            case R.id.txtAll:
                // Fills the amount with the whole balance string, which is empty before the
                // balance loads.
                money.setText(moneys);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.equals("")) {
            next.setEnabled(false);
        } else {
            next.setEnabled(true);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(ReflectActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Reached after the validation started in getWithDrawPwd succeeds. If nameTV is still
     * editable, meaning queryAccount found no bound account, the account is first bound with event
     * as the password argument. The bind is not awaited; the withdrawal is sent right after with
     * the entered amount, the "alipay" channel and the name field.
     */
    @Override
    public void onValidatePayPwdSuccess(CheckCodeOnly response, String event) {
        if (nameTV.isEnabled()) {
            bindPayAccount(nameTV.getText().toString(), txtTixianH.getText().toString(), event);
        }
        mPresenter.withdraw(ChatUtils.getCurrentUserId(), txtTixianH.getText().toString(), money.getText().toString(), "alipay", nameTV.getText().toString());
    }

    @Override
    public void onValidatePayPwdError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetBalanceSuccess(String money) {
        // The parameter money here is the balance string and shadows the amount field, which is
        // reached as this.money.
        moneys = money;
        this.money.setHint(getString(R.string.enter_num) + moneys);
    }


    @Override
    public void onGetBalanceError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    @Override
    public void onWithdrawSuccess(ValidateEntivity response) {
        ToastUtils(response.getInfo());
        // Records the amount locally before finishing, so later visits count it toward the daily
        // cap.
        saveWithdraw();
        finishActivity();
    }

    @Override
    public void onWithdrawError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    /**
     * Stores the entered amount, not the net amount, with type 1 and the current time. Any parse
     * or insert failure is only printed, and that withdrawal is then left out of the cap.
     */
    private void saveWithdraw() {
        try {
            RechageOrWithDrawQuota rechageOrWithDrawQuota = new RechageOrWithDrawQuota();
            rechageOrWithDrawQuota.amount = new BigDecimal(money.getText().toString().trim()).doubleValue();
            rechageOrWithDrawQuota.type = 1;//提现
            rechageOrWithDrawQuota.userId = ChatUtils.getCurrentUser().getId();
            rechageOrWithDrawQuota.userName = ChatUtils.getCurrentUser().getNickName();
            rechageOrWithDrawQuota.operationTime = System.currentTimeMillis();
            daoSession.insert(rechageOrWithDrawQuota);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    /**
     * 绑定支付账号
     */
    public void bindPayAccount(final String name, final String account, String payPwd) {
        // Disposed on ON_DESTROY. On success the cached user is marked as bound with this name and
        // account and saved, and RESULT_OK with "resultStr" and "alipayAccount" is set for the
        // caller.
        YunxinService.getInstance().bindPayAccount(account, name, "alipay", payPwd, "1").compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onSuccess(ValidateEntivity response) {
                ToastUtils(response.getInfo());

                UserEntivity userEntivity = ChatUtils.getCurrentUser();
                userEntivity.setAlipay("已绑定");
                userEntivity.setAlipayName(name);
                userEntivity.setAlipayAccount(account);
                userEntivity.save();
                Intent intent = new Intent();
                intent.putExtra("resultStr", "已绑定");
                intent.putExtra("alipayAccount", account);
                setResult(RESULT_OK, intent);

            }

            @Override
            protected void onApiError(ApiException e) {
                ToastUtils(e.getDisplayMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWithDrawPwd(String event) {
        // Password strings arrive with the "withDrawPwd:" prefix. The prefix is removed and the
        // rest is MD5-hashed before the presenter validates it; a successful validation lands in
        // onValidatePayPwdSuccess.
        if (event.startsWith("withDrawPwd:")) {
            String pwd = event.replace("withDrawPwd:", "");
            pwd = Md5Utils.md5(pwd);
            mPresenter.validatePayPwd(pwd, ChatUtils.getCurrentUserId());
        }
    }

    /**
     * Loads bound accounts from the server, parsing info as a JSON list and using only its first
     * entry. With an entry, the account and name are shown and nameTV is locked, so
     * onValidatePayPwdSuccess skips binding. With no entry or a parse failure, the cached user's
     * account fields are cleared. Errors are ignored.
     */
    public void queryAccount() {
        YunxinService.getInstance().getqueryAccount().compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onSuccess(ValidateEntivity response) {
                List<MyAliPayEntivity> list = null;
                try {
                    list = new Gson().fromJson(response.getInfo(), new TypeToken<List<MyAliPayEntivity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list != null && list.size() > 0) {
                    // Uses the userEntivity field, which onResume refreshes just before this call.
                    userEntivity.setAlipay("已绑定");
                    try {
                        userEntivity.setAlipayName(list.get(0).getRealName());
                        userEntivity.setAlipayAccount(list.get(0).getAccount());
                        txtTixianH.setText(list.get(0).getAccount());
                        nameTV.setText(list.get(0).getRealName());
                        nameTV.setEnabled(false);
                        nameTV.setClickable(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    userEntivity.save();
                } else {
                    try {
                        userEntivity.setAlipay(null);
                        userEntivity.setAlipayName(null);
                        userEntivity.setAlipayAccount(null);
                        userEntivity.save();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            protected void onApiError(ApiException e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached user and reruns the account query on every resume. That includes
        // the first resume after initView and each return from the account picker.
        userEntivity = ChatUtils.getCurrentUser();
        /**
         * 查询账号
         */
        queryAccount();
    }
}
