/*
 * Collects a red-packet amount, an optional packet count and a short message, keeps the send
 * button's state and the total label in step with what is typed, then runs a balance check, a
 * pay-password check and the send request through SendRedKLPresenter. Tapping send asks the
 * presenter for a fresh balance, and onGetBalanceSuccess then opens recharge, asks the user to set
 * a pay password, or shows the password dialog. Confirming that dialog hashes the password and has
 * the presenter validate it. On success the packet is sent, and once the send succeeds the host
 * activity receives the packet details as its result and finishes. The balance field is written by
 * initView, the EventBus handler and the balance callback, and both text watchers compare the
 * amount against it.
 */
package com.yx.talk.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseMvpFragment;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.MoneyInputFilter;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.base.baselib.base.IBaseView;
import com.yx.talk.contract.RedPacketView;
import com.yx.talk.presenter.SendRedKLPresenter;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.user.pay.SelectRechargeTypeActivity;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * With type 0 the count row is hidden and exactly one packet is sent; any other type shows the row
 * and sends the entered count.
 */
@EventBusRegistered
public class SendRedKLFragment extends BaseMvpFragment<SendRedKLPresenter> implements RedPacketView, IBaseView {

    //留言布局
    @BindView(R.id.EDIT_KL)
    EditText EDIT_KL;
    //发送金额
    @BindView(R.id.et_sendMoney)
    EditText sendMoney;
    //个数
    @BindView(R.id.edit_count)
    EditText edit_count;
    //按钮
    @BindView(R.id.send)
    Button send;
    //总计
    @BindView(R.id.sum_money)
    TextView sum_money;
    //余额
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    //布局显示或隐藏
    @BindView(R.id.linear_count)
    LinearLayout linear_count;
    //用户
    private UserEntivity user;
    //付款密码dialog
    private AlertDialog payDialog;
    //余额
    private double balance;
    //付款密码
    private PasswordEditText payPSD;
    //好友
    private Long destid;
    //类型
    private int type = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendredklfrgement;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * One handler serves three views: the send button bound by annotation, and the dialog's cancel
     * and confirm views, which showPayDialog wires to this fragment.
     */
    @Override
    @OnClick(R.id.send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn_tv:
                //取消密码
                payDialog.dismiss();
                break;
            case R.id.confirm_btn_tv:
                // payPSD is only assigned in showPayDialog, so this branch depends on the dialog
                // having been shown first.
                String CPayPwd = payPSD.getText().toString().trim();
                // An empty entry only shows a prompt and leaves the dialog open for another try.
                if (CPayPwd == null || "".equals(CPayPwd)) {
                    ToastUtils(getResources().getString(R.string.Password));
                    return;
                }
                validatePayPwd(CPayPwd);
                break;
            case R.id.send:
                doSend();
                break;
            default:
        }
    }


    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, before any click or watcher can reach it.
        mPresenter = new SendRedKLPresenter();
        mPresenter.attachView(this);
        user = ChatUtils.getCurrentUser();
        // Both extras default to 0 when absent, so a missing type behaves as a single-packet send.
        destid = getActivity().getIntent().getLongExtra("destid", 0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        try {
            // The cast requires the host to be SendRedPacketSelectActivity; otherwise the
            // exception is caught and balance stays 0 until event 9002 or a balance callback sets
            // it.
            balance = ((SendRedPacketSelectActivity) getActivity()).balance;
            String blan = "" + balance;
            tvBalance.setText(getActivity().getResources().getString(R.string.White_balance) + blan + getActivity().getResources().getString(R.string.yuan));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initJ();
    }

    /**
     * With no network nothing happens; otherwise the reply arrives at onGetBalanceSuccess or
     * onGetBalanceError.
     */
    private void doSend() {
        if (!ChatUtils.checkNetwork(getActivity())) {
            return;
        }
        String r_userId = ChatUtils.getCurrentUserId();
        mPresenter.getBalance(r_userId);
    }


    /**
     * 跟新UI
     */
    public void initJ() {
        if (type == 0) {
            linear_count.setVisibility(View.GONE);
        } else {
            linear_count.setVisibility(View.VISIBLE);
        }
        // The button starts disabled, and only a watcher that finds a valid amount, a valid count
        // and enough balance turns it on.
        send.setEnabled(false);
        InputFilter[] filters = {new MoneyInputFilter()};
        sendMoney.setFilters(filters);
        sendMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For type 0 the count row is hidden, so the count is forced to "1" and only the
                // amount is checked.
                String counts = edit_count.getText().toString().trim();
                if (type == 0) {
                    counts = "1";
                }
                // Any of these disables sending. For example "250" is over 200 and gets the
                // oversize text, while "0" or an empty count gets the normal confirm text.
                if ("".equals(s.toString()) || 0 == Double.parseDouble(s.toString()) || Double.parseDouble(s.toString()) > 200 || counts == null || "".equals(counts) || "0".equals(counts)) {
                    send.setEnabled(false);
                    if (!"".equals(s.toString()) && Double.parseDouble(s.toString()) > 200) {
                        send.setText(getActivity().getResources().getString(R.string.pickers_oversize));
                    } else {
                        send.setText(getActivity().getResources().getString(R.string.confirm_send_packets));
                    }
                    send.setBackgroundResource(R.drawable.shape_btn_enable);
                    sum_money.setText("\uffe5 0.00");
                    return;
                }

                if (counts != null && !"".equals(counts)) {

                    if (0 == Double.parseDouble("".equals(s.toString().trim()) ? "0" : s.toString().trim())) {
                        sum_money.setText("\uffe5 0.00");
                        setunCanablesend();
                        return;
                    } else {
                        // With a balance of 50, "60" shows the insufficient-balance text; "30"
                        // enables sending and the total reads 30.0, since it prints the parsed
                        // double.
                        if (Double.parseDouble(s.toString()) > balance) {
                            send.setText(getActivity().getResources().getString(R.string.insufficient_balance));
                            send.setEnabled(false);
                            send.setBackgroundResource(R.drawable.shape_btn_enable);
                        } else {
                            send.setText(getActivity().getResources().getString(R.string.confirm_send_packets));
                            send.setEnabled(true);
                            send.setBackgroundResource(R.drawable.shape_btn_solid_gradient);
                            sum_money.setText("\uffe5 " + Double.parseDouble(s.toString().trim()));
                        }
                    }

                } else {
                    sum_money.setText("\uffe5 0.00");
                    setunCanablesend();
                }


            }
        });

        // Re-checks the same rules when the count changes, because the amount watcher only runs on
        // amount edits. This watcher also caps the count at 100.
        edit_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String monery = sendMoney.getText().toString().trim();
                String count = s.toString().trim();
                if ("".equals(count) || "".equals(monery) || "0".equals(count) || Integer.parseInt(count) > 100 || 0 == Double.parseDouble(monery) || Double.parseDouble(monery) > 200) {
                    // A count such as "0" or "00" shows a toast and resets the field to "1". That
                    // setText runs this watcher again with the new value.
                    if (!"".equals(count) && Double.parseDouble(count) == 0) {
                        ToastUtils(getActivity().getResources().getString(R.string.count_cannot_be_0));
                        edit_count.setText("1");
                        return;
                    }
                    if (!"".equals(monery) && Double.parseDouble(monery) > 200) {
                        send.setText(getActivity().getResources().getString(R.string.pickers_oversize));
                    } else {
                        send.setText(getActivity().getResources().getString(R.string.confirm_send_packets));
                    }
                    // co keeps 1 if parsing fails, and the field is reset to "1" in that case.
                    int co = 1;
                    try {
                        co = Integer.parseInt(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                        edit_count.setText("1");
                    }
                    // A count such as "150" shows the too-many text and clamps the field to "100",
                    // which triggers this watcher again.
                    if (!"".equals(count) && co > 100) {
                        send.setText(getActivity().getResources().getString(R.string.topson_oversize));
                        edit_count.setText("100");
                    }
                    send.setEnabled(false);
                    send.setBackgroundResource(R.drawable.shape_btn_enable);
                    sum_money.setText("\uffe5 0.00");
                    return;
                }

                if (monery != null && !"".equals(monery)) {

                    if (0 == Double.parseDouble("".equals(count) ? "0" : count)) {

                        sum_money.setText("\uffe5 0.00");
                        setunCanablesend();

                    } else {

                        // The same balance comparison as the amount watcher. Without it, editing
                        // only the count could enable sending above the balance.
                        if (Double.parseDouble(monery) > balance) {

                            send.setText(getActivity().getResources().getString(R.string.insufficient_balance));
                            send.setEnabled(false);
                            send.setBackgroundResource(R.drawable.shape_btn_enable);


                        } else {

                            send.setText(getActivity().getResources().getString(R.string.confirm_send_packets));
                            send.setEnabled(true);
                            send.setBackgroundResource(R.drawable.shape_btn_solid_gradient);
                            sum_money.setText("\uffe5 " + Double.parseDouble(monery));

                        }

                    }

                } else {

                    sum_money.setText("\uffe5 0.00");
                    setunCanablesend();

                }

            }
        });


    }

    /**
     * The first argument is always "3" and the fourth is always empty. The packet type argument is
     * "1" for type 0 and "2" otherwise, and amount is the total for all packets.
     */
    public void sendRedPacket(String toaccountid, String amount, String packetCount, String packetsign) {
        mPresenter.sendRedPacket("3", ChatUtils.getCurrentUserId(), packetCount, "", toaccountid, type == 0 ? "1" : "2", amount, packetsign);
    }

    /**
     * Runs on the main thread. Only code 9002 is handled; its data is parsed into balance before
     * the label changes, so a parse failure leaves both untouched. The watchers are not re-run, so
     * the button state only updates on the next edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoney(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 9002:
                try {
                    String balance1 = eventMessage.getData();
                    balance = Double.parseDouble(balance1);
                    tvBalance.setText(getActivity().getResources().getString(R.string.White_balance) + eventMessage.getData() + getActivity().getResources().getString(R.string.yuan));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 设置不能发送
     */
    private void setunCanablesend() {
        // Unlike the watchers' oversize and insufficient-balance branches, this always restores
        // the normal confirm text.
        send.setText(getActivity().getResources().getString(R.string.confirm_send_packets));
        send.setEnabled(false);
        send.setBackgroundResource(R.drawable.shape_btn_enable);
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
    public void onError(ApiException e) {

    }

    @Override
    public void onGetBalanceError(ApiException apiException) {
        // A failed balance lookup shows the same toast as a failed send, and no dialog opens.
        ToastUtils(getResources().getString(R.string.red_packet_sent_error));
    }

    @Override
    public void onValidatePayPwdError(ApiException apiException) {
        ToastUtils(getResources().getString(R.string.value_password));
    }

    @Override
    public void onValidatePayPwdSuccess(CheckCodeOnly t) {
        // The fields are read again at this point, so edits made while the password dialog was
        // open are what gets sent.
        String monery = sendMoney.getText().toString().trim();
        String count = edit_count.getText().toString().trim();
        String EKL = EDIT_KL.getText().toString().trim();
        // An empty message is replaced by the Greetings string, which then counts against the
        // 10-character limit.
        if (EKL == null || "".equals(EKL)) {
            EKL = getResources().getString(R.string.Greetings);
        }
        // An 11-character message shows a toast and stops here; the dialog stays open and no
        // packet is sent.
        if (EKL.length() > 10) {
            ToastUtils("留言长度不能大于10");
            return;
        }
        if (type == 0) {
            sendRedPacket(destid + "", monery, "1", EKL);
        } else {
            sendRedPacket(destid + "", monery, count, EKL);
        }
        // The dialog closes once the request is issued, before the send result is known.
        payDialog.dismiss();
    }

    /**
     * 弹出付款密码dialog
     */
    private void showPayDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View payinputview = layoutInflater.inflate(R.layout.view_pay_input, null);

        // Each call builds a new dialog and replaces payDialog and payPSD, so onClick always acts
        // on the latest dialog.
        payDialog = new AlertDialog.Builder(getActivity())
                .setView(payinputview)
                .create();
        payDialog.show();
        TextView cancel_btn_tv = payinputview.findViewById(R.id.cancel_btn_tv);
        TextView confirm_btn_tv = payinputview.findViewById(R.id.confirm_btn_tv);
        payPSD = payinputview
                .findViewById(R.id.pv_password);

        payPSD.setSpacingWidth(0);
        popupKeyboard(payPSD);
        cancel_btn_tv.setOnClickListener(this);
        confirm_btn_tv.setOnClickListener(this);
    }

    /**
     * 延时弹出软键盘
     *
     * @param editText
     */
    private void popupKeyboard(PasswordEditText editText) {
        // Shows the keyboard 200 ms later, after the dialog has been shown. The task cancels its
        // own Timer so the timer thread does not outlive this single run.
        Timer timer = new Timer();
        final PasswordEditText inputView = editText;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager im = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(inputView, 0);
            }
        }, 200);
    }

    /**
     * 暗码验证
     *
     * @param paypwd
     */
    private void validatePayPwd(String paypwd) {
        //密碼加密
        paypwd = Md5Utils.md5(paypwd);
        // The presenter receives the MD5 hash rather than the typed password. The result comes
        // back through onValidatePayPwdSuccess or onValidatePayPwdError.
        String userId = ChatUtils.getCurrentUserId();
        mPresenter.validatePayPwd(paypwd, userId);
    }

    @Override
    public void onGetBalanceSuccess(String r_balance) {
        // The fresh balance replaces the value the watchers used. With a balance of "10.00" and an
        // amount of "12", the Float comparison below sends the user to recharge.
        balance = Double.parseDouble(r_balance);
        tvBalance.setText(getActivity().getResources().getString(R.string.White_balance) + r_balance + getActivity().getResources().getString(R.string.yuan));
        Float r_balancess = Float.valueOf(r_balance);
        String sendMon = sendMoney.getText().toString().trim();
        Float sendMoneney = Float.valueOf(sendMon);
        if (sendMoneney > r_balancess) {
            Toast.makeText(getActivity(), getString(R.string.balance_not_sufficient_please_rechange), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), SelectRechargeTypeActivity.class));
        } else {
            // user was read once in initView, so a pay password set elsewhere later is only seen
            // if that object reflects it.
            if (user.getPayInfo() == null || user.getPayInfo().equals("")) {
                showSetPSWdialog();
            } else {
                showPayDialog();
            }
        }
    }

    /**
     * 未设置密码提示弹框
     */
    private void showSetPSWdialog() {
        // Cancel has an empty handler. Confirm opens SettingPayActivity, and no send follows from
        // this dialog.
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
        alertDialogBuilder.buildAlertView();
        alertDialogBuilder.setTitle(getActivity().getResources().getString(R.string.set_pay_pwd));
        alertDialogBuilder.setMessage(getActivity().getResources().getString(R.string.not_set_pay_info));
        alertDialogBuilder.setNegativeButton(getActivity().getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        alertDialogBuilder.setPositiveButton(getActivity().getResources().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingPayActivity.class);
                intent.putExtra("type", getResources().getString(R.string.Set_payment_password));
                startActivity(intent);
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onSendRedPacketSuccess(String packedId, String destid, String amount, String packetsign) {
        // The callback's destid parameter shadows the field. Result code 10 carries the packet id,
        // amount, message and type 3 back to the caller.
        Intent intent = new Intent();
        intent.putExtra("destid", destid);
        intent.putExtra("money", amount);
        intent.putExtra("type", 3);
        intent.putExtra("command", packetsign);
        intent.putExtra("redPacketId", packedId);
        getActivity().setResult(10, intent);
        getActivity().finish();
    }

    @Override
    public void onSendRedPacketError(ApiException apiException) {
        ToastUtils(getResources().getString(R.string.red_packet_sent_error));
    }

}
