/*
 * Lets the user send one red packet to a single chat partner, paid from the wallet balance or
 * through Alipay. Each amount edit re-evaluates the send button against a 200 cap and, for balance
 * payment, the known balance. The balance path checks network and funds, asks for a pay password
 * (or offers to set one), verifies its MD5 with the presenter and sends through the presenter. The
 * Alipay path checks or obtains authorization, gets an order string from the server and pays with
 * AlipayHelper. Both paths end in onSendRedPacketSuccess, which returns the packet details to the
 * host activity and closes it.
 */
package com.yx.talk.view.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseMvpFragment;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ConvertUtils;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.MoneyInputFilter;
import com.base.baselib.utils.callbacks.ResultCallback;
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.contract.WalletView;
import com.yx.talk.presenter.SendRedPacketPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.user.pay.SelectRechargeTypeActivity;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.widgets.dialog.MyCommonDlg;
import com.yx.talk.widgets.dialog.model.DialogItem;
import com.yx.talk.widgets.view.PasswordEditText;

import com.base.baselib.utils.ToastUtils2;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class SendRedPTFragment extends BaseMvpFragment<SendRedPacketPresenter> implements WalletView
{


    @BindView(R2.id.send_money)
    EditText sendMoney;
    @BindView(R2.id.edit_message)
    EditText edit_message;

    @BindView(R2.id.send)
    Button send;
    @BindView(R2.id.sum_money)
    TextView sum_money;

    @BindView(R2.id.tv_balance)
    TextView tvBalance;

    @BindView(R2.id.pay_ll)
    LinearLayout payLl;

    @BindView(R2.id.pay_tv)
    TextView payTv;

    /**
     * Refreshed from ChatUtils on each balance-path send; its pay info decides between the
     * password dialog and the set-password prompt.
     */
    private UserEntivity user;
    private String myUserId;
    /**
     * Recipient id from the host intent's "destid" extra, 0 when the extra is absent; both payment
     * paths send it as a string.
     */
    private Long destid;

    /**
     * Starts as the host activity's value, then is replaced by the presenter's loaded balance and
     * by 9002 events. checkBalance and doSend compare the typed amount against it.
     */
    private double balance = 0.0;//钱包余额

    /**
     * 支付类型
     * 1余额  0 支付宝
     */
    private int payType=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_ordinary_redpacket;
    }

    /**
     * The presenter is created and attached first, because loadBalance at the end reports back
     * through this view. The balance is read from the host activity so it shows at once; if the
     * host is not a SendRedPacketSelectActivity the cast throws, the exception is printed, and
     * balance stays 0.0 until onGetBalanceSuccess arrives.
     */
    @Override
    protected void initView(View view)
    {
        mPresenter = new SendRedPacketPresenter();
        mPresenter.attachView(this);
        try{
            balance = ((SendRedPacketSelectActivity)getActivity()).balance;

            tvBalance.setText(getActivity().getResources().getString(R.string.yu_e_1)+
                    balance+getActivity().getResources().getString(R.string.yuan));
            //默认用余额付款
            payTv.setText("余额:"+balance+"元");

        }catch (Exception e){
            e.printStackTrace();
        }

        destid = getActivity().getIntent().getLongExtra("destid",0);

        initJ();

        mPresenter.loadBalance(ChatUtils.getCurrentUserId());
   }



    /**
     * Send starts disabled, so nothing can be sent before a valid amount is typed. The method then
     * wires the watcher that drives the button state, installs MoneyInputFilter and focuses the
     * amount field.
     */
    private void initJ() {
        send.setEnabled(false);
        InputFilter[] filters = {new MoneyInputFilter()};
        sendMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or zero amounts fall to the else branch, which disables send and resets
                // the total to 0.00. For example, "" or "0" disables, while "12.5" continues.
                if (editable != null && !"".equals(editable.toString()) && 0!=Double.parseDouble(editable.toString())) {

                    //金额不可大于200元
                    if (Double.parseDouble(editable.toString())>200){
                        send.setText(getActivity().getResources().getString(R.string.one_redpacket_out200));
                        send.setBackgroundResource(R.drawable.rp_bg_circle_btn);
                        sum_money.setText("￥ 0.00");
                        send.setEnabled(false);
                    }else {
                        // Example: "12.5" shows "￥ 12.50". Balance payment then checks funds;
                        // Alipay payment enables send at once because no local funds check
                        // applies.
                        sum_money.setText("￥ " + String.format("%.2f", Double.parseDouble(editable.toString())));
                        //余额支付时，判断余额是否足够。
                        if (payType==1){
                            checkBalance();
                        }else {
                            send.setText(getActivity().getResources().getString(R.string.send_red_package));
                            send.setBackgroundResource(R.drawable.rp_bg_circle_btn_y);
                            send.setEnabled(true);
                        }
                    }



                }else{
                    send.setText(getActivity().getResources().getString(R.string.send_red_package));
                    send.setBackgroundResource(R.drawable.rp_bg_circle_btn);
                    sum_money.setText("￥ 0.00");
                    send.setEnabled(false);
                }
            }
        });
        sendMoney.setFilters(filters);
        sendMoney.requestFocus();
    }

    //判断余额是否足够
    private void checkBalance(){

        if (!TextUtils.isEmpty(sendMoney.getText().toString())){


            //金额不可大于200元
            if (Double.parseDouble(sendMoney.getText().toString())>200){
                send.setText(getActivity().getResources().getString(R.string.one_redpacket_out200));
                send.setBackgroundResource(R.drawable.rp_bg_circle_btn);
                sum_money.setText("￥ 0.00");
                send.setEnabled(false);
            }else if (payType==1&&Double.parseDouble(sendMoney.getText().toString())>balance){
                send.setEnabled(false);
                send.setBackgroundResource(R.drawable.rp_bg_circle_btn);
                send.setText(getActivity().getResources().getString(R.string.yue_nozu));
                sum_money.setText("￥ 0.00");
            }else{
                send.setText(getActivity().getResources().getString(R.string.send_red_package));
                send.setBackgroundResource(R.drawable.rp_bg_circle_btn_y);
                send.setEnabled(true);

            }



        }



    }


    /**
     * Handles the two bound views and also the pay dialog's cancel and confirm buttons, which
     * showPayDialog registers with this fragment. Those two cases rely on payDialog and payPSD
     * having been set by that dialog.
     */
    @Override
    @OnClick({R2.id.send,R2.id.pay_ll})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.send:

               doSend();

                break;
            case R.id.pay_ll:
                showSelectPayType();
                break;
            case R.id.cancel_tv:
                payDialog.dismiss();
                break;
            case R.id.confirm_tv:
                // A password that is empty after trimming only shows a toast; a non-empty one goes
                // to server validation.
                String pay=payPSD.getText().toString().trim();

                if (pay!=null&&!"".equals(pay)){
                    validatePayPwd(pay);
                }else {
                    ToastUtils(getResources().getString(R.string.please_import_pay_psd));
                }
                break;


        }
    }

    private void doSend() {
        //支付宝支付
        if (payType==0){


            checkIsAuthZfb();

        }else {//余额支付
            user = ChatUtils.getCurrentUser();

            // Returns without sending when ChatUtils reports no network.
            if (!ChatUtils.checkNetwork(getActivity())) {
                return;
            }

            myUserId = ChatUtils.getCurrentUserId();

            //判断余额是否充足
            float moneySend = Float.valueOf(sendMoney.getText().toString().trim());
            if (moneySend > balance) {
                ToastUtils(getString(R.string.balance_lack_please_recharge));
                startActivity(new Intent(getActivity(), SelectRechargeTypeActivity.class));

                //余额充足时，判断用户是否设置过密码；
            }else {
                // Null or empty pay info means no pay password is set yet, so the user is offered
                // the settings screen instead of the password dialog.
                if (user.getPayInfo() == null || user.getPayInfo().equals("")) {
                    showSetPSWdialog();
                } else {
                    showPayDialog();
                }
            }
        }
    }

    /**
     * 判断是否授权过支付宝
     */
    public void checkIsAuthZfb() {
        // Asks the server whether Alipay is already authorized; success goes straight to creating
        // the Alipay packet. An API error with code 2 is treated as not yet authorized: its
        // display message is passed to AlipayHelper.auth, and any returned auth code is bound
        // before sending. Other error codes are shown as a toast, and a failed authorization does
        // nothing.
        YunxinService.getInstance().checkIsAuthZfb()
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.getCode() != 2) {
                            ToastUtils2.show(e.getDisplayMessage());
                        } else {
                            AlipayHelper.auth(getActivity(), e.getDisplayMessage(), new AlipayHelper.AuthCallback() {
                                @Override
                                public void onSuccess(String authCode) {
                                    bindingZfb(authCode);
                                }

                                @Override
                                public void onFailure(String errorMsg) {

                                }
                            });
                        }

                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        sendZfbRedPacket();
                    }
                });
    }
    /**
     * Binds the Alipay auth code on the server and continues to sendZfbRedPacket only on success;
     * errors are shown as a toast.
     */
    private void bindingZfb(String authCode) {
        YunxinService.getInstance().bindingZfb(authCode)
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        sendZfbRedPacket();
                    }
                });
    }

    /**
     * 支付宝红包
     */
    private void sendZfbRedPacket() {
        // Sends the amount, the message and the recipient to the server, using the default wish
        // text when the message is empty. The server's info string is the order that is handed to
        // payZfb.
        String sendM = sendMoney.getText().toString().trim();
        String liuyan = edit_message.getText().toString().trim();

        if (liuyan==null||"".equals(liuyan)){
            liuyan=getResources().getString(R.string.wish_you_good_fortune_and_every_success);
        }

        YunxinService.getInstance().sendZfbRedPacket(sendM, "支付宝红包", liuyan, "", destid + "")
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        payZfb(model.getInfo());
                    }
                });
    }

    /**
     * Runs the Alipay payment for the order string. On success the pay message is reported as the
     * red packet id, with type 306.
     */
    private void payZfb(String info) {
        AlipayHelper.pay(getActivity(), info, new AlipayHelper.PayCallback() {
            @Override
            public void onSuccess(String payMsg) {
                onSendRedPacketSuccess(payMsg,""+String.valueOf(destid), sendMoney.getText().toString().trim(), edit_message.getText().toString().trim(), 306);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils(errorMsg);
            }
        });
    }


    /**
     * 余额支付
     */
    private AlertDialog payDialog;
    /**
     * Password field of the current pay dialog; showPayDialog replaces both fields each time it
     * runs.
     */
    private PasswordEditText payPSD;

    /**
     * Builds the password dialog from transfer_account_dialog, shows it, then raises the keyboard
     * on its field. Cancel and confirm are routed to this fragment's onClick rather than to local
     * listeners.
     */
    private void showPayDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.transfer_account_dialog, null);
        payDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        payDialog.show();
        TextView cancel_tv = (TextView) dialogView.findViewById(R.id.cancel_tv);//取消按钮
        TextView confirm_tv = (TextView) dialogView.findViewById(R.id.confirm_tv);//确定按钮
        payPSD = (PasswordEditText) dialogView.findViewById(R.id.pwd_et);
        payPSD.setSpacingWidth(0);

        //弹出键盘
        popupKeyboard(payPSD);


        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
    }



    /**
     * Shows the soft keyboard for the field after a 200 ms delay instead of immediately. The
     * one-shot timer cancels itself inside the task, which runs on the Timer's own thread.
     */
    private void popupKeyboard(final PasswordEditText passwordEditText) {
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                timer.cancel();
                //获取当前上下文的输入法管理器
                InputMethodManager inputManager = (InputMethodManager) passwordEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                //调用键盘显示软键盘
                inputManager.showSoftInput(passwordEditText, 0);

            }

        }, 200);
    }




    /**
     * 验证支付密码
     */

    private void validatePayPwd(String pay) {

        // Only the MD5 of the password is passed on. The presenter answers through
        // onValidatePayPwdSuccess or onValidatePayPwdError.
        String pwdMd5 = Md5Utils.md5(pay);
        mPresenter.validatePayPassword(pwdMd5, ChatUtils.getCurrentUserId());

    }
    /**
     * 设置支付密码对话框
     */
    private void showSetPSWdialog() {
        // The negative button has an empty handler, so it just closes the prompt. The positive
        // button opens SettingPayActivity with the set-pay-password string as its "type" extra.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.tip_psw));
        builder.setMessage(getActivity().getResources().getString(R.string.no_pay_psw));
        builder.setNegativeButton(getActivity().getResources().getString(R.string.now_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getActivity().getResources().getString(R.string.now_go), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), SettingPayActivity.class);
                intent.putExtra("type", getResources().getString(R.string.set_pay_psd));
                startActivity(intent);
            }
        });

        builder.create().show();
    }


    /**
     * 选择支付方式
     */
    private void showSelectPayType(){


        // Stores the returned value in payType before the switch, so a value other than 0 or 1
        // changes payType without updating the label. Both cases re-run checkBalance so the button
        // matches the new payment method.
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(Object object) {
                payType= ConvertUtils.toInt(object);

                switch (payType){
                    case 0://支付宝支付
                        payTv.setText("支付宝");
                        checkBalance();
                        break;
                    case 1://余额支付
                        payTv.setText("余额:"+balance+"元");
                        checkBalance();
                        break;
                }
            }
        };
        // Items are listed Alipay first, then balance, with the balance shown as last known.
        DialogItem dialogItem1 = new DialogItem();
        dialogItem1.setTitle("支付宝");

        DialogItem dialogItem2 = new DialogItem();
        dialogItem2.setTitle("余额:"+balance+"元");

        DialogItem[] items = new DialogItem[]{
                dialogItem1,
                dialogItem2
        };

        MyCommonDlg dlg = new MyCommonDlg(resultCallback, items);
        dlg.show(getFragmentManager());
    }



    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e)
    {

    }

    @Override
    public void onGetBalanceSuccess(String balance) {

        // The parameter shadows the field, so the parsed value is stored through this.balance
        // while the labels show the string as received.
        this.balance = Double.parseDouble(balance);

        tvBalance.setText(getActivity().getResources().getString(R.string.yu_e_1)+
                balance+getActivity().getResources().getString(R.string.yuan));

        // The pay label is overwritten only while balance payment is selected, so it keeps the
        // Alipay text when Alipay is chosen.
        if (payType==1) {
            payTv.setText(getActivity().getResources().getString(R.string.yu_e_1)+
                    balance+getActivity().getResources().getString(R.string.yuan));
        }

    }

    @Override
    public void onGetBalanceError(ApiException e) {

    }

    /**
     * After the password passes, sends the packet through the presenter, using the default wish
     * text when the message is empty, then closes the pay dialog. The presenter reports back
     * through onSendRedPacketSuccess or onSendRedPacketError.
     */
    @Override
    public void onValidatePayPwdSuccess(CheckCodeOnly checkCodeOnly) {
        String sendM = sendMoney.getText().toString().trim();
        String liuyan = edit_message.getText().toString().trim();

        if (liuyan==null||"".equals(liuyan)){
            liuyan=getResources().getString(R.string.wish_you_good_fortune_and_every_success);
        }
        sendRedPacket("" + destid, sendM, liuyan);
        payDialog.dismiss();
    }

    @Override
    public void onValidatePayPwdError(ApiException e) {
        ToastUtils(getResources().getString(R.string.pay_psd_verify_defeat));
    }

    /**
     * Shared end of both payment paths. It returns recipient, amount, message, packet id and type
     * to the host with result code 10, then finishes the activity.
     */
    @Override
    public void onSendRedPacketSuccess(String redId, String destId, String moneyValue, String comment, int type) {
        Intent intent = new Intent();
        intent.putExtra("destid", destId);
        intent.putExtra("money", moneyValue);
        intent.putExtra("liuyan", comment);
        intent.putExtra("redPacketId",redId);
        intent.putExtra("redPacketType", type);
        getActivity().setResult(10, intent);
        getActivity().finish();
    }

    @Override
    public void onSendRedPacketError(ApiException e) {
        ToastUtils(getResources().getString(R.string.send_faild));
    }


    /**
     * Receives EventMessage posts on the main thread; code 9002 carries a new balance string.
     * Non-numeric content is caught and printed, leaving the old balance. Only balance and its
     * label change here; payTv and the send button keep their state until the next check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoney(EventMessage aa) {

        if (aa.getCode() == 9002) {

            try {
                balance = Double.parseDouble(aa.getContent());
                tvBalance.setText(getActivity().getResources().getString(R.string.yu_e_1) +
                        aa.getContent() + getActivity().getResources().getString(R.string.yuan));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 发送红包给好友
     */
    private void sendRedPacket(String destId, String sendM, String liuyan) {
        // The fixed string arguments are passed to the presenter as they stand; only message,
        // recipient and amount vary per send.
        mPresenter.sendRedPacket("2", ChatUtils.getCurrentUserId(), "1", liuyan, destId,
                "1", sendM, "");

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

}
