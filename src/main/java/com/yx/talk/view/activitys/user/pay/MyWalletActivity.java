/*
 * Wallet screen that shows the user's balance and ad earnings and launches the transfer,
 * collection-code, balance, income-record, support-call and reward-video flows. initView creates
 * and attaches WalletPresenter2; the MoneyView methods below react to request outcomes by
 * navigating or updating labels. onResume refreshes the balance through the presenter and the
 * earnings through a direct service call whenever the screen comes back to the foreground.
 * queryAccount runs once from initView, reads the user's bound Alipay accounts and records the
 * first one on the current user.
 */
package com.yx.talk.view.activitys.user.pay;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.AdAccountEntry;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.ad.RewardVideoActivity;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.MoneyView;
import com.yx.talk.presenter.WalletPresenter2;
import com.yx.talk.entivity.MyAliPayEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.scan.PaymentCodeActivity;
import com.yx.talk.view.activitys.user.CollectionCodeActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class MyWalletActivity extends BaseMvpActivity<WalletPresenter2> implements MoneyView {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_commit)
    TextView rightCommit;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.withdraw)
    LinearLayout withdraw;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.getmoney)
    LinearLayout getmoney;
    @BindView(R.id.payandsend)
    LinearLayout payandsend;
    @BindView(R.id.recharge)
    LinearLayout recharge;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @BindView(R.id.layout_income)
    LinearLayout layout_income;

    @BindView(R.id.txt_kefu)
    TextView txtKefu;
    /**
     * Last balance string from onBalanceSuccess. It is null until that arrives, so an early
     * layout_wallet click passes null as "money" to BalanceActivity.
     */
    private String balance;
    @BindView(R.id.motivation_video)
    LinearLayout motivationVideo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached here because onResume calls getBalance, which
        // dereferences mPresenter.
        mPresenter = new WalletPresenter2();
        mPresenter.attachView(this);
        centerTitle.setText(R.string.balance);
        rightCommit.setText(R.string.details);
        queryAccount();

        //指定账号隐藏激励视频入口
        if ("12300000001".equals(NumericCipher.encode(ChatUtils.getCurrentUser().getMobile(), "1"))) {
            // Hides the reward-video entry for one account, matched by comparing the
            // NumericCipher.encode result of the user's mobile with a fixed value; every other
            // account sees the entry.
            motivationVideo.setVisibility(View.GONE);
        } else {
            motivationVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.left_back, R.id.right_commit, R.id.recharge, R.id.payandsend, R.id.getmoney, R.id.withdraw, R.id.layout_wallet, R.id.layout_income, R.id.txt_kefu, R.id.motivation_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftBack:
                finishActivity();
                break;
            case R.id.rightCommit:
                //余额明细
                startActivity(MyWalletDetailsActivity.class);
                break;
            case R.id.payandsend: //转账

                // The transfer screen itself is opened later, in onPaytransferSuccess, once a
                // non-null result is delivered.
                mPresenter.payTransfer("", ChatUtils.getCurrentUserId());
                break;
            case R.id.getmoney: //收款码
                mPresenter.getMoney("", ChatUtils.getCurrentUserId());
                break;
            case R.id.layout_wallet:
                Bundle bundle = new Bundle();
                bundle.putString("money", balance);
                startActivity(BalanceActivity.class, bundle);
                break;
            case R.id.layout_income:
                startActivity(IncomeNotesActivity.class);//收益记录
                break;
            case R.id.txt_kefu://客服电话
                call();
                break;
            case R.id.motivationVideo:
                // The preference defaults to "1", so users who never changed the switch can watch;
                // any other stored value shows an explanatory dialog instead.
                String hideJLVideoAds = (String) SpUtils.get(BaseApp.sContext, "hideJLVideoAds", "1");
                if (TextUtils.equals(hideJLVideoAds, "1")) { //广告可以观看
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("userId", ChatUtils.getCurrentUserId());
                    // Passes the user id to RewardVideoActivity as the "userId" extra.
                    Intent intent = new Intent(this, RewardVideoActivity.class);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(MyWalletActivity.this);
                    alertDialogBuilder.buildAlertView();
                    alertDialogBuilder.setTitle("提示");
                    alertDialogBuilder.setMessage("激励视频看广告赚收益功能您已关闭,请在我的-系统设置-推广设置-激励视频广告开关位置开启");
                    alertDialogBuilder.setPositiveButton(getString(R.string.known), null);
                    alertDialogBuilder.show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Both refreshes below run on every resume, so a balance changed on another screen shows
        // when the user returns.
        super.onResume();
        //查询余额
        getBalance();
        getEarn();
    }

    private void getEarn() {
        YunxinService.getInstance().getAdAccount(ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<AdAccountEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        onEarnError(e);
                    }

                    @Override
                    protected void onSuccess(AdAccountEntry s) {
                        // Unlike IncomeActivity, a failure while parsing or rounding the amount is
                        // only logged and leaves the label unchanged.
                        try {
                            BigDecimal big = new BigDecimal(s.getAmount());
                            // Rounds HALF_UP to two places as in IncomeActivity, but only for
                            // display; this screen keeps no earnings value.
                            double amount = big.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            tvIncome.setText("¥ " + amount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @BindView(R.id.tv_income)
    TextView tvIncome;

    public void onEarnError(ApiException e) {
        // ToastUtils here is a method inherited by this activity, not the utility class that
        // IncomeActivity imports.
        ToastUtils(e.getDisplayMessage());
    }

    /**
     * Takes an already formatted amount and only adds the currency sign.
     */
    public void onEarnSuccess(String amount) {
        tvIncome.setText("¥ " + amount);
    }

    private void getBalance() {
        mPresenter.getBalance(ChatUtils.getCurrentUserId());
    }

    /**
     * Builds a confirmation dialog; only its positive button leaves the app.
     */
    private void call() {
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(MyWalletActivity.this);
        dialogBuilder.buildAlertView();
        dialogBuilder.setTitle("人工客服");
        dialogBuilder.setMessage("12300000000");

        dialogBuilder.setPositiveButton(getString(R.string.call_center), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still places the call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("tel:" + "12300000000"));
                startActivity(intent);
            }
        });
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialogBuilder.show();

    }

    @Override
    public void onError(ApiException apiException) {

    }

    @Override
    public void ongetmoneySuccess(GetmoneyEntivity getmoneyEntivity) {  //收款码
        Bundle bundle = new Bundle();
        bundle.putSerializable("getmoney", getmoneyEntivity);
        startActivity(CollectionCodeActivity.class, bundle);
    }

    @Override
    public void ongetmoneyError(ApiException apiException) {
        // Shows a generic failure text; the exception's own message is not displayed.
        ToastUtils(getResources().getString(R.string.get_fail));
    }

    @Override
    public void onPaytransferSuccess(PayTransferEntivity payTransferEntivity) { //转账和付款码
        // A null result opens nothing, so PaymentCodeActivity never receives a null "paymoney"
        // extra.
        if (payTransferEntivity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymoney", payTransferEntivity);
            startActivity(PaymentCodeActivity.class, bundle);
        }
    }

    @Override
    public void onPaytransferError(ApiException apiException) {
        ToastUtils(getResources().getString(R.string.get_fail));
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onBalanceSuccess(String balance) {
        // Shows the text as given after "¥ ", with no rounding, unlike the earnings label.
        money.setText("¥ " + balance);
        // Stored for the layout_wallet click, which forwards it to BalanceActivity.
        this.balance = balance;
    }

    @Override
    public void onBalanceError(ApiException apiException) {
        ToastUtils(getResources().getString(R.string.get_wallet_fail));
    }

    public void queryAccount() {
        // Called only from initView, not on resume, so an account bound elsewhere is picked up
        // only when the activity is created again.
        YunxinService.getInstance().getqueryAccount()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity s) {
                        List<MyAliPayEntivity> list = null;
                        // Malformed JSON makes Gson throw; the catch leaves list null, so nothing
                        // is saved.
                        try {
                            list = new Gson().fromJson(s.getInfo(), new TypeToken<List<MyAliPayEntivity>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty or missing list leaves the stored user untouched; bind fields
                        // are never cleared here.
                        if (list != null && list.size() > 0) {
                            UserEntivity user = ChatUtils.getCurrentUser();
                            user.setAlipay("已绑定");
                            try {
                                // Only the first account's name and account are copied. If reading
                                // them fails, the bound mark set above is still saved.
                                user.setAlipayName(list.get(0).getRealName());
                                user.setAlipayAccount(list.get(0).getAccount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Persists the modified current-user record.
                            user.save();
                        }
                    }
                });
    }
}
