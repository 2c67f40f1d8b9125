/*
 * A form for sending a group red packet: it checks the amount and packet count as the user types,
 * gets a fresh balance, asks for the payment password, then sends the packet through the
 * presenter. The amount field's watcher (this fragment's onTextChanged) and a separate watcher on
 * the count field both enable the commit button only when the amount is above 0 and at most 200,
 * the count is 1 to 100, and the total fits the balance. Pressing commit leads through doSend,
 * onGetBalanceSuccess, showPayDialog, the tv_pay click, validatePayPwd, onValidatePayPwdSuccess
 * and sendRedPacket. The chain ends in onSendRedPacketSuccess, which returns the packet details to
 * the host activity and finishes it. A title toggle switches between typing a count and picking
 * group members, whose number then serves as the count.
 */
package com.yx.talk.view.fragments;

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
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.MoneyInputFilter;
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
public class SendRedGroupPTFragment extends BaseMvpFragment<SendRedGroupPresenter> implements WalletView3, TextWatcher {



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

    @BindView(R.id.linear_num)
    LinearLayout linear_num;

    @BindView(R.id.commit)
    Button commit;

    @BindView(R.id.pinImg)
    TextView pinImg;

    @BindView(R.id.tvBalance)
    TextView tvBalance;


    /**
     * Created anew on each showPayDialog call; the tv_close and tv_pay paths dismiss it, so those
     * clicks assume the dialog has been shown.
     */
    private AlertDialog payDialog;

    private Long groupId;

    /**
     * Starts from the host activity's value, then is overwritten by onGetBalanceSuccess and by
     * balance events; both watchers compare the computed total against it.
     */
    private double balance;

    private UserEntivity user;

    /**
     * Assigned only inside showPayDialog, so it is read only after the pay dialog exists.
     */
    PasswordEditText payPSD;//密码框

    @BindView(R.id.txt_title_left)
    TextView txt_title_left;
    @BindView(R.id.txt_title_right)
    TextView txt_title_right;



    @BindView(R.id.linear_per)
    LinearLayout linear_per;
    @BindView(R.id.select_per)
    RecyclerView select_per;

    AtHeadAdapter mAtHeadAdapter;

    /**
     * Avatar entries for the picked members, split from the comma-separated "uheads" result.
     */
    String[] atdatas;

    /**
     * 0 treats the amount as the whole sum; any other value treats it as a per-packet amount
     * multiplied by the count. It starts at 1 and no code here changes it.
     */
    private int sendType = 1;
    /**
     * 0 means the count comes from packageCount; 1 means it is the number of picked member ids in
     * uids. Clicking txt_title_right toggles it.
     */
    private int getType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_send_red_group;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initView(View view) {

        // The presenter must be attached before any balance, password or send call, because all
        // their results come back through this view's callbacks.
        mPresenter = new SendRedGroupPresenter();
        mPresenter.attachView(this);

        try {
            // The cast needs the host to be SendRedPacketSelectActivity. If it is not, the
            // exception is caught and balance stays 0.0, so any positive total shows inadequate
            // funds until a balance event or fetch arrives.
            balance = ((SendRedPacketSelectActivity) getActivity()).balance;
            tvBalance.setText(getActivity().getResources().getString(R.string.wallet_acount_balance)+
                    balance +
                    getActivity().getResources().getString(R.string.wallet_balance));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initJ();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {}

    private void initAtHead() {
        // An empty array keeps the adapter from receiving null when no member has been picked yet.
        if (atdatas==null){
            atdatas = new String[]{};
        }
        mAtHeadAdapter = new AtHeadAdapter(getActivity(),atdatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setStackFromEnd(false);

        select_per.setLayoutManager(linearLayoutManager);
        select_per.setAdapter(mAtHeadAdapter);
    }

    private void initJ() {

        // Cached here and read later in onGetBalanceSuccess to check whether a payment password
        // has been set up.
        user = ChatUtils.getCurrentUser();

        moneyCount.setText(R.string.smoney);
        pinImg.setVisibility(View.GONE);
        explain.setVisibility(View.GONE);

        explain.setText(getResources().getString(R.string.money_group));

        change.setText(R.string.random_money);

        sendMoney.addTextChangedListener(this);
        // Commit stays disabled until one of the watchers finds a valid amount and count.
        commit.setEnabled(false);//setEnabled(false)用来设置组件不可用，使之变成灰色（不可编辑状态）

        // The group id comes from the host intent's "destid" extra and falls back to 0 when it is
        // absent.
        groupId = getActivity().getIntent().getLongExtra("destid", 0);
        InputFilter[] filters = {new MoneyInputFilter()};
        sendMoney.setFilters(filters);//设置小数点

        // Repeats the amount watcher's rules, triggered when the count changes. Calls to setText
        // below fire this watcher again with the new text.
        packageCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String money = sendMoney.getText().toString().trim();
                String pos = editable.toString().trim();//总红包数


                //如果红包个数为空，或金额为空，代表不可以直接显示可以发送的界面
                if (!"".equals(pos) && !"".equals(money) && !"0".equals(pos) && Integer.parseInt(pos) <= 100 && 0.0 != Double.parseDouble(money) && !(Double.parseDouble(money) > 200)) {
                    if (money != null && !"".equals(money)) {
                        if (0.0 == Double.parseDouble("".equals(pos) ? "0" : pos)) {
                            moneyShow.setText("￥ " + "0.00");
                            //购买不可用
                            setunCanablesend();
                            return;
                        }

                        // With sendType 1 the total is amount × count, e.g. 5 × 3 = 15; a balance
                        // of 10 shows inadequate funds and keeps commit disabled.
                        if ((sendType == 0 ? Double.parseDouble(money) : Double.parseDouble(money) * Double.parseDouble(pos)) > balance) {
                            commit.setText(getActivity().getResources().getString(R.string.inadequateFunds));
                            commit.setEnabled(false);
                            commit.setBackgroundResource(R.color.btnFalse);
                            return;
                        }

                        commit.setText(getActivity().getResources().getString(R.string.send_money));
                        commit.setEnabled(true);
                        commit.setBackgroundResource(R.color.btnOk);

                       if( sendType  == 0 )
                       {
                           moneyShow.setText("￥ " + Double.parseDouble(money));
                       }else{
                           // The product is a double, so 5 × 3 shows as "￥ 15.0".
                           moneyShow.setText("￥ " + (Double.parseDouble(pos ) * Double.parseDouble(money)));
                       }
                    } else {
                        moneyShow.setText("￥ " + "0.00");
                        //购买不可用
                        setunCanablesend();
                    }
                    return;
                }

                // A count such as "0" or "00" shows a toast and is replaced with "1". That
                // re-enters this watcher, which then checks the new count.
                if (!"".equals(pos) && Double.parseDouble(pos) == 0.0) {
                    ToastUtils(getActivity().getResources().getString(R.string.validQty));
                    packageCount.setText("1");
                    return;
                }

                // The button label says the amount is too large only above 200; otherwise it
                // returns to the normal send label.
                if (!"".equals(money) && Double.parseDouble(money) > 200){
                    commit.setText(getActivity().getResources().getString(R.string.money_to_much));
                }else {
                    commit.setText(getActivity().getResources().getString(R.string.send_money));
                }

                // If the text does not parse as an int, the count resets to "1" and count keeps
                // its default of 1.
                int count = 1;
                try {
                    count = Integer.parseInt(pos) ;
                }catch (Exception e){
                    e.printStackTrace();
                    packageCount.setText("1");
                }

                //如果个数大于100
                if (!"".equals(pos) && count > 100) {
                    commit.setText(getActivity().getResources().getString(R.string.group_max));
                    packageCount.setText("100");
                }

                //购买不可用
                commit.setEnabled(false);
                commit.setBackgroundResource(R.color.btnFalse);
                moneyShow.setText("￥ " + "0.00");


            }
        });
    }


    @Override
    @OnClick({R.id.change, R.id.commit, R.id.txt_title_right,R.id.linear_per})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {

            // Clicking this view does nothing.
            case R.id.change:

                break;


            case R.id.commit:

                doSend();
                break;

            case R.id.txt_title_right:

                // Mode 1 shows the member picker row and hides the count row; mode 0 does the
                // reverse. Each branch also swaps both title labels.
                switch (getType){
                    case 0:
                        getType = 1;
                        txt_title_left.setText(getResources().getString(R.string.text_hint_9));
                        txt_title_right.setText(getResources().getString(R.string.text_hint_8));

                        linear_per.setVisibility(View.VISIBLE);
                        linear_num.setVisibility(View.GONE);
                        break;
                    case 1:
                        getType = 0;
                        txt_title_left.setText(getResources().getString(R.string.packagecount));
                        txt_title_right.setText(getResources().getString(R.string.text_hint_7));

                        linear_per.setVisibility(View.GONE);
                        linear_num.setVisibility(View.VISIBLE);
                        break;
                }
                break;

            case R.id.linear_per:
                // Opens member selection for this group with the ids picked so far; the result
                // comes back in onActivityResult under SELECTE_RESULT_USER.
                intent = new Intent(getActivity(), SelecteATFriendActivity.class);
                intent.putExtra("tag", 12);
                intent.putExtra("groupId", "" + groupId);
                intent.putExtra("uids",uids);
                startActivityForResult(intent, SELECTE_RESULT_USER);
                break;

            // tv_close and tv_pay belong to the pay dialog, whose click listeners showPayDialog
            // sets to this same method.
            case R.id.tv_close:
                payDialog.dismiss();
                break;

            case R.id.tv_pay:

                String psd = payPSD.getText().toString().trim();
                // An empty password stops here with a toast, and the dialog stays open.
                if ("".equals(psd)) {
                    ToastUtils(getResources().getString(R.string.password_is_null));
                    return;
                }

                //校验支付密码
                validatePayPwd(psd);

                break;
        }

    }

    private static final int SELECTE_RESULT_USER = 10001;  //返回群成员
    String uheads = "";
    String uids = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful pick, the avatar strip is rebuilt. The amount check then reruns by
        // hand, because in member mode the count now comes from the new uids.
        if (requestCode == SELECTE_RESULT_USER){
            if(getActivity().RESULT_OK==resultCode){

                uids = data.getStringExtra("uids");
                uheads = data.getStringExtra("uheads");
                // A comma-separated list such as "a,b" becomes two avatar entries.
                atdatas = uheads.split(",");

                initAtHead();
                onTextChanged(sendMoney.getText(), 0, 0, 0);
            }
        }
    }

    /**
     * Fetches a fresh balance before asking for the password; the flow continues in
     * onGetBalanceSuccess or onGetBalanceError.
     */
    private void doSend() {
        ChatUtils.getCurrentUser();
        // With no network it returns without any request.
        if (!ChatUtils.checkNetwork(getActivity())) return;

        String userId = ChatUtils.getCurrentUserId();

        //自己的金额
        mPresenter.getBalance(userId);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs for the amount field, and is also called directly after member selection. In member
     * mode the count is the number of picked ids: uids "3,7" gives a count of 2.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String redcount = packageCount.getText().toString().trim();
        if (1 == getType) {
            if (uids != null && !TextUtils.isEmpty(uids)){
                redcount = "" + uids.split(",").length;
            }
        }
        //金额和个数不为空，或个数不为0，金额不为0
        if (!"".equals(s.toString()) && 0.0 != Double.parseDouble(s.toString()) && !(Double.parseDouble(s.toString()) > 200) && redcount != null && !"".equals(redcount) && !"0".equals(redcount)) {
            if (redcount != null && !"".equals(redcount)) {
                if (0.0 == Double.parseDouble("".equals(s.toString().trim()) ? "0" : s.toString().trim())) {
                    moneyShow.setText("￥ " + "0.00");
                    //购买不可用
                    setunCanablesend();
                    return;
                }
                // Uses the same total as the count watcher: amount × count when sendType is not 0.
                if ((sendType == 0 ? Double.parseDouble(s.toString()) : Double.parseDouble(s.toString()) * Double.parseDouble(redcount)) > balance) {
                    commit.setText(getActivity().getResources().getString(R.string.inadequateFunds));
                    commit.setEnabled(false);
                    commit.setBackgroundResource(R.color.btnFalse);
                    return;
                }

                commit.setText(getActivity().getResources().getString(R.string.send_money));
                commit.setEnabled(true);
                commit.setBackgroundResource(R.color.btnOk);
                if( sendType == 0 )
                {
                    moneyShow.setText("￥ " + Double.parseDouble(s.toString().trim()));
                }else{
                    moneyShow.setText("￥ " + (Double.parseDouble(s.toString().trim()) * Double.parseDouble(redcount)));
                }
            } else {
                moneyShow.setText("￥ " + "0.00");
                //购买不可用
                setunCanablesend();
            }
            return;
        }

        //当金额大于200，或者小于0.01，或者红包个数为0或空时，按钮不能点击
        commit.setEnabled(false);

        if (!"".equals(s.toString()) && Double.parseDouble(s.toString()) > 200){
            commit.setText(getActivity().getResources().getString(R.string.money_to_much));
        }else {
            commit.setText(getActivity().getResources().getString(R.string.send_money));
        }

        commit.setBackgroundResource(R.color.btnFalse);
        moneyShow.setText("￥ " + "0.00");
    }

    /**
     * Disables commit but keeps the normal send label, unlike the paths that show insufficient
     * funds or too large.
     */
    private void setunCanablesend() {
        commit.setText(getActivity().getResources().getString(R.string.send_money));
        commit.setEnabled(false);
        commit.setBackgroundResource(R.color.btnFalse);
    }

    @Override
    public void afterTextChanged(Editable s) {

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
    public void onGetBalanceSuccess(String s) {
        // The server balance replaces the cached one before the comparison below.
        balance = Double.parseDouble(s);
        tvBalance.setText(getActivity().getResources().getString(R.string.wallet_acount_balance)+ s +
                getActivity().getResources().getString(R.string.wallet_balance));

        Float userBalance = Float.valueOf(s); //账户的钱
        //自己的红包金额
        Float moneyIntent = Float.valueOf(sendMoney.getText().toString().trim());//发的红包金额
        // When the entered amount is more than the balance, a toast is shown and the recharge
        // screen opens instead of the pay dialog.
        if (moneyIntent > userBalance) {
            ToastUtils(getString(R.string.lack_of_balance));
            startActivity(getActivity(), SelectRechargeTypeActivity.class);

        } else {

            // Without a stored payment password, the flow stops with a tip and no dialog opens.
            if (user.getPayInfo() == null || user.getPayInfo().equals("")) {
                ToastUtils(getString(R.string.text_tip1));
                return;
            }

            showPayDialog();
        }
    }

    @Override
    public void onGetBalanceError(ApiException e) {
        ToastUtils(getResources().getString(R.string.handle_failed));
    }

    private void showPayDialog() {
        // 输入密码框
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_dialog_pay, null);

        payDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        payDialog.show();

        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_pay = view.findViewById(R.id.tv_pay);

        payPSD = view.findViewById(R.id.payPSD);
        // The dialog's own views are wired to this fragment's onClick, so tv_close and tv_pay take
        // the same switch as the form buttons.
        payPSD.setSpacingWidth(0);
        popupKeyboard(payPSD);//打开输入法
        tv_close.setOnClickListener(this);
        tv_pay.setOnClickListener(this);

    }

    //打开输入法。
    private void popupKeyboard(final PasswordEditText mEtInput) {
        // The keyboard opens 200 ms later on the Timer's thread, by then the dialog is showing;
        // the timer cancels itself after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtInput, 0);
            }
        }, 200);
    }

    //校验支付密码
    private void validatePayPwd(String psd) {
        // Only the MD5 hash of the typed password is sent for checking.
        String md5 = Md5Utils.md5(psd);
        mPresenter.validatePayPwd(md5, ChatUtils.getCurrentUserId());
    }

    @Override
    public void onValidatePayPwdSuccess(CheckCodeOnly data) {

        String passWordEditText = sendMoney.getText().toString().trim();//金额
        String editText = message.getText().toString().trim();//留言
        //获取红包个数
        String redCount = packageCount.getText().toString().trim();
        // The count is worked out again here, the same way as in onTextChanged, because the fields
        // may have changed since the button was enabled.
        if (1 == getType && uids != null && !TextUtils.isEmpty(uids)){
            redCount = ""+uids.split(",").length;
        }

        // An empty message is replaced with the default blessing text.
        if (editText == null || "".equals(editText)) {
            editText = getResources().getString(R.string.money_in_heart);
        }

        // An empty count or a zero count closes the dialog with a toast and sends nothing.
        if (redCount == null || "".equals(redCount)) {
            ToastUtils(getResources().getString(R.string.input_pakcage_count));
            payDialog.dismiss();
            return;
        }
        if( Integer.parseInt(redCount) == 0 ){
            ToastUtils(getResources().getString(R.string.input_pakcage_count));
            payDialog.dismiss();
            return;
        }

        // In member mode the picked ids go as a JSON array: uids "3,7" becomes ["3","7"].
        // Otherwise an empty string is sent.
        if (1 == getType && uids != null && !TextUtils.isEmpty(uids)){
            String[] uidArray = uids.split(",");
            sendRedPacket("" + groupId, passWordEditText, editText, redCount, new Gson().toJson(uidArray));
        }else {
            sendRedPacket("" + groupId, passWordEditText, editText, redCount, "");
        }

        payDialog.dismiss();

    }

    @Override
    public void onValidatePayPwdError(ApiException e) {
        ToastUtils(getResources().getString(R.string.pay_error));
    }

    //发送成功
    @Override
    public void onSendRedPacketSuccess(String data) {

        // The host receives the same default blessing as was sent, so an empty message is replaced
        // again here.
        String editText = message.getText().toString().trim();
        if (editText == null || "".equals(editText)) {
            editText = getResources().getString(R.string.money_in_heart);
        }
        Intent intent = new Intent();
        intent.putExtra("groupId", "" + groupId);
        //金额
        intent.putExtra("money", sendMoney.getText().toString().trim());
        intent.putExtra("liuyan", editText);
        intent.putExtra("redPacketId", data);
        intent.putExtra("redPacketType", 17);
        // Returns result code 10 with the group id, amount, message and the server's packet id,
        // then closes the host activity.
        getActivity().setResult(10, intent);
        finishActivity(getActivity());
    }

    @Override
    public void onSendRedPacketError(ApiException e) {
        ToastUtils(getResources().getString(R.string.handle_failed));
    }

    //更新余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoney(EventMessage eventMessage) {
        // Only events with code 9002 are handled. If the data does not parse as a number, the
        // exception is caught and the balance is left unchanged.
        if (eventMessage.getCode() == 9002) {

            try {
                balance = Double.parseDouble(eventMessage.getData());
                //更新余额
                tvBalance.setText(getActivity().getResources().getString(R.string.wallet_acount_balance)+ eventMessage.getData() +
                        getActivity().getResources().getString(R.string.wallet_balance));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 发送现金红包请求
     */
    public void sendRedPacket(String desId, String money, String blessing, String taketotal, String uid) {

        // The first argument is "1" when sendType is 0 and "2" otherwise. The count, message,
        // group id, amount and uid list pass through as given.
        mPresenter.sendRedPacket((sendType == 0) ? "1" : "2", ChatUtils.getCurrentUserId(),taketotal, blessing, desId, "2", money, "", uid);
    }
}
