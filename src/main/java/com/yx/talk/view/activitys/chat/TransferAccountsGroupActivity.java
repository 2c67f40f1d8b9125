/*
 * Sends money to a chosen member of a group: the user picks a recipient, types an amount and a
 * message, then confirms with a pay password. Control moves in steps through the presenter and its
 * callbacks. initView asks for the balance. Commit triggers loadBalanceForCommit. doCommitSuccess
 * checks the fresh balance and the pay setup, then opens the password dialog. The dialog's confirm
 * button calls validatePayPwd, and validatePayPwdSuccess calls createTransfer, whose success
 * returns the result to the caller. The steps share the picked recipient ids, the cached balance
 * used by the amount watcher, and the dialog with its password field.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.MoneyInputFilter;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.WalletView2;
import com.yx.talk.presenter.TransferAccountsPresenter;
import com.yx.talk.view.activitys.friend.SelecteATFriendActivity;
import com.yx.talk.view.activitys.user.pay.SelectRechargeTypeActivity;
import com.yx.talk.widgets.view.PasswordEditText;

public class TransferAccountsGroupActivity extends BaseMvpActivity<TransferAccountsPresenter> implements WalletView2, TextWatcher {

    private UserEntivity user;


    @BindView(R.id.pre_v_back)
    View backImg;
    @BindView(R.id.relative_select_per)
    RelativeLayout relative_select_per;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    /**
     * Holds the balance from the last getBalanceSuccess. It is 0 until that call arrives, so any
     * positive amount keeps commit disabled until then.
     */
    private double balance;


    /**
     * 支付时密码框
     */
    private PasswordEditText payPSD;
    /**
     * Rebuilt on every showPayDialog call. The cancel and confirm branches of onClick act on the
     * latest dialog.
     */
    private AlertDialog payDialog;
    private String moneyStr;

    /**
     * Group id taken from the launching intent, 0 when the extra is absent. It is sent to the
     * picker and to createTransfer.
     */
    private long destid=0;

    /**
     * Recipient ids and avatar returned by the picker. uids stays null until a pick is made, and
     * doCommit rejects that case.
     */
    private String uids,uheads;


    /**
     * Request code that matches the picker's result in onActivityResult.
     */
    private static final int SELECTE_RESULT_USER = 10001;

    @Override
    public int getContentViewId() {
        return R.layout.transfer_accounts_group_layout;
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new TransferAccountsPresenter();
        mPresenter.attachView(this);
        user = ChatUtils.getCurrentUser();
        preTvTitle.setText(getString(R.string.tv_money_transfer));
        destid=getIntent().getLongExtra("destid",0);

        //限制小数位数
        InputFilter[] filters = {new MoneyInputFilter()};
        money.setFilters(filters);
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        money.addTextChangedListener(this);
        // Stays disabled until afterTextChanged sees a non-empty amount that does not exceed the
        // balance.
        commit.setEnabled(false);
        // The reply arrives in getBalanceSuccess or getBalanceError.
        mPresenter.getBalance(ChatUtils.getCurrentUserId());//获取余额
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled pick, leaves the previous recipient and avatar
        // in place.
        if (requestCode == SELECTE_RESULT_USER && resultCode == RESULT_OK) {
            uids = data.getStringExtra("uids");
            uheads = data.getStringExtra("uheads");
            if (uheads != null && !TextUtils.isEmpty(uheads)) {
                ImageLoader.loadImage(this, uheads, image_head);
            }
        }
    }

    @OnClick({R.id.commit, R.id.pre_v_back,R.id.relative_select_per})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.relative_select_per:
                // Sends tag 13 and the group id as a string to the picker. The chosen users come
                // back through onActivityResult under SELECTE_RESULT_USER.
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 13);
                bundle.putString("groupId", destid+"");
                startActivityForResult(SelecteATFriendActivity.class, SELECTE_RESULT_USER, bundle);

                break;
            case R.id.commit:
                doCommit();
                break;
            // Cancel and confirm belong to the pay dialog, whose listeners showPayDialog points at
            // this activity. They are not part of the OnClick binding.
            case R.id.text_cancel:
                payDialog.dismiss();
                break;
            case R.id.text_confirm:
                // An empty password shows a prompt and leaves the dialog open.
                String trim = payPSD.getText().toString().trim();
                if (trim == null || "".equals(trim)) {
                    ToastUtils(getString(R.string.ts_input_paypwd));
                    return;
                }
                // The reply arrives in validatePayPwdSuccess or validatePayPwdError.
                validatePayPwd(trim);

                break;
            default:
                break;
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

    @Override
    public void doCommitSuccess(String balance) {
        Float fbalance = Float.valueOf(balance);
        Float fbanlanceMoney = Float.valueOf(money.getText().toString().trim());
        if (fbanlanceMoney > fbalance) {
            ToastUtils(getString(R.string.ts_top_up_in_shop));
            startActivity(SelectRechargeTypeActivity.class);
            return;
        }
        String payInfo = user.getPayInfo();
        if (payInfo == null || "".equals(payInfo)) {
            ToastUtils(getString(R.string.ts_setpay_psd));
            return;
        }
        showPayDialog();
    }

    /**
     * The current user id is added as the sender. The parameters keep the presenter's order, and
     * the pay password slot receives the validation data.
     */
    private void createTransfer(String msg, String ReceiptId, String money, String paypwd,String destid) {
        mPresenter.createTransfer(ChatUtils.getCurrentUserId(), msg, ReceiptId, money, paypwd,destid);
    }


    @Override
    public void doCommitError(ApiException s) {
        ToastUtils(getResources().getString(R.string.tv_net_error));

    }


    @Override
    public void createTransferSuccess(TransfreCreateEntivity transfreCreate) {
        ToastUtils("转账成功！");
        Intent intent = new Intent();
        intent.putExtra("transfreCreate", transfreCreate);
        // The caller receives result code 10, with the created transfer in the extra
        // "transfreCreate".
        setResult(10, intent);

        finishActivity();
    }

    @Override
    public void createTransferError(ApiException e) {
        ToastUtils("转账失败！");
    }

    @Override
    public void getBalanceSuccess(String amount) {
        // Cached as a double for the amount watcher. The label shows the raw string unchanged.
        balance = Double.parseDouble(amount);
        tvBalance.setText(getResources().getString(R.string.tv_yu_can) + amount + getResources().getString(R.string.tv_yuan));

    }

    @Override
    public void validatePayPwdSuccess(String data) {
        String money = this.money.getText().toString().trim();
        String message = this.message.getText().toString().trim();
        if (message == null || "".equals(message)) {
            message = getString(R.string.transfer);
        }
        int length = message.length();
        if (length > 10) {
            ToastUtils("留言长度不能大于10");
            return;
        }

        // uids and destid become strings here. The dialog closes only after the request has been
        // sent.
        createTransfer(message,uids+"",money,data,destid+"");
        payDialog.dismiss();
    }

    @Override
    public void validatePayPwdError(ApiException e) {
        ToastUtils(getResources().getString(R.string.tv_sorry_you));

    }


    @Override
    public void getBalanceError(ApiException e) {
        ToastUtils(getResources().getString(R.string.tv_net_error));

    }

    private void doCommit() {
        // Returns without any further action when checkNetwork fails.
        if (!ChatUtils.checkNetwork(this)) {
            return;
        }
        if (TextUtils.isEmpty(uids)) {
            ToastUtils("请选择收款人");
            return;
        }
        Long userId = user.getUserId();
        // The balance is reloaded instead of using the cached value, and the answer goes to
        // doCommitSuccess.
        mPresenter.loadBalanceForCommit(userId + "");
    }


    private void showPayDialog() {
        // Each call inflates a new dialog and a new password field, then opens the keyboard on
        // that field at once.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pay_paypwd_dialog, null);
        payDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        payDialog.show();
        TextView cancel = (TextView) dialogView.findViewById(R.id.text_cancel);
        TextView confirm = (TextView) dialogView.findViewById(R.id.text_confirm);
        payPSD = (PasswordEditText) dialogView.findViewById(R.id.pay_password_et);
        payPSD.setSpacingWidth(0);
        popupKeyboard(payPSD);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }


    /**
     * The password is MD5-hashed on the device before the presenter sends it.
     */
    private void validatePayPwd(String pwd) {
        String md5Pwd = Md5Utils.md5(pwd);
        mPresenter.validatePayPwd(md5Pwd, ChatUtils.getCurrentUserId());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ("".equals(editable.toString())) {
            commit.setText(getResources().getString(R.string.tv_transfer_plus));
            commit.setEnabled(false);
            commit.setBackgroundResource(R.mipmap.btn_irregular_gray);

        } else if (!"".equals(editable.toString()) && Double.parseDouble(editable.toString()) > balance) {
            commit.setText(getResources().getString(R.string.tv_poverly));
            commit.setEnabled(false);
            commit.setBackgroundResource(R.mipmap.btn_irregular_gray);

        } else {
            commit.setText(getResources().getString(R.string.tv_transfer_plus));
            commit.setEnabled(true);
            commit.setBackgroundResource(R.mipmap.btn_irregular);

        }
    }
}
