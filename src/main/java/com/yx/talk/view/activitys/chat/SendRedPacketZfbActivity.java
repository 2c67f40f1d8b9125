/*
 * Lets the user send a red packet, paid through Alipay, to a member picked from a group. The user
 * picks the recipient through SelectGroupMenberActivity and types an amount, capped at 200, plus
 * an optional message. Tapping send first asks the server whether Alipay is authorized. On API
 * error code 2 it runs Alipay authorization and binding; when already authorized it asks the
 * server to create the red packet order. The returned order string goes to AlipayHelper.pay, and
 * on success the group, amount, message and red packet id are returned to the caller with result
 * code 10 before the screen closes.
 */
package com.yx.talk.view.activitys.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.MoneyInputFilter;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.SendRedPacketSelectPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.activitys.friend.SelectGroupMenberActivity;

import com.base.baselib.utils.ToastUtils2;

public class SendRedPacketZfbActivity extends BaseMvpActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.send_money)
    EditText sendMoney;
    @BindView(R.id.edit_message)
    EditText edit_message;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.sum_money)
    TextView sum_money;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.user_layout)
    LinearLayout userLayout;
    @BindView(R.id.user_iv)
    ImageView userIv;

    /**
     * Read once from the "groupId" extra, then passed to the picker, the server request and the
     * result intent.
     */
    private String groupId;
    /**
     * Recipient ids from the picker's "uids" extra; null until a pick succeeds, and the send
     * handler checks it before anything else.
     */
    private String destid;
    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int SELECTE_RESULT_USER = 10001;

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        mPresenter = new SendRedPacketSelectPresenter();
        mPresenter.attachView(this);
        initJ();

        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendRedPacketZfbActivity.this, SelectGroupMenberActivity.class);
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, SELECTE_RESULT_USER);
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, recipient first and then a non-blank amount, and the
                // network check starts only when both pass; the 200 limit is kept by initJ
                // disabling the button.
                if (TextUtils.isEmpty(destid)) {
                    ToastUtils("请选择好友");
                    return;
                }
                if (TextUtils.isEmpty(sendMoney.getText().toString().trim())) {
                    ToastUtils("请输入金额");
                    return;
                }
                checkIsAuthZfb();
            }
        });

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
    public void onError(ApiException e) {
        // Every API error reported through this view shows the same network error text, whatever
        // its code.
        ToastUtils(getResources().getString(R.string.network_error_tip));
    }

    @OnClick({R.id.pre_v_back})
    @Override
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECTE_RESULT_USER && resultCode == Activity.RESULT_OK) {
            destid = data.getStringExtra("uids");
            String uheads = data.getStringExtra("uheads");

            if (!TextUtils.isEmpty(uheads)) {
                ImageLoader.load(this, uheads, userIv);

            } else {
                if (((String) SpUtils.get(this, "overHead", "0")).equals("1")) {
                    userIv.setImageResource(R.mipmap.logo_corner);
                } else {
                    userIv.setImageResource(R.mipmap.user_logo);
                }
            }
        }
    }


    /**
     * The send button starts disabled and is first enabled by a text change. The watcher is
     * attached before MoneyInputFilter is installed.
     */
    private void initJ() {
        send.setEnabled(false);
        //限制金额输入
        InputFilter[] filters = {new MoneyInputFilter()};
        sendMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test is strictly greater, so "200" enables the button and "250" disables it.
                // Clearing the field to "" takes the else branch and re-enables the button, so the
                // empty check in the send handler is what stops a blank amount.
                if (!"".equals(s.toString()) && Double.parseDouble(s.toString()) > 200) {
                    send.setText(getResources().getString(R.string.send_more_than_200));
                    send.setBackgroundResource(R.drawable.shape_rp_true);
                    send.setEnabled(false);
                } else {
                    send.setText(getResources().getString(R.string.determine_transfer));
                    send.setBackgroundResource(R.drawable.shape_rp_false);
                    send.setEnabled(true);
                }
            }
        });
        sendMoney.setFilters(filters);
    }


    /**
     * 判断是否授权支付宝
     */
    public void checkIsAuthZfb() {
        YunxinService.getInstance().checkIsAuthZfb()
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        //已授权 发红包
                        sendZfbRedPacket();
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if(e.getCode()==2){
                            //需要授权
                            AlipayHelper.auth(SendRedPacketZfbActivity.this, e.getDisplayMessage(), new AlipayHelper.AuthCallback() {

                                @Override
                                public void onSuccess(String authCode) {
                                    bindingZfb(authCode);
                                }

                                @Override
                                public void onFailure(String errorMessage) {

                                }
                            });
                        }else {
                            ToastUtils2.show(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 绑定支付宝
     * @param auth
     */
    private void bindingZfb(String auth) {
        YunxinService.getInstance().bindingZfb(auth)
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onSuccess(InfoStringModel info) {

                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }
                });
    }

    /**
     * 发起支付宝红包
     */
    private void sendZfbRedPacket() {
        String redPacketMoney = sendMoney.getText().toString().trim();//红包金额
        String message = edit_message.getText().toString().trim();//红包消息
        if (message == null || "".equals(message)) {
            message = getResources().getString(R.string.to_receive);
        }

        YunxinService.getInstance().sendZfbRedPacket(redPacketMoney, "支付宝红包", message, groupId, "" + destid)
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        payZfb(info.getInfo());
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }
                });

    }

    /**
     * 支付
     *
     * @param orderInfo
     */
    private void payZfb(String orderInfo) {
        AlipayHelper.pay(this, orderInfo, new AlipayHelper.PayCallback() {
            @Override
            public void onSuccess(String redPacketId) {
                completeSendRedPacket(redPacketId, 306);
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils(errorMessage);
            }
        });
    }

    /**
     * 发送完成，返回结果并关闭页面
     */
    private void completeSendRedPacket(String redPacketId, int redPacketType) {
        String message = edit_message.getText().toString().trim();
        if (message == null || "".equals(message)) {
            message = getResources().getString(R.string.to_receive);
        }
        Intent intent = new Intent();
        intent.putExtra("groupId", groupId);
        intent.putExtra("money", sendMoney.getText().toString().trim());
        intent.putExtra("liuyan", message);
        intent.putExtra("redPacketId", redPacketId);
        intent.putExtra("redPacketType", redPacketType);
        setResult(10, intent);
        finish();
    }

}
