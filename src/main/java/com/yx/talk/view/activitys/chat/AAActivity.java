/*
 * Shows one AA split-payment chat message and lets the user either pay their share or forward the
 * message. The screen shows the requester's avatar, name and date, this user's share, the total,
 * and the members who have paid. initView reads an ImMessage and an integer tag from the launching
 * Intent, fills the header from the message content and asks AaTransPresenter for the transaction
 * detail. onAaTransDetailSuccess then fills the member strip and sets the button's label and
 * enabled state. With tag 2 the button leads to the password dialog, and a successful pay saves
 * and queues a reply message, posts a PayString event and closes; with tag 1 it opens a friend
 * picker for a result.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AaTransferView;
import com.yx.talk.presenter.AaTransPresenter;
import com.yx.talk.entivity.PayString;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.view.adapters.GroupMemberAdpter;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the AaTransferView of the presenter it creates in initView, so the presenter's detail
 * and pay callbacks arrive in the methods below.
 */
public class AAActivity extends BaseMvpActivity<AaTransPresenter> implements AaTransferView {
    /**
     * Message from the "data" extra; initView reads it without a null check, so callers must
     * supply it. Its content gives the amounts and transId, and its ids are reused when building
     * the reply message.
     */
    ImMessage imMessage = null;
    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_discribe)
    TextView tvDiscribe;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.sure_bt)
    Button sureBt;
    @BindView(R.id.relative_title)
    RelativeLayout relative_title;
    @BindView(R.id.aa_users)
    RecyclerView aa_users;
    @BindView(R.id.txt_num)
    TextView txt_num;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    /**
     * Launch mode from the "tag" extra, 0 when absent: 1 makes the button forward the message, 2
     * makes it start payment, and any other value gives the button no action.
     */
    private int tag;
    private GroupMemberAdpter mGroupMemberAdpter;
    /**
     * Members who have paid. Each detail callback appends to it rather than replacing it, then
     * hands the whole list to the adapter.
     */
    private List<GroupFriendEntivity> mFriendEntivities = new ArrayList<>();
    /**
     * Transaction id from the message content; it keys both the detail request and the payment
     * request.
     */
    private String transId;
    /**
     * This user's share as text from the message content. It is shown in tvMoney, sent as the pay
     * amount and copied into the reply message.
     */
    private String amt;
    private boolean payed;
    //本地转发
    public static final int REQUST_SENDTOFRIEND = 111;

    private static final String TAG = "AAActivity";

    @Override
    public int getContentViewId() {
        return R.layout.aba_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached first, because getAADetails later in this method
        // calls it.
        mPresenter = new AaTransPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.post_vover));
        // getSerializableExtra gives null when the extra is missing, and the next line would then
        // throw.
        imMessage = (ImMessage) getIntent().getSerializableExtra("data");
        tag = getIntent().getIntExtra("tag", 0);
        String name = imMessage.getContent().getFromName();
        ImageLoader.loadImage(this, imMessage.getContent().getImageIconUrl(), imgIcon);
        tvName.setText(name + getResources().getString(R.string.aa));
        String time = DateUtils.formatMonthDay(imMessage.getReceiveTime());
        tvTime.setText(time);
        payed = imMessage.isPayed();
        // Paid members scroll horizontally in a single row.
        aa_users.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGroupMemberAdpter = new GroupMemberAdpter(this, 1);
        mGroupMemberAdpter.setItemClickListener(new GroupMemberAdpter.OnMemberClickListener() {
            @Override
            public void onGroupMemberListClick(View view, int position) {

            }
        });
        aa_users.setAdapter(mGroupMemberAdpter);
        // If any read in this block throws, the rest of the block is skipped, including the detail
        // request, and the error is only printed.
        try {
            amt = imMessage.getContent().getAmt();
            String counts = imMessage.getContent().getCounts();
            String msg = imMessage.getContent().getMsg();
            String totalAmt = imMessage.getContent().getTotalAmt();
            transId = imMessage.getContent().getTransId();

            tvMoney.setText(amt + getResources().getString(R.string.yuan));
            tvContent.setText(msg);
            // Reads as count, split label, total and currency unit; e.g. counts "3" and totalAmt
            // "30" give "3" + label + "30" + unit.
            tvDiscribe.setText(counts + getResources().getString(R.string.aa_friends) + totalAmt + getResources().getString(R.string.yuan));
            getAADetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For forwarding the label is set at once, but onAaTransDetailSuccess may replace it when
        // the detail arrives.
        if (tag == 1) {
            sureBt.setText(getResources().getString(R.string.confirm_recevice));
        }

    }

    @Override
    @OnClick({R.id.pre_vBack, R.id.sure_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_vBack:
                finish();
                break;
            case R.id.sure_bt://转发跳转页面
                if (tag == 1) {
                    // The picker receives the whole message under "msg" and returns result code
                    // 111 when the forward succeeds.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 11);//转发朋友
                    bundle.putSerializable("msg", imMessage);
                    startActivityForResult(SelecteLocalFriendActivity.class, REQUST_SENDTOFRIEND, bundle);
                } else if (tag == 2) { //待付款
                    // A null or empty payInfo on the current user sends them to set a payment
                    // password instead of asking for one.
                    ImFriendEntivity user = ChatUtils.getCurrentUser();
                    if (user.getPayInfo() == null || user.getPayInfo().equals(""))
                        showSetPSWdialog();
                    else
                        showPayDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only for the forward picker's request with result code 111; a
        // cancelled pick leaves it open.
        if (requestCode == REQUST_SENDTOFRIEND && resultCode == 111)//转发成功
            finishActivity();
    }

    /**
     * AA列表详情
     */
    private void getAADetails() {
        // Sent with the current user's id. The result arrives in onAaTransDetailSuccess;
        // onAaTransDetailError does nothing.
        mPresenter.loadAaTransDetail(transId, ChatUtils.getCurrentUserId());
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
    public void onError(final ApiException e) {

    }

    /**
     * Password field of the pay dialog, replaced each time showPayDialog runs.
     */
    PasswordEditText payPSD;
    private AlertDialog payDialog;

    /**
     * 付款显示密码框
     */
    private void showPayDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pay_dialog, null);
        // If creating or showing the dialog fails, the error is printed and the listeners below
        // are still attached to the inflated view.
        try {
            payDialog = new AlertDialog.Builder(this).setView(view).create();
            payDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        payPSD = (PasswordEditText) view.findViewById(R.id.pay_psd);
        payPSD.setSpacingWidth(0);
        // The keyboard is requested 200 ms later rather than at once.
        popupKeyboard(payPSD);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        //确定
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input shows a toast and keeps the dialog open. Otherwise payment starts
                // and the dialog closes without waiting for the server's answer.
                String psd = payPSD.getText().toString().trim();
                if ("".equals(psd)) {
                    ToastUtils(getResources().getString(R.string.null_psw));
                } else {
                    dopaymoney(psd, imMessage.getDestId());
                    payDialog.dismiss();
                }
            }
        });
    }

    /**
     * One-shot Timer: the task cancels its own timer, so it runs a single time after the fixed 200
     * ms delay.
     */
    private void popupKeyboard(final PasswordEditText mEtContent) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager imm =
                        (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtContent, 0);
                timer.cancel();
            }
        }, 200);
    }

    /**
     * 提示设置支付密码
     */
    private void showSetPSWdialog() {
        // Cancel only closes the prompt; confirm opens SettingPayActivity with the set-password
        // title in its "type" extra.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.alter_title));
        builder.setMessage(getResources().getString(R.string.need_pay_psd));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(AAActivity.this, SettingPayActivity.class);
                intent.putExtra("type", getResources().getString(R.string.set_pay_psd));
                startActivity(intent);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 执行付款
     */
    private void dopaymoney(String text, long destId) {
        // Only the MD5 hash of the typed password is sent. The amount goes as text, so a null amt
        // would be sent as "null".
        String password = Md5Utils.md5(text);
        mPresenter.payAaTrans("" + amt, destId, password, transId, ChatUtils.getCurrentUserId());
    }

    /**
     * Fills the paid list, then chooses the button state from the transaction status, the isPayed
     * flag and the record count against the split count.
     */
    @Override
    public void onAaTransDetailSuccess(AATransDetailBean aaTransDetailBean) {
        if (aaTransDetailBean != null) {
            if (aaTransDetailBean.getRecords() != null) {
                // The label is prefix + count + "人" when anyone has paid, or prefix + "0" + a
                // separate suffix string when nobody has.
                if (aaTransDetailBean.getRecords().size() > 0)
                    txt_num.setText(getResources().getString(R.string.havehad) + aaTransDetailBean.getRecords().size() + "人");
                else
                    txt_num.setText(getResources().getString(R.string.havehad) + "0" + getResources().getString(R.string.receiveed));
                for (ImFriendEntivity record : aaTransDetailBean.getRecords())
                    mFriendEntivities.add(new GroupFriendEntivity(record));
                mGroupMemberAdpter.refresh(mFriendEntivities);
            }
            // Status "2" gives a grey, disabled button with the finished label, whatever the other
            // checks would say.
            if (aaTransDetailBean != null && aaTransDetailBean.getTransInfo() != null && "2".equals(aaTransDetailBean.getTransInfo().getStatus())) {
                sureBt.setText(getResources().getString(R.string.had_finsh));
                sureBt.setEnabled(false);
                sureBt.setBackgroundResource(R.drawable.btn_gray);
            } else {
                // allnum stays 0 when transInfo is missing or counts is not an integer, and
                // records.size() >= -1 then always holds.
                int allnum = 0;
                if(aaTransDetailBean.getTransInfo()!=null)
                    try {
                        allnum = Integer.parseInt(aaTransDetailBean.getTransInfo().getCounts());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                if (aaTransDetailBean != null && "0".equals(aaTransDetailBean.getIsPayed())) {
                    // The threshold is one less than the split count. With counts "4", three
                    // records grey out the button with no_pay, while two records keep it active.
                    if (aaTransDetailBean.getRecords() != null && aaTransDetailBean.getRecords().size() >= allnum - 1) {
                        sureBt.setText(getResources().getString(R.string.no_pay));
                        sureBt.setEnabled(false);
                        sureBt.setBackgroundResource(R.drawable.btn_gray);
                    } else {
                        // This is the only branch that leaves the button enabled.
                        if (tag == 1)
                            sureBt.setText(getResources().getString(R.string.confirm_recevice));//确认领取
                        else
                            sureBt.setText(getResources().getString(R.string.ought_pay));
                    }
                } else {
                    // When isPayed is anything but "0", the button is disabled either way and only
                    // the label depends on the count; e.g. counts "3" with 1 record gives
                    // notick_repeat.
                    if (aaTransDetailBean.getRecords() != null && aaTransDetailBean.getRecords().size() >= allnum - 1) {
                        sureBt.setText(getResources().getString(R.string.no_pay));
                    } else
                        sureBt.setText(getResources().getString(R.string.notick_repeat));
                    sureBt.setEnabled(false);
                    sureBt.setBackgroundResource(R.drawable.btn_gray);
                }
            }
        }
    }

    @Override
    public void onAaTransDetailError(ApiException ex) {

    }

    /**
     * With a non-null result, builds a reply carrying amt, the original avatar and this user's
     * nickname, saves it, queues it and posts the event before closing. A null result only shows
     * an error toast.
     */
    @Override
    public void onAaTransPaySuccess(ValidateEntivity entivity, String transId, long destId) {
        if (entivity != null) {
            ToastUtils(entivity.getInfo());

            MessageContent content = new MessageContent();
            content.setAmt(amt);
            content.setUserVoiceTime(0f);
            content.setImageIconUrl(imMessage.getContent().getImageIconUrl());
            content.setFromName(ChatUtils.getCurrentUser().getNickName());
            // The sender is the current user and the receiver is the destId passed back with the
            // result; the yx ids are copied from the original message. Long.parseLong throws if
            // the current user id is not numeric.
            ImMessage imMessage1 = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), Long.parseLong(ChatUtils.getCurrentUserId()), 3, destId, imMessage.getFromYxId(), imMessage.getDestYxId(), content, 1111111, System.currentTimeMillis());
            imMessage1.save();
            ReplyListManager.getInstance().enqueueMessage(imMessage1);
            // The event carries the id of the AA message that was just paid.
            EventBus.getDefault().post(new PayString(imMessage.getMsgId()));
            finish();
        } else
            ToastUtils(getResources().getString(R.string.aa_getMoney_error));
    }

    @Override
    public void onAaTransPayError(ApiException ex) {
        // Codes -1 and 3 get their own toasts; any other code, or a null exception, shows nothing.
        if (ex != null) {
            if (-1 == ex.getCode())
                ToastUtils(getResources().getString(R.string.post_title));
            if (3 == ex.getCode())
                ToastUtils(getResources().getString(R.string.no_money));
        }
    }

}
