/*
 * Builds a group red packet from an amount, a package count or a picked set of members, and an
 * optional message, then sends it after a balance check and pay-password check. Two text watchers
 * keep the commit button's state and label, and the total shown, in step with the inputs. Both
 * check the amount (above 0, at most 200), the count (1 to 100) and the cached balance. Commit
 * fetches the balance through the presenter, and success opens the password dialog. Confirming the
 * password sends its MD5 for validation, validation success sends the packet, and send success
 * returns the packet details to the host activity. getType chooses between typing a count and
 * picking members, and in pick mode the count comes from the comma-separated uids.
 */
package com.yx.talk.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.base.baselib.base.BaseMvpFragment;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.MoneyInputFilter;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.contract.WalletView3;
import com.yx.talk.presenter.SendRedGroupPresenter;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.friend.SelecteATFriendActivity;
import com.yx.talk.view.activitys.user.pay.SelectRechargeTypeActivity;
import com.yx.talk.view.adapters.AtHeadAdapter;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class SendRedGroupPSQFragment extends BaseMvpFragment<SendRedGroupPresenter> implements WalletView3, TextWatcher {

    /**
     * Request code for the member picker; onActivityResult reacts only to this code.
     */
    private static final int SELECTE_RESULT_USER = 10001;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_send_red_packet;
    }

    @BindView(R.id.packageCount)
    EditText packageCount;
    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.sendMoney)
    EditText sendMoney;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.moneyCount)
    TextView moneyCount;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.moneyShow)
    TextView moneyShow;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.txt_title_left)
    TextView txt_title_left;
    @BindView(R.id.txt_title_right)
    TextView txt_title_right;
    @BindView(R.id.linear_num)
    LinearLayout linear_num;
    @BindView(R.id.linear_per)
    LinearLayout linear_per;
    @BindView(R.id.select_per)
    RecyclerView select_per;

    @BindView(R.id.pinImg)
    TextView pinImg;
    @BindView(R.id.tvBalance)
    TextView tvBalance;

    /**
     * Created anew by each showPayDialog call; dismissed by the cancel button or after password
     * validation succeeds.
     */
    private AlertDialog payDialog;

    private UserEntivity user;

    /**
     * 0 shows the count row (linear_num), 1 shows the member row (linear_per); txt_title_right
     * toggles it, and in mode 1 the package count is taken from uids.
     */
    private int getType = 0;

    AtHeadAdapter mAtHeadAdapter;
    /**
     * Head entries from the picker's uheads split on commas; shown by AtHeadAdapter.
     */
    String[] atdatas;
    /**
     * Comma-separated member ids from the picker; its split length is the package count in mode 1,
     * e.g. "7,9,12" gives 3.
     */
    String uids = "";
    String uheads = "";

    @Override
    protected void initView(View view) {
        // Presenter results come back through the WalletView3 callbacks in this class.
        mPresenter = new SendRedGroupPresenter();
        mPresenter.attachView(this);
        user = ChatUtils.getCurrentUser();
        try {
            // The cast assumes the host is SendRedPacketSelectActivity; if it fails, the exception
            // is caught and balance stays 0 until a fetch or a 9002 event sets it.
            balance = ((SendRedPacketSelectActivity) getActivity()).balance;
            tvBalance.setText(getActivity().getResources().getString(R.string.ye) + balance +
                    getActivity().getResources().getString(R.string.yuan));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initJ();
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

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
    public void onError(ApiException error) {

    }

    /**
     * Upper limit in both watchers: an amount above it disables commit; set from the host, from
     * onGetBalanceSuccess and from refreshMoney.
     */
    private double balance;
    /**
     * Read from the host intent's "destid" extra, 0 when absent; passed on as a string.
     */
    private Long groupId;

    /**
     * 0 shows the amount itself as the total and sends type "1"; any other value shows count ×
     * amount and sends type "2".
     */
    private int sendType = 0;
    /**
     * Set by showPayDialog and read when the dialog's confirm button is clicked.
     */
    PasswordEditText payPSD;

    /**
     * Sets the labels, registers this fragment as the amount watcher and limits amount input with
     * MoneyInputFilter. Commit stays disabled until a watcher finds the input valid.
     */
    private void initJ() {
        moneyCount.setText(R.string.zongjine);
        pinImg.setVisibility(View.VISIBLE);
        explain.setText(getResources().getString(R.string.zhi_gme));
        change.setText(R.string.send_pack_random);
        sendMoney.addTextChangedListener(this);
        commit.setEnabled(false);
        groupId = getActivity().getIntent().getLongExtra("destid", 0);

        InputFilter[] filters = {new MoneyInputFilter()};
        sendMoney.setFilters(filters);

        // Reruns the checks when the count changes, reading the amount from sendMoney; it also
        // clamps the count field.
        packageCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = sendMoney.getText().toString().trim();
                String sss = s.toString().trim();
                // Any invalid combination lands here: empty count or amount, count "0" or above
                // 100, zero amount, or amount above 200. Short-circuiting means parseInt only sees
                // a non-empty count other than "0". E.g. count "150" with amount "10" enters this
                // branch.
                if ("".equals(sss) || "".equals(money) || "0".equals(sss) || Integer.parseInt(sss) > 100 || 0 == Double.parseDouble(money) ||
                        (Double.parseDouble(money) > 200)) {
                    // A count that parses to zero, such as "00", is reset to "1"; that setText
                    // reruns this watcher with "1".
                    if (!"".equals(sss) && Double.parseDouble(sss) == 0) {
                        ToastUtils(getActivity().getResources().getString(R.string.no_null_count));
                        packageCount.setText("1");
                        return;
                    } else if (!"".equals(money) && (Double.parseDouble(money) > 200)) {
                        commit.setText(getActivity().getResources().getString(R.string.beyond_amout_200));
                    } else {
                        commit.setText(getActivity().getResources().getString(R.string.send_red_packet_u));
                    }
                    // Stays 1 when the count text is not an integer; the field is then reset to
                    // "1".
                    int count = 1;
                    try {
                        count = Integer.parseInt(sss);
                    } catch (Exception e) {
                        e.printStackTrace();
                        packageCount.setText("1");
                    }
                    // E.g. "150" sets the over-100 label and rewrites the field to "100", which
                    // reruns the watcher.
                    if (!"".equals(sss) && count > 100) {
                        commit.setText(getActivity().getResources().getString(R.string.largest_100_count));
                        packageCount.setText("100");
                    }
                    // Disabled whichever label was chosen above.
                    commit.setEnabled(false);
                    commit.setBackgroundResource(R.drawable.select_grenn_share_button);
                    moneyShow.setText("￥ 0.00");
                } else if (money == null || "".equals(money)) {
                    moneyShow.setText("￥ 0.00");
                    setunCanablesend();
                } else if (0 == Double.parseDouble("".equals(sss) ? "0" : sss)) {
                    moneyShow.setText("￥ 0.00");
                    setunCanablesend();
                } else if (Double.parseDouble(money) > balance) {
                    commit.setText(getActivity().getResources().getString(R.string.zhan));
                    commit.setEnabled(false);
                    commit.setBackgroundResource(R.drawable.select_grenn_share_button);
                } else {
                    commit.setText(getActivity().getResources().getString(R.string.send_red_packet_u));
                    commit.setEnabled(true);
                    commit.setBackgroundResource(R.drawable.select_green_send_button);
                    // E.g. count 5 and amount 2.5 show "￥ 2.5" when sendType is 0 and "￥ 12.5"
                    // otherwise.
                    if (sendType == 0) {
                        moneyShow.setText("￥ " + Double.parseDouble(money));
                    } else {
                        moneyShow.setText("￥ " + (Double.parseDouble(sss) * Double.parseDouble(money)));
                    }
                }


            }
        });

    }

    /**
     * Rebuilds the adapter on each call from atdatas, which becomes an empty array if null, in a
     * horizontal list.
     */
    private void initAtHead() {
        if (atdatas == null) {
            atdatas = new String[0];
        }
        mAtHeadAdapter = new AtHeadAdapter(getActivity(), atdatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setStackFromEnd(false);
        select_per.setLayoutManager(linearLayoutManager);
        select_per.setAdapter(mAtHeadAdapter);
    }

    /**
     * Shared disabled state with the default label.
     */
    private void setunCanablesend() {
        commit.setText(getActivity().getResources().getString(R.string.send_red_packet_u));
        commit.setEnabled(false);
        commit.setBackgroundResource(R.drawable.select_grenn_share_button);
    }

    /**
     * Handles the ButterKnife-bound views and the dialog's two buttons, which showPayDialog points
     * at this method; a click on R.id.change reaches the default case.
     */
    @Override
    @OnClick({R.id.change, R.id.commit, R.id.txt_title_right, R.id.linear_per})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.commit:
                doSend();
                break;
            // Switches between count mode and member mode, swapping the title labels and which
            // input row is visible; the watchers are not rerun here.
            case R.id.txt_title_right:
                switch (getType) {
                    case 0:
                        getType = 1;
                        txt_title_left.setText(getResources().getString(R.string.group_member_count_pos));
                        txt_title_right.setText(getResources().getString(R.string.designated));
                        linear_per.setVisibility(View.VISIBLE);
                        linear_num.setVisibility(View.GONE);

                        break;
                    case 1:
                        getType = 0;
                        txt_title_left.setText(getResources().getString(R.string.amount_notsimple));
                        txt_title_right.setText(getResources().getString(R.string.random_all));
                        linear_per.setVisibility(View.GONE);
                        linear_num.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                break;
            case R.id.linear_per:
                //选择群成员
                intent = new Intent(getActivity(), SelecteATFriendActivity.class);
                //tag 12
                intent.putExtra("tag", 12);
                // The group id goes as a string and the current uids selection goes with it.
                intent.putExtra("groupId", "" + groupId);
                intent.putExtra("uids", uids);
                startActivityForResult(intent, SELECTE_RESULT_USER);
                break;
            case R.id.tv_cancle:   //取消
                payDialog.dismiss();
                break;
            // An empty password shows a toast and leaves the dialog open.
            case R.id.tv_commit:  //确定
                String paypwd = payPSD.getText().toString().trim();
                if ("".equals(paypwd)) {
                    ToastUtils(getResources().getString(R.string.plese_pwd));
                    return;
                } else {
                    validatePayPwd(paypwd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a fresh dialog each time; its buttons route back into onClick by id.
     */
    private void showPayDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pay_dialog_in, null);
        payDialog = new AlertDialog.Builder(getActivity()).setView(inflate).create();
        payDialog.show();
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        TextView tv_commit = (TextView) inflate.findViewById(R.id.tv_commit);
        payPSD = (PasswordEditText) inflate.findViewById(R.id.payPSD);
        payPSD.setSpacingWidth(0);
        popupKeyboard(payPSD);
        tv_cancle.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    /**
     * Only the MD5 hash is sent, with the current user id; the outcome arrives in
     * onValidatePayPwdSuccess or onValidatePayPwdError.
     */
    private void validatePayPwd(String paypwd) {

        String md5Str = Md5Utils.md5(paypwd);
        mPresenter.validatePayPwd(md5Str, ChatUtils.getCurrentUserId());

    }

    /**
     * Returns early when checkNetwork is false; otherwise the dialog appears only after
     * onGetBalanceSuccess.
     */
    private void doSend() {
        if (!ChatUtils.checkNetwork(getActivity())) {
            return;
        }
        String s = ChatUtils.getCurrentUserId();
        mPresenter.getBalance(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Watcher for sendMoney: s is the amount text, and the count comes from packageCount, or from
     * uids in mode 1.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = packageCount.getText().toString().trim();
        if (1 == getType) {
            if (uids != null && !TextUtils.isEmpty(uids)) {
                String[] uidsl = uids.split(",");
                string = "" + uidsl.length;
            }
        }
        // The same checks as the count watcher, except that the count is not clamped here. E.g.
        // amount "250" disables commit with the over-200 label.
        if ("".equals(s.toString()) || (0 == Double.parseDouble(s.toString())) || (Double.parseDouble(s.toString()) > 200) || (null == string || "".equals(string) || "0".equals(string))) {
            commit.setEnabled(false);
            if (!"".equals(s.toString()) && Double.parseDouble(s.toString()) > 200) {
                commit.setText(getActivity().getResources().getString(R.string.beyond_amout_200));
            } else {
                commit.setText(getActivity().getResources().getString(R.string.send_red_packet_u));
            }
            commit.setBackgroundResource(R.drawable.select_grenn_share_button);

            moneyShow.setText("￥ 0.00");
        } else if (string == null || "".equals(string)) {
            moneyShow.setText("￥ 0.00");
            setunCanablesend();
        } else if (0 == Double.parseDouble(!"".equals(s.toString().trim()) ? s.toString().trim() : "0")) {
            moneyShow.setText("￥ 0.00");
            setunCanablesend();
        } else if (Double.parseDouble(s.toString()) > balance) {
            commit.setText(getActivity().getResources().getString(R.string.zhan));
            commit.setEnabled(false);
            commit.setBackgroundResource(R.drawable.select_grenn_share_button);
        } else {
            commit.setText(getActivity().getResources().getString(R.string.send_red_packet_u));
            commit.setEnabled(true);
            commit.setBackgroundResource(R.drawable.select_green_send_button);
            if (sendType == 0) {
                moneyShow.setText("￥ " + Double.parseDouble(s.toString().trim()));
            } else {
                moneyShow.setText("￥ " + (Double.parseDouble(s.toString().trim()) * Double.parseDouble(string)));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Maps sendType to "1" or "2"; the fixed "2" and "" arguments go to the presenter unchanged,
     * and mids is a JSON id array or "".
     */
    public void sendRedPacket(String groupid, String jexs, String txt, String zhangshu, String mids) {
        mPresenter.sendRedPacket(sendType == 0 ? "1" : "2", ChatUtils.getCurrentUserId(), zhangshu, txt, groupid, "2", jexs, "", mids);
    }

    /**
     * Caches the fresh balance, then compares amount and balance as Float. E.g. balance "50" and
     * amount "80" show a toast and open the recharge screen, while amount "30" opens the password
     * dialog.
     */
    @Override
    public void onGetBalanceSuccess(String bodyStr) {
        balance = Double.parseDouble(bodyStr);
        tvBalance.setText(getActivity().getResources().getString(R.string.ye) + bodyStr +
                getActivity().getResources().getString(R.string.yuan));
        Float balance = Float.valueOf(bodyStr);
        Float jine = Float.valueOf(sendMoney.getText().toString().trim());

        if (jine > balance) {
            ToastUtils(getString(R.string.YE_Notenough));
            startActivity(this.getActivity(), SelectRechargeTypeActivity.class);
        } else {
            showPayDialog();
        }
    }

    @Override
    public void onGetBalanceError(ApiException e) {
        if (isAdded())
            ToastUtils(getResources().getString(R.string.no_plese_retry));
    }

    /**
     * Returns result code 10 with the group id, amount, message (or a default text), packet id and
     * type 17, then closes the host.
     */
    @Override
    public void onSendRedPacketSuccess(String data) {
        String liuyan = message.getText().toString().trim();
        if (liuyan == null || "".equals(liuyan)) {
            liuyan = getResources().getString(R.string.usechat_red_send);
        }
        Intent intent = new Intent();
        intent.putExtra("groupId", "" + groupId);
        intent.putExtra("money", "" + sendMoney.getText().toString().trim());//红包金额
        intent.putExtra("liuyan", liuyan);//红包留言
        intent.putExtra("redPacketId", data);
        intent.putExtra("redPacketType", 17);
        getActivity().setResult(10, intent);
        finishActivity(getActivity());
    }

    @Override
    public void onSendRedPacketError(ApiException e) {
        ToastUtils(getResources().getString(R.string.send_red_packet_failed));
    }

    /**
     * Recomputes the count as onTextChanged does. In mode 1 the ids are sent as a JSON array, e.g.
     * uids "7,9" gives ["7","9"] with count "2".
     */
    @Override
    public void onValidatePayPwdSuccess(CheckCodeOnly checkCodeOnly) {
        String money = sendMoney.getText().toString().trim();
        String notes = message.getText().toString().trim();
        String zhangshu = packageCount.getText().toString().trim();
        if (1 == getType && uids != null && !TextUtils.isEmpty(uids)) {
            String[] mmids = uids.split(",");
            zhangshu = "" + mmids.length;
        }

        if (notes == null || "".equals(notes)) {
            notes = getResources().getString(R.string.usechat_red_send);
        }
        if (zhangshu == null || "".equals(zhangshu)) {
            ToastUtils(getResources().getString(R.string.quanbuzhangshu));
        } else {
            // A count of zero is rejected with the same toast as an empty one.
            if (Integer.parseInt(zhangshu) == 0) {
                ToastUtils(getResources().getString(R.string.quanbuzhangshu));

            } else {
                if (1 == getType && uids != null && !TextUtils.isEmpty(uids)) {
                    String[] mmids = uids.split(",");
                    sendRedPacket("" + groupId, money, notes, zhangshu, new Gson().toJson(mmids));
                } else {
                    sendRedPacket("" + groupId, money, notes, zhangshu, "");
                }

            }
        }

        // The dialog closes whether the packet was sent or a toast was shown.
        payDialog.dismiss();
    }

    @Override
    public void onValidatePayPwdError(ApiException e) {
        if (isAdded())
            ToastUtils(getResources().getString(R.string.no_plese_retry));
    }

    /**
     * Acts only on RESULT_OK for the picker request: it stores uids and uheads and redraws the
     * heads. The watchers are not rerun, and the new count is applied at send time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECTE_RESULT_USER && Activity.RESULT_OK == resultCode) {
            uids = data.getStringExtra("uids");
            uheads = data.getStringExtra("uheads");
            atdatas = uheads.split(",");
            initAtHead();
        }
    }


    /**
     * Shows the keyboard about 200 ms after the dialog opens; the timer cancels itself on its
     * single run.
     */
    private void popupKeyboard(final PasswordEditText payPSD) {
        //显示键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputMethodManager = (InputMethodManager) payPSD.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(payPSD, 0);
            }
        }, 200);
    }

    /**
     * Delivered on the main thread; only code 9002 is handled, and its content is parsed as the
     * new balance. A parse failure is caught, which leaves balance and label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //接收消息，如果是 金钱消息就刷新金钱
    public void refreshMoney(EventMessage message) {

        if (message.getCode() == 9002) {
            //金钱消息
            try {
                balance = Double.parseDouble(message.getContent());
                tvBalance.setText(getActivity().getResources().getString(R.string.ye) + message.getContent() +
                        getActivity().getResources().getString(R.string.yuan));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
