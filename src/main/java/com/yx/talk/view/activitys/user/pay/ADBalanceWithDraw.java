/*
 * Shows the current user's ad account balance and lets them withdraw one of four fixed amounts.
 * initView sets the title and calls getEarn, which stores the rounded balance in amount and
 * displays it. A tap on an amount row first checks that amount locally, then calls
 * getAdAmountQuota. Only when that request succeeds does adWithdrawal run, and a successful
 * withdrawal fetches the balance again. API errors at each step are reported through the same
 * showTip dialog, and every request is disposed at ON_DESTROY.
 */
package com.yx.talk.view.activitys.user.pay;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.AdAccountEntry;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import java.math.BigDecimal;

public class ADBalanceWithDraw extends BaseActivity {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money1)
    LinearLayout ll_money1;
    @BindView(R.id.ll_money2)
    LinearLayout ll_money2;
    @BindView(R.id.ll_money3)
    LinearLayout ll_money3;
    @BindView(R.id.ll_money4)
    LinearLayout ll_money4;
    /**
     * Last balance from getEarn, rounded to two decimals. It stays 0.0 until the first fetch
     * succeeds, so before then every amount row is refused with the insufficient-balance tip.
     */
    private double amount;

    @Override
    public int getContentViewId() {
        return R.layout.activity_adbalance_with_draw;
    }

    /**
     * Fetches the ad account balance. The subscription is disposed at ON_DESTROY, so onSuccess
     * cannot touch views after the activity is destroyed. API errors are shown through showTip and
     * leave the last shown amount in place.
     */
    private void getEarn() {
        YunxinService.getInstance().getAdAccount(ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<AdAccountEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        showTip(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(AdAccountEntry entry) {

                        BigDecimal decimal = new BigDecimal(entry.getAmount());
                        // setScale(2, 4) uses BigDecimal.ROUND_HALF_UP: a value of exactly 12.345
                        // becomes 12.35 and 12.344 becomes 12.34. The double result is what the
                        // row checks in onClick compare against.
                        amount = decimal.setScale(2, 4).doubleValue();

                        // Concatenating a double uses its plain string form, so 12.5 shows as
                        // "12.5", not "12.50", and 3 shows as "3.0".
                        tvMoney.setText(amount + "");
                    }
                });
    }

    /**
     * Builds a cancelable dialog with the title "提示" and the given message, plus one confirm
     * button whose listener does nothing. Error messages and the success notice both use it.
     */
    private void showTip(String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.buildAlertView();
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.confim), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        builder.show();
    }


    /**
     * Sends the withdrawal for money, a decimal string such as "5". It is called only from
     * getAdAmountQuota's onSuccess. On success it shows "提现成功" and calls getEarn, so amount and
     * the displayed balance are read again before the next tap is checked.
     */
    public void adWithdrawal(String money) {
        YunxinService.getInstance().adWithdrawal(ChatUtils.getCurrentUserId(), money)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))

                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        showTip(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        showTip("提现成功");
                        getEarn();
                    }
                });
    }
    /**
     * Runs the server-side quota check for money. The withdrawal is sent only from this observer's
     * onSuccess, so an API error here ends the flow with a tip and no withdrawal request.
     */
    public void getAdAmountQuota(String money) {
        YunxinService.getInstance().getAdAmountQuota(ChatUtils.getCurrentUserId(), money)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))

                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        showTip(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        // money is the same string that passed the quota check, so the withdrawal
                        // uses exactly that amount.
                        adWithdrawal(money);
                    }
                });
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("收益提现");
        getEarn();
    }


    /**
     * Each amount row compares its value with the last fetched amount and, if the balance covers
     * it, passes the same value as a string to getAdAmountQuota. For example, with amount 12.35
     * the 0.5 and 5 rows proceed, while the 15 and 30 rows show the insufficient-balance tip and
     * send no request.
     */
    @OnClick({R.id.pre_v_back, R.id.ll_money1, R.id.ll_money2, R.id.ll_money3, R.id.ll_money4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ll_money1:
                if (amount < 0.5) {
                    showTip("余额不足，请尝试提其他金额~");
                    // return, not break, so this row sends no request. The other rows follow the
                    // same pattern.
                    return;
                }
                getAdAmountQuota("0.5");
                break;
            case R.id.ll_money2:
                if (amount < 5) {
                    showTip("余额不足，请尝试提其他金额~");
                    return;
                }
                getAdAmountQuota("5");
                break;
            case R.id.ll_money3:
                if (amount < 15) {
                    showTip("余额不足，请尝试提其他金额~");
                    return;
                }
                getAdAmountQuota("15");
                break;
            case R.id.ll_money4:
                if (amount < 30) {
                    showTip("余额不足，请尝试提其他金额~");
                    return;
                }
                getAdAmountQuota("30");
                break;
        }
    }
}
