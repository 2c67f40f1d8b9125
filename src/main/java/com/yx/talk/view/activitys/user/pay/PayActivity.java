/*
 * Runs a payment screen in one of three modes chosen by intent extras. A "money" JSON or a "topay"
 * chat message leads to a payment confirmed by password, while a "paymoney" JSON leads to a
 * transfer request sent as a chat message over the socket. initViews parses the extras into fields
 * such as amount and receiptId, which the click handler and presenter callbacks then read. For
 * payments, bt_sure asks for the pay password, hashes it and calls PayPresenter.pay; on success a
 * local chat message is saved and queued in ReplyListManager, and the screen closes. For transfer
 * requests, a background thread retries the socket send and reports back through MessageHandler on
 * the main thread.
 */
package com.yx.talk.view.activitys.user.pay;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PaymentView;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.presenter.PayPresenter;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.widgets.view.PasswordEditText;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class PayActivity extends BaseMvpActivity<PayPresenter> implements PaymentView {


    /**ImageView 展示头像*/
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_payorGet)
    TextView tvPayorGet;
    /** 支付描述*/
      @BindView(R.id.tv_discrible)
    TextView tvdiscrible;
    @BindView(R.id.tv_amount)
    TextView tvAmout;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Raw JSON from the "money" extra. When it is non-empty it selects the payment mode backed by
     * getmoneyEntivity.
     */
    String money;
    /**
     * Raw JSON from the "paymoney" extra. When it is non-empty it selects the transfer-request
     * mode backed by payTransferEntivity.
     */
    String paymoney;
    private PayTransferEntivity payTransferEntivity;
    /**
     * The amount as text, taken from whichever extra was handled last. pay sends it unchanged.
     */
    private String amount;
    /**
     * The counterparty id. It is passed to pay and parsed to a long for the chat message built on
     * success.
     */
    private String receiptId;
    private String receiptHeadUrl;
    private GetmoneyEntivity getmoneyEntivity;
    private Double balance;
    /**
     * Chat message from the "topay" extra. When present, bt_sure takes the payment path, as it
     * does for getmoneyEntivity.
     */
    private ImMessage topay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /** touo toptbar返回*/
    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view2)
    LinearLayout view2;
    PasswordEditText payPSD;
    private AlertDialog payDialog;
    /**
     * Request code checked in onActivityResult. Result code 10 with an "editmoney" extra refreshes
     * the amount.
     */
    private final int RESULT_EDIT_MONEY =100;
    @BindView(R.id.edit_money)
    EditText edit_money;
    /**
     * Numeric amount compared against the balance. It is assigned only in the "money" branch of
     * initViews; otherwise it stays 0.0, and the balance check never disables the button.
     */
    double amountint;

    /**
     * Static, so every instance shares one socket reference. It is reread from BaseApp.sClient on
     * each send attempt.
     */
    private static SocketClient mSocket;
    private ImMessage sendpaymessage;
    /**
     * Codes that the send thread posts to MessageHandler: one for success, one for giving up after
     * all attempts.
     */
    private static final int SEND_OK = 0;
    private static final int SEND_ERROR = 1111;
    private MessageHandler sendMessageHandler;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case RESULT_EDIT_MONEY:
                // Only result code 10 is acted on; any other result leaves the screen unchanged.
                if(10==resultCode){
                    String str = data.getStringExtra("editmoney");
                    initMoneyView(str);
                }
                break;
        }
    }

    /**
     * Repeats the setup from initViews for the new amount. It first writes editmoned into the
     * parsed entity or message, so both amount and the label show the edited value. Unlike
     * initViews, it does not call isGo, and in transfer mode it keeps the amount label.
     */
    private void initMoneyView(String editmoned){
        if(money!=null&&!StringUtils.isEmpty(money)) {
            try {
                tvTitle.setText(getResources().getString(R.string.pay_title_tixian));
                tvPayorGet.setText(getResources().getString(R.string.pay_title_tixian));
                //封装对象
                Gson gson = new Gson();
                getmoneyEntivity = gson.fromJson(money, GetmoneyEntivity.class);
                getmoneyEntivity.setAmount(editmoned);
                amount = getmoneyEntivity.getAmount();
                receiptHeadUrl = getmoneyEntivity.getReceiptHeadUrl();
                receiptId = getmoneyEntivity.getReceiptId();
                String receiptName = getmoneyEntivity.getReceiptName();
                ImageLoader.loadImage(this, receiptHeadUrl, imgIcon);
                tvdiscrible.setText(receiptName);
                tvAmout.setText(" ￥" + amount);
                Double.parseDouble(amount);
                mPresenter.getBalance(ChatUtils.getCurrentUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the "money" block, so when both extras exist the chat message's values
            // overwrite amount and receiptId.
            if (topay != null) {
                //封装对象
                tvTitle.setText(getResources().getString(R.string.pay_title_tixian));
                tvPayorGet.setText(getResources().getString(R.string.pay_title_tixian));
                topay.getContent().setAmount(editmoned);
                String amount = topay.getContent().getAmount();
                this.amount = amount;
                receiptHeadUrl = topay.getContent().getImageIconUrl();
                receiptId = topay.getDestId() + "";
                String fromName = topay.getContent().getFromName();
                ImageLoader.loadImage(this, receiptHeadUrl, imgIcon);
                tvdiscrible.setText(fromName);
                tvAmout.setText(" ￥" + amount);
                Double.parseDouble(amount);
                mPresenter.getBalance(ChatUtils.getCurrentUserId());
            }if(paymoney!=null&&!StringUtils.isEmpty(paymoney)) {
                try {
                    mSocket= BaseApp.sClient;
                    tvTitle.setText(getResources().getString(R.string.pay_title_transfer));
                    tvPayorGet.setText(getResources().getString(R.string.pay_title_transfer));
                    tvBalance.setVisibility(View.GONE);
                    //封装对象
                    Gson gson = new Gson();
                    payTransferEntivity = gson.fromJson(paymoney, PayTransferEntivity.class);
                    payTransferEntivity.setAmount(editmoned);
                    amount = payTransferEntivity.getAmount();
                    receiptId = payTransferEntivity.getPaymentId();
                    String receiptName = payTransferEntivity.getPaymentName();
                    String head = payTransferEntivity.getPaymentHeadUrl();
                    ImageLoader.loadImage(this, head, imgIcon);
                    tvdiscrible.setText(receiptName);
                    tvAmout.setText(" ￥" + amount);
                    btSure.setBackgroundResource(R.drawable.btn_shape_bind);
                    btSure.setEnabled(true);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Only the MD5 hash of the password reaches the presenter, along with the amount and receiptId
     * set during setup.
     */
    private void dopaymoney(String password) {
        String topaypassword = Md5Utils.md5(password);
        mPresenter.pay(amount, receiptId, ChatUtils.getCurrentUserId(), topaypassword);
    }

    /**
     * Each call inflates a new dialog and replaces payDialog, so payPSD always refers to the
     * latest one.
     */
    private void showPayDialog(){
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_paypsw, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(dialogView);
        payDialog = dialog.create();
        payDialog.show();
        TextView tv_cancle = (TextView) dialogView.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        payPSD = (PasswordEditText) dialogView.findViewById(R.id.pwdEditText);
        payPSD.setSpacingWidth(0);
        popupKeyboard(payPSD);
        // --------------------cancle+ok------------------------------
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = payPSD.getText().toString().trim();
                // An empty or spaces-only entry shows a toast and leaves the dialog open for
                // another try.
                if ("".equals(trim)) {
                    ToastUtils(getResources().getString(R.string.pay_move_inputpaypassword));
                } else {
                    dopaymoney(trim);
                    payDialog.dismiss();
                }
            }
        });
    }


    /**
     * Shown instead of the password dialog when the user has no pay password. The positive button
     * opens SettingPayActivity with a "type" extra; the negative button only closes the dialog.
     */
    private void showSetPSWdialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.dialog_set_paypassword_nickname));
        dialog.setMessage(getResources().getString(R.string.dialog_set_paypassword_msg));
        dialog.setNegativeButton(getResources().getString(R.string.dialog_set_paypassword_left), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //不了
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.dialog_set_paypassword_right), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              //设置密码
                Intent intent=new Intent(PayActivity.this, SettingPayActivity.class);
                intent.putExtra("type",getResources().getString(R.string.dialog_set_paypassword_type));
                startActivity(intent);
            }
        });
        dialog.create().show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PayPresenter();
        mPresenter.attachView(this);
        tvTitle.setText(getResources().getString(R.string.pay_title_tixian));
        initViews();


    }


    /**
     * The three mode blocks run one after another, and later blocks overwrite shared fields. With
     * several extras present, the last matching block decides amount and receiptId. When isGo
     * returns true, setup stops at that point.
     */
    private void initViews() {
        money = getIntent().getStringExtra("money");
        paymoney = getIntent().getStringExtra("paymoney");
        topay = (ImMessage) getIntent().getSerializableExtra("topay");
        System.out.println("原始：" + money);
        System.out.println("原始：" + paymoney);
        System.out.println("原始：" + topay);
        sendMessageHandler = new MessageHandler(this);

        if(money!=null&&!StringUtils.isEmpty(money)) {
            try {
                tvTitle.setText(getResources().getString(R.string.pay_title_tixian));
                tvPayorGet.setText(getResources().getString(R.string.pay_title_tixian));
                //封装对象
                Gson gson = new Gson();
                getmoneyEntivity = gson.fromJson(money, GetmoneyEntivity.class);
                amount = getmoneyEntivity.getAmount();
                // A negative amount returns here, leaving the header, receiptId and balance
                // request unset.
                if (isGo()) return;
                receiptHeadUrl = getmoneyEntivity.getReceiptHeadUrl();
                receiptId = getmoneyEntivity.getReceiptId();
                String receiptName = getmoneyEntivity.getReceiptName();
                ImageLoader.loadImageFast(this, receiptHeadUrl, imgIcon);
                tvdiscrible.setText(receiptName);
                tvAmout.setText(" ￥" + amount);
                // A non-numeric amount throws here and is caught below. amountint then stays 0.0
                // and the balance is never requested.
                amountint = Double.parseDouble(amount);
                mPresenter.getBalance(ChatUtils.getCurrentUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (topay != null) {
            //封装对象
            tvTitle.setText(getResources().getString(R.string.pay_title_tixian));
            tvPayorGet.setText(getResources().getString(R.string.pay_title_tixian));
            String amount = topay.getContent().getAmount();
            this.amount = amount;
            if (isGo()) return;
            receiptHeadUrl = topay.getContent().getImageIconUrl();
            // In this mode the payment goes to the sender of the chat message.
            receiptId = topay.getFromId() + "";
            String fromName = topay.getContent().getFromName();
            ImageLoader.loadImageFast(this, receiptHeadUrl, imgIcon);
            tvdiscrible.setText(fromName);
            tvAmout.setText(" ￥" + amount);
            mPresenter.getBalance(ChatUtils.getCurrentUserId());
        }if(paymoney!=null&&!StringUtils.isEmpty(paymoney)) {
            try {
                mSocket=BaseApp.sClient;
                tvTitle.setText(getResources().getString(R.string.pay_title_transfer));
                tvPayorGet.setText(getResources().getString(R.string.pay_title_transfer));
                tvBalance.setVisibility(View.GONE);
                // The user types the amount into edit_money, and sendgetmoneyMessage reads it from
                // there rather than from amount.
                tvAmout.setVisibility(View.GONE);
                edit_money.setVisibility(View.VISIBLE);
                //封装对象
                Gson gson = new Gson();
                payTransferEntivity = gson.fromJson(paymoney, PayTransferEntivity.class);
                amount = payTransferEntivity.getAmount();
                if (isGo()) return;
                receiptId = payTransferEntivity.getPaymentId();
                String receiptName = payTransferEntivity.getPaymentName();
                String head = payTransferEntivity.getPaymentHeadUrl();
                ImageLoader.loadImageFast(this, head, imgIcon);
                tvdiscrible.setText(receiptName);
                btSure.setBackgroundResource(R.drawable.btn_shape_bind_g);
                btSure.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the amount parses to a negative number, such as "-5". Null or
     * non-numeric text such as "abc" throws, is caught, and gives false.
     */
    private boolean isGo() {
        try {
            double currMoney = Double.parseDouble(amount);
            if (currMoney < 0) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    @OnClick({R.id.pre_vBack, R.id.bt_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.bt_sure:
                // Payment modes take priority over transfer mode: if getmoneyEntivity or topay is
                // set, the pay path is taken even when payTransferEntivity also exists.
                if (getmoneyEntivity != null|topay != null) {
                    UserEntivity currentUser = ChatUtils.getCurrentUser();
                    // A null or empty payInfo means no pay password is set, so the user is offered
                    // the setup screen instead.
                    if(currentUser.getPayInfo()==null||currentUser.getPayInfo().equals(""))
                    {
                        showSetPSWdialog();
                    }
                    else
                    {
                        showPayDialog();
                    }
                }
                else if(payTransferEntivity!=null)
                {
                    sendgetmoneyMessage();
                }
                break;
        }
    }

    /**
     * Sends a transfer request for the amount typed in edit_money, using the ids from the parsed
     * "paymoney" JSON. Empty text, text that is not a number, or a value below 0.01 returns
     * without sending anything. For example, "0.005" and "1,5" do nothing, while "0.01" is sent.
     */
    private void sendgetmoneyMessage() {
        String paymentHeadUrl = payTransferEntivity.getPaymentHeadUrl();
        String paymentName = payTransferEntivity.getPaymentName();
        String money =edit_money.getText().toString();
        String url = ChatUtils.getCurrentUser().getHeadUrl();
        if(!TextUtils.isEmpty(money))
        {
            double v;
            try {
                v = Double.parseDouble(money);
                if (v < 0.01) {
                    return;
                }
            }catch (NumberFormatException e)
            {
                return;
            }
            String paymentId = payTransferEntivity.getPaymentId();
            MessageContent messageContent = new MessageContent();
            messageContent.setImageIconUrl(url);
            messageContent.setMsgString(money);
            // The typed amount is carried as the message string, and the sender's own head image
            // as the icon.
            sendpaymessage = ChatUtils.buildMessage(2, 1,
                    UUID.randomUUID().toString(),
                    Long.parseLong(ChatUtils.getCurrentUserId()),
                    1,
                    Long.parseLong(paymentId),
                    ChatUtils.getCurrentUser().getYxId(),
                    payTransferEntivity.getYxId(),
                    messageContent,
                    41,
                    System.currentTimeMillis());
            socketSend(sendpaymessage);
        }}

    /**
     * The parsed balance is stored, but the label shows the raw string. For example, with
     * amountint at 50.0 and a balance of "30.00", the button is disabled and shows the
     * foreget_amount_ge text; with "80.00" the button is left unchanged.
     */
    @Override
    public void onGetBalanceSuccess(String balance) {
        this.balance = Double.parseDouble(balance);
        if (amountint > this.balance) {
            btSure.setText(getResources().getString(R.string.foreget_amount_ge));
            btSure.setBackgroundResource(R.drawable.btn_shape_bind_g);
            btSure.setEnabled(false);
        }
        tvBalance.setText(getResources().getString(R.string.send_redpacket_change) +balance+
                getResources().getString(R.string.create_new_payment_yuan));
    }

    @Override
    public void onGetBalanceError(ApiException e) {
        ToastUtils(getResources().getString(R.string.limin_server_error));
    }

    @Override
    public void onPaymoneySuccess(ValidateEntivity entivity,String username,String id) {
        // A null result counts as a failure: it only shows a toast and keeps the screen open.
        if (entivity != null) {
            ToastUtils(entivity.getInfo());

            MessageContent content = new MessageContent();
            content.setAmt(amount);
            content.setImageIconUrl(receiptHeadUrl);
             // Builds a local chat record of the payment addressed to receiptId, carrying the
             // amount and the receiver's head image. It is saved to the database before being
             // queued for the message list.
             ImMessage chatMessage = ChatUtils.buildMessage(
                    2,
                    1,
                    UUID.randomUUID().toString(),
                    Long.parseLong(ChatUtils.getCurrentUserId()),
                    3,
                    Long.parseLong(receiptId),
                    "",
                    "",
                    content,
                    1111111,
                    System.currentTimeMillis());
            chatMessage.save();
            //数据库更新成功添加到消息列表
            ReplyListManager.getInstance().enqueueMessage(chatMessage);
            finishActivity();
        } else {
            ToastUtils(getResources().getString(R.string.create_new_group_no_group));
        }
    }

    @Override
    public void onPaymoneyError(ApiException e) {
        // A null exception shows nothing; otherwise the server's display message is shown as a
        // toast.
        if (e != null) {
            String displayMessage = e.getDisplayMessage();
            try {

                ToastUtils(displayMessage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Runs on the main thread. Only message type 39 has an effect, hiding view1 and showing view2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(ImMessage msg) {
        int type = msg.getMessageType();
        if (type == 39) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }


    @Override
    public void onError(ApiException e) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay;
    }

    /**
     * Sends on a new thread so the retries and sleeps never block the UI. The outcome reaches the
     * UI only through sendMessageHandler.
     */
    public void socketSend(final ImMessage mImessage) {
        new Thread(new Runnable() {
            // State for a single send, kept inside the runnable so that concurrent sends do not
            // share counters.
            boolean sent = false;
            int sendCount = 0;

            @Override
            public void run() {
                //save to db
                mImessage.save();
                // Reloads the saved row by id, so the object that is sent and later deleted is the
                // stored record.
                ImMessage findById = SugarRecord.findById(ImMessage.class, mImessage.getId());
                trySend(findById);
            }

            @TargetApi(Build.VERSION_CODES.KITKAT)
            private void trySend(final ImMessage imMessage1) {
                // 最多重试十次，等待socket初始化完成
                while (!sent && sendCount < 10) {
                    // Reread on every pass, so a client that becomes available after the first
                    // attempt is picked up.
                    mSocket= BaseApp.sClient;
                    sendCount++;
                    if (mSocket != null) {
                        if (mSocket.getConnection().isOpen()) {
                            mSocket.send(ImMessageConverter.toJson(imMessage1).toString());
                            imMessage1.setSendState(1);
                            mImessage.setSendState(1);
                            // After sending, the stored row is deleted unless its type is 33, in
                            // which case it stays in the database.
                            if (imMessage1.getMessageType() != 33) {
                                imMessage1.delete();
                            }

                            sendMessageHandler.sendEmptyMessage(PayActivity.SEND_OK);
                            sent = true;
                        }
                    }
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (!sent) {
                    sendMessageHandler.sendEmptyMessage(PayActivity.SEND_ERROR);
                }
            }
        }).start();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that AUDIO_SERVICE lookups come from the application context;
        // every other service goes through the normal lookup.
        Context context = new ContextWrapper(newBase){
            @Override
            public Object getSystemService(String name) {
                if(Context.AUDIO_SERVICE.equals(name)){
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        super.attachBaseContext(context);
    }


    /**
     * Holds the activity only through a weak reference, so a send thread that finishes after the
     * screen is gone neither keeps it in memory nor touches its views. It is created in initViews
     * and runs on that thread's Looper.
     */
    static class MessageHandler extends Handler {
        WeakReference<PayActivity> activityRef;


        MessageHandler(PayActivity temActivity) {
            activityRef = new WeakReference<PayActivity>(temActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayActivity activity = activityRef.get();
            if (activity != null) {
                if(msg.what==PayActivity.SEND_OK){
                    // A successful send disables the button and shows the common_on_the_way text,
                    // so the button cannot be tapped again.
                    activity.btSure.setEnabled(false);
                    activity.btSure.setText(activity.getResources().getString(R.string.common_on_the_way));
                    activity.btSure.setBackgroundResource(R.drawable.btn_shape_bind_g);

                } else if (msg.what == PayActivity.SEND_ERROR) {
                    activity.ToastUtils(activity.getResources().getString(R.string.limin_server_error));
                }
            }
        }
    }
}
