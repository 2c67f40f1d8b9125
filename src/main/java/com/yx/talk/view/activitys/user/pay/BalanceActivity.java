/*
 * Shows the balance passed in by the caller and offers recharge, withdraw and customer-service
 * actions. initView reads the "money" extra and may hide recharge based on a ChatUtils setting.
 * onViewClicked routes each click to a dialog, and withdraw continues to SelectReflectTypeActivity
 * carrying the balance. An EventBus subscriber on the main thread closes the screen when the
 * Integer 9006 is posted.
 */
package com.yx.talk.view.activitys.user.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.txt_kefu)
    TextView txt_kefu;

    /**
     * The balance string is kept exactly as received. It is shown as text, parsed for the withdraw
     * check and forwarded unchanged to the next screen.
     */
    private String moneys;
    private String hideRecharge;

    @Override
    public int getContentViewId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        moneys = getIntent().getStringExtra("money");
        hideRecharge = new ChatUtils().getHideRecharge();
        money.setText(moneys);
        // Only the exact value "2" hides recharge. Any other value, including null, leaves it
        // visible, since TextUtils.equals accepts null.
        if(TextUtils.equals("2",hideRecharge)){
            btnRecharge.setVisibility(View.GONE);
        }
    }

    /**
     * Receives every Integer posted on the bus, but only 9006 finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer integer) {
        if (integer.intValue() == 9006) {
            finish();
        }
    }


    @OnClick({R.id.pre_v_back, R.id.btn_recharge, R.id.btn_withdraw,R.id.txt_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.btn_recharge:
                //充值
                rechargeTip();
                break;
            case R.id.btn_withdraw:
                //提现
                try {
                    // For example, "0.00" parses to 0 and shows the no-change toast, while "12.5"
                    // opens the withdraw tip. A null or non-numeric extra throws, is caught and
                    // logged, and nothing else happens.
                    if (Double.parseDouble(moneys) > 0) {
                        withdrawTip();
                    } else {
                        ToastUtils.showShort("没有可提现的零钱");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txt_kefu:
                call();
                break;
        }
    }

    /**
     * Confirming opens the dialer prefilled with the number shown in the dialog. ACTION_DIAL does
     * not place the call itself, so no call permission is needed.
     */
    private void call() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.buildAlertView();
        alertDialogBuilder.setTitle("人工客服");
        alertDialogBuilder.setMessage("12300000000");
        alertDialogBuilder.setPositiveButton(getString(R.string.call), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("tel:12300000000"));
                startActivity(intent);
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        alertDialogBuilder.show();
    }

    private void rechargeTip() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.buildAlertView();
        alertDialogBuilder.setTitle("提示");
        alertDialogBuilder.setMessage("此功能暂时受限！无需充值也可以转账（在聊天界面下面点“转账”，就可以从你的支付宝到对方支付宝，无手续费，即时到账，资金不经过云信）");
        // There is one button with a null listener, so this dialog only informs and leads nowhere.
        alertDialogBuilder.setPositiveButton(getString(R.string.bs_cancel), null);
        alertDialogBuilder.show();
    }

    private void withdrawTip() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.buildAlertView();
        alertDialogBuilder.setTitle("重要提示");
        alertDialogBuilder.setMessage("提现时将收取支付宝官方商业费率+税=0.9%");
        // This button continues the withdrawal. The balance goes in a Bundle under "moneys", and
        // SelectReflectTypeActivity starts with request code 102. The other button only dismisses.
        alertDialogBuilder.setPositiveButton(getString(R.string.bs_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("moneys",moneys);
                startActivityForResult(SelectReflectTypeActivity.class, 102, bundle);
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        alertDialogBuilder.show();
    }
}
