/*
 * Shows the current user's ad-earnings balance and lets them start a withdrawal. initView sets the
 * title and calls getEarn, which fetches the ad account off the main thread, rounds it to two
 * decimals into amount and displays it. The withdraw button opens an input dialog only when amount
 * is positive. A String event prefixed "withDrawPwd:" carries the requested sum; getWithDrawPwd
 * checks it against amount, then adWithdrawal posts it and, on success, calls getEarn again.
 */
package com.yx.talk.view.activitys.user.pay;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告收益到现金
 *
 */
public class IncomeActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.btn_income_notes)
    Button btnIncomeNotes;
    @BindView(R.id.btn_convert_notes)
    Button btnConvertNotes;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;
    /**
     * Holds the last fetched balance, rounded to two places. It stays 0.0 until getEarn succeeds,
     * so until then doNext opens nothing and getWithDrawPwd rejects every sum.
     */
    private double amount;//余额

    @Override
    public int getContentViewId() {
        return R.layout.activity_income;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("广告收益");
        getEarn();
    }

    private void getEarn() {
        // The subscription is disposed on ON_DESTROY, so neither callback touches the views of a
        // destroyed activity.
        YunxinService.getInstance().getAdAccount(ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<AdAccountEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils.showShort(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(AdAccountEntry s) {
                        BigDecimal big = new BigDecimal(s.getAmount());
                        // Rounds HALF_UP to two places, so 0.125 becomes 0.13. Converting back to
                        // double drops trailing zeros, so 5.10 displays as "¥ 5.1".
                        amount = big.setScale(2, RoundingMode.HALF_UP).doubleValue();
                        tvIncome.setText("¥ " + amount);
                    }
                });
    }

    @OnClick({R.id.pre_v_back, R.id.btn_income_notes, R.id.btn_convert_notes, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        // All four bound views share this handler and are told apart by their id.
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.btn_income_notes://收益记录
                startActivity(IncomeNotesActivity.class);
                break;
            case R.id.btn_convert_notes://转现记录
                break;
            case R.id.btn_withdraw:
                doNext();
                break;
        }
    }

    //提现
    private void doNext() {
        // A zero or negative balance, including before the first fetch returns, opens no dialog.
        if (amount > 0) {
            try {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                alertDialogBuilder.buildEditDialog();
                alertDialogBuilder.setTitle("请输入提现金额");
                // The message shows the current balance as plain double text, for example "12.5".
                alertDialogBuilder.setMessage(amount + "");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialogBuilder.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                alertDialogBuilder.show();
            } catch (Exception e) {
                // Any exception while building or showing the dialog is reported to the user as an
                // input problem instead of crashing.
                e.printStackTrace();
                ToastUtils2.show("请检查输入金额");
            }
        }
    }

    //事件内容为 "withDrawPwd:" 加提现金额
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWithDrawPwd(String pwd) {
        // Runs on the main thread for any delivered String event. Only events with this prefix are
        // handled; others pass through untouched.
        if (pwd.startsWith("withDrawPwd:")) {
            // replace removes every occurrence of the prefix, so "withDrawPwd:50" leaves "50".
            pwd = pwd.replace("withDrawPwd:", "");
            try {
                double valueLong = Double.parseDouble(pwd);
                // Accepts only 0 < value <= amount. With amount 12.5, "12.5" passes, while "13"
                // and "0" are rejected.
                if (valueLong > amount || valueLong <= 0) {
                    ToastUtils.showShort("请检查提现金额");
                    return;
                }
            } catch (Exception e) {
                // Non-numeric text such as "abc" makes parseDouble throw and ends here with the
                // same toast.
                e.printStackTrace();
                ToastUtils.showShort("请检查提现金额");
                return;
            }
            // Sends the stripped string, not the parsed double, so "50.00" reaches the service
            // exactly as typed.
            adWithdrawal(pwd);
        }
    }

    public void adWithdrawal(String money) {
        YunxinService.getInstance().adWithdrawal(ChatUtils.getCurrentUserId(), money)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils.showShort(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel s) {
                        ToastUtils.showShort("成功");
                        // Refetching updates amount and the label, which also lowers the limit for
                        // the next request.
                        getEarn();
                    }
                });
    }
}
