/*
 * Takes an amount and, depending on the "key" extra, either pays it to a recipient or passes it to
 * the presenter's loadMoney. initView attaches an AmountPresenter and reads the key and recipient
 * details from the intent. The confirm button checks that the amount is non-empty and dispatches
 * on key. For "pay", a dialog collects a payment password, which is MD5-hashed and sent with the
 * amount. The MoneyPayView callbacks show loading, report errors with toasts, return the result to
 * the caller, or store and queue a chat message for a completed payment.
 */
package com.yx.talk.view.activitys.user.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.MoneyInputFilter;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.MoneyPayView;
import com.yx.talk.presenter.AmountPresenter;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAmoutActivity extends BaseMvpActivity<AmountPresenter> implements MoneyPayView {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ed_amout)
    EditText edAmout;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Chooses the mode, "pay" or "get". Any other value leaves the default description, and the
     * confirm button then does nothing.
     */
    private String key;
    private String mobile = "";
    private String receiptId = "";
    private String receiptName = "";
    private String receiptHeadUrl = "";
    private AlertDialog payDialog;
    PasswordEditText payPSD;


    @Override
    public int getContentViewId() {
        return R.layout.activity_set_amout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before any click can reach it, because both
        // request paths call mPresenter.
        mPresenter = new AmountPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.set_amout));
        edAmout.setFilters(new InputFilter[]{new MoneyInputFilter()});
        key = getIntent().getStringExtra("key");
        mobile = getIntent().getStringExtra("mobile");
        receiptId = getIntent().getStringExtra("receiptId");
        receiptName = getIntent().getStringExtra("receiptName");
        receiptHeadUrl = getIntent().getStringExtra("receiptHeadUrl");

        // A missing key leaves the description text as it is in the layout.
        if (key != null) {
            if (key.equals("pay")) {
                tvDescribe.setText(getResources().getString(R.string.input_transfer_amout));
            } else if (key.equals("get")) {
                tvDescribe.setText(getResources().getString(R.string.apply_getmoney));
            }
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.bt_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.bt_sure:
                // Only emptiness is checked here. The trimmed text goes to loadMoney, while the
                // pay path later reads the field again as typed.
                String moneys = edAmout.getText().toString().trim();
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(moneys)) {
                    degetmoney(moneys);
                } else {
                    ToastUtils(getResources().getString(R.string.amout_isEmpty));
                }
                break;
        }
    }

    private void degetmoney(String moneys) {
        // A switch on a String throws when it is null, so this needs the "key" extra. Unknown
        // values match no case and have no effect.
        switch (key) {
            case "pay":
                showPayDialog();
                break;
            case "get":
                mPresenter.loadMoney(moneys, ChatUtils.getCurrentUserId());
                break;
        }
    }

    private void showPayDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        // A new dialog is built on every confirm press and kept in payDialog so its button
        // listeners can dismiss it.
        payDialog = new AlertDialog.Builder(this).setView(inflate).create();
        payDialog.show();
        // The variable names are crossed: believe holds the cancel view and cancle holds the
        // confirm view. The listeners below act by the ids, not by the names.
        TextView believe = (TextView) inflate.findViewById(R.id.cancel);
        TextView cancle = (TextView) inflate.findViewById(R.id.confirm);
        TextView nickName = (TextView) inflate.findViewById(R.id.nick_name);
        TextView amout = (TextView) inflate.findViewById(R.id.amount);
        NiceImageView head_pic = (NiceImageView) inflate.findViewById(R.id.head_pic);

        payPSD = (PasswordEditText) inflate.findViewById(R.id.pay_psd);
        payPSD.setSpacingWidth(0);
        nickName.setText(receiptName);
        amout.setText(edAmout.getText().toString());
        ImageLoader.loadImage(this, receiptHeadUrl, head_pic);
        popupKeyboard(payPSD);
        believe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String psds = payPSD.getText().toString().trim();
                // An empty password only shows a toast and keeps the dialog open. Otherwise the
                // request is sent and the dialog closes straight away, without waiting for a
                // reply.
                if ("".equals(psds)) {
                    ToastUtils(getResources().getString(R.string.psd_isEmpty));
                } else {
                    dopaymoney(psds);
                    payDialog.dismiss();
                }
            }
        });
    }

    private void dopaymoney(String psds) {
        // Only the MD5 digest of the password is passed on, together with the recipient id and the
        // amount as the field shows it now.
        String md5psd = Md5Utils.md5(psds);
        mPresenter.payMoney(edAmout.getText().toString(), receiptId, ChatUtils.getCurrentUserId(), md5psd);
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
    public void ongetmoneySuccess(GetmoneyEntivity value) {
        // The response goes back to the activity that started this one, under the "getmoney" extra
        // with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("getmoney", value);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public void onPaymoneySuccess(ValidateEntivity entivity, String amount, String id) {
        // A null entity counts as failure. Otherwise the info text is shown and a chat message for
        // the transfer is built, saved, queued and handed to the result screen.
        if (entivity != null) {
            ToastUtils(entivity.getInfo());
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("amt", amount);
                jsonObject.put("name", receiptName);
                jsonObject.put("head", receiptHeadUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The amount, name and head URL go into the message content, and the head URL is also
            // used as the icon URL.
            MessageContent content = new MessageContent();
            content.setAmt(amount);
            content.setName(receiptName);
            content.setHead(receiptHeadUrl);

            content.setImageIconUrl(receiptHeadUrl);
            // receiptId and the current user id must both parse as longs, or Long.parseLong throws
            // NumberFormatException. Each payment message gets a fresh random UUID.
            ImMessage message = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), Long.parseLong(ChatUtils.getCurrentUserId()),
                    3, Long.parseLong(receiptId), "", "", content, 1111111, System.currentTimeMillis());
            // The message is persisted before it is queued, and the same object is passed to
            // PayResultActivity as a serializable extra.
            message.save();
            ReplyListManager.getInstance().enqueueMessage(message);
            Bundle bundle = new Bundle();
            bundle.putSerializable("message", message);
            startActivity(PayResultActivity.class, bundle);
            finishActivity();

        } else {
            ToastUtils(getResources().getString(R.string.paymoney_error));
        }
    }

    @Override
    public void ongetmoneyError(ApiException ex) {
        // Every error on the get path shows the same network message, whatever the cause.
        ToastUtils(getResources().getString(R.string.toast_internet_error));
    }

    public void onPaytransferError(ApiException ex) {
        ToastUtils(getResources().getString(R.string.toast_internet_error));
    }

    @Override
    public void onPaymoneyError(ApiException ex) {
        // A null exception shows nothing. The toast call is wrapped so that an exception while
        // showing it is only printed.
        if (ex != null) {
            String msg = ex.getDisplayMessage();
            try {
                ToastUtils(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void onPaytransferSuccess(PayTransferEntivity entivity) {

    }
}
