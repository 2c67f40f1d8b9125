/*
 * Sends money to one friend, either from the in-app balance or through Alipay, depending on
 * transferType. On start it reads the friend id and info from the intent and starts three
 * background requests: the friend's Alipay account, the user's own account, and the balance. Their
 * results land in fields that later steps read. The balance path checks the amount, asks for the
 * pay password, validates its MD5 hash with the server, and then creates the transfer, returning
 * result code 10. The Alipay path re-queries the friend's account and posts a batch order whose
 * returned info is opened as a URI.
 */
package com.yx.talk.view.activitys.alipay;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.queryAccount;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.AppUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ConvertUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.callbacks.ResultCallback;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.widgets.dialog.MyCommonDlg;
import com.yx.talk.widgets.dialog.model.DialogItem;
import com.yx.talk.widgets.view.PasswordEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class CreateBatchTransfer extends BaseActivity {

    /**
     * Read from the intent extra "destid" with a default of 0. It is sent as a decimal string to
     * queryAccount, createTransfer and the batch order.
     */
    private long destid = 0;
    /**
     * Set true only when queryAccount succeeds and false when it fails. The Alipay commit path
     * does nothing while it is false.
     */
    private boolean canCommit = false;
    private boolean canTransfer = false;
    /**
     * Stays 0 until getBalance succeeds, so before then any positive amount on the balance path is
     * reported as insufficient.
     */
    private double balance = 0;//账户余额
    private String errStr;
    /**
     * The friend's Alipay real name and account, filled by queryAccount. myRealName and
     * myRealPhoneNumber are the user's own, filled by queryMyAccount. Any of them may still be
     * null when batchcreate runs, and the masking helpers turn null into an empty string.
     */
    private String realName;
    private String realPhoneNumber;
    private String myRealName;
    private String myRealPhoneNumber;
    private ImFriendEntivity friendInfo;
    private UserEntivity userEntivity;
    /**
     * Set in batchcreate to the masked sender description that is sent with the batch order.
     */
    private String remark;
    private PasswordEditText payPSD;
    /**
     * Replaced by each call to showPayDialog. validatePayPwd dismisses it only after a successful
     * check with an acceptable remark.
     */
    private AlertDialog payDialog;
    private int transferType = 0;//0：余额，1：支付宝转账

    @BindView(R.id.pre_v_back)
    View backImg;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.money)
    EditText money;
    @BindView((R.id.nick_name))
    TextView nickName;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.error)
    TextView tvAliTransferTip;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_transfer_type)
    LinearLayout ll_transfer;
    @BindView(R.id.tv_transfer_type)
    TextView tvTransferType;

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getString(R.string.add_transfer));
        destid = getIntent().getLongExtra("destid", 0);
        userEntivity = ChatUtils.getCurrentUser();
        friendInfo = (ImFriendEntivity) getIntent().getSerializableExtra("friendInfo");
        destid = getIntent().getLongExtra("destid", 0);
        // Only the avatar comes from the passed friendInfo. The shown name is looked up again by
        // destid among all friends.
        if (null != friendInfo) {
            ImageLoader.loadImage(getApplicationContext(), friendInfo.getHeadUrl(), headImg);
            nickName.setText(ChatUtils.getFriendDisplayName(ChatUtils.findFriendInAll(destid+"")));
        }
        try{
            // Focus and the soft keyboard are requested 500 ms later, once the screen is showing.
            // Any exception inside is only logged.
            money.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        money.setFocusable(true);
                        money.setFocusableInTouchMode(true);
                        money.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null)
                            inputManager.showSoftInput(money, 0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);

        }catch (Exception e){
            money.requestFocus();
            e.printStackTrace();
        }

        // The button starts dimmed and disabled. The watcher below enables it as soon as the
        // amount field holds at least one character, without checking that the text is a number.
        commit.setAlpha(.5f);
        commit.setEnabled(false);
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    commit.setAlpha(1f);
                    commit.setEnabled(true);
                } else {
                    commit.setAlpha(.5f);
                    commit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These requests run in the background and can finish in any order. Commit reads
        // canCommit, balance and the account names, and those keep their defaults until the
        // matching response arrives.
        queryAccount(0);
        queryMyAccount();
        setUI();
        getBalance();
    }

    /**
     * Balance path, step one. The trimmed amount must parse as a double ("12.50" gives 12.5), or a
     * toast ends the flow. An amount above the loaded balance, for example 30 against 20.0, is
     * refused.
     */
    private void balanceTransfer() {
        double su = 0;
        try {
            su = Double.parseDouble(money.getText().toString().trim());
        } catch (Exception e) {
            ToastUtils("请检查输入金额");
            return;
        }

        if (su > balance) {
            ToastUtils("余额不足");
        } else {
            // A null or empty pay info ends the flow with the set-pay-password prompt instead of
            // opening the dialog.
            String payInfo = userEntivity.getPayInfo();
            if (payInfo == null || "".equals(payInfo)) {
                ToastUtils(getString(R.string.set_pay_pwd));
                return;
            }
            showPayDialog();
        }
    }

    /**
     * Final balance-path step, reached only from validatePayPwd after the server accepted the
     * password. paypwd here is the MD5 hash, not the typed text. On success the created transfer
     * goes back to the caller under "transfreCreate" with result code 10 and the screen closes. On
     * failure only a toast is shown and the screen stays open.
     */
    private void createTransfer(String remark, String destid, String balance, String paypwd) {
        // Each request in this class runs on an I/O thread, delivers its result on the main
        // thread, and is disposed at ON_DESTROY, so no callback arrives after that.
        YunxinService.getInstance().createTransfer(ChatUtils.getCurrentUserId(), remark, destid, balance, paypwd, "")
            .compose(RxSchedulers.ioMain())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new ErrorObserver<TransfreCreateEntivity>() {
                @Override
                protected void onApiError(ApiException e) {
                    CreateBatchTransfer.this.ToastUtils(getResources().getString(R.string.transfer_fail));
                }

                @Override
                protected void onSuccess(TransfreCreateEntivity data) {
                    ToastUtils(getResources().getString(R.string.transfer_success));
                    Intent intent = new Intent();
                    intent.putExtra("transfreCreate", data);
                    setResult(10, intent);
                    finishActivity();
                }
            });
    }

    /**
     * Loads the balance as text. A value that does not parse, or a failed call, leaves balance at
     * its previous value, which is 0 at start.
     */
    private void getBalance() {
        YunxinService.getInstance().getBalance(ChatUtils.getCurrentUserId())
            .compose(RxSchedulers.ioMain())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new ErrorObserver<String>() {
                @Override
                protected void onSuccess(String value) {
                    try {
                        balance=Double.parseDouble(value);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                protected void onApiError(ApiException e) {

                }
            });


    }

    /**
     * Masks a real name for display, keeping only its first and last characters.
     */
    private String getSubName(String inCode) {
        if (inCode == null) return "";
        String ret = "";
        try {
            // Lengths 2 and 3 keep only the first character: "AB" gives "A*" and "ABC" gives
            // "A**". Lengths 4 and 5 keep the first and last characters: "ABCDE" gives "A***E".
            if (inCode.length() == 2) {
                String startS = inCode.substring(0, 1);
                String endS = "*";
                ret = startS + endS;
            } else if (inCode.length() == 3) {
                String startS = inCode.substring(0, 1);
                String endS = "**";
                ret = startS + endS;
            } else if (inCode.length() == 4) {
                String startS = inCode.substring(0, 1);
                String endS = inCode.substring(inCode.length()-1);
                ret = startS + "**"+endS;
            } else if (inCode.length() == 5) {
                String startS = inCode.substring(0, 1);
                String endS = inCode.substring(inCode.length()-1);
                ret = startS + "***"+endS;
            } else if (inCode.length() == 6) {
                // Lengths 6 to 8 keep two characters at each end with two to four stars between
                // them: "ABCDEFG" gives "AB***FG".
                String startS = inCode.substring(0, 2);
                String endS = inCode.substring(inCode.length()-2);
                ret = startS + "**" + endS;
            } else if (inCode.length() == 7) {
                String startS = inCode.substring(0, 2);
                String endS = inCode.substring(inCode.length()-2);
                ret = startS + "***" + endS;
            } else if (inCode.length() == 8) {
                String startS = inCode.substring(0, 2);
                String endS = inCode.substring(inCode.length()-2);
                ret = startS + "****" + endS;
            } else if (inCode.length() > 8) {
                // Anything longer keeps three leading and four trailing characters with exactly
                // four stars, whatever the length: "12345678901" gives "123****8901".
                String startS = inCode.substring(0, 3);
                String endS = inCode.substring(inCode.length()-4);
                ret = startS + "****"+endS;
            }else {
                // Lengths 0 and 1 are returned unchanged.
                ret =inCode;
            }
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    /**
     * Masks a phone number or account for display, keeping only its first and last characters.
     */
    private String getSubPhone(String inCode) {
        if (inCode == null) return "";
        String ret = "";
        try {
            if (inCode.length() == 2) {
                String startS = inCode.substring(0, 1);
                String endS = "*";
                ret = startS + endS;
            } else if (inCode.length() == 3) {
                String startS = inCode.substring(0, 1);
                String endS1 = "*";
                String endS2=inCode.substring(inCode.length()-1);
                ret = startS + endS1+endS2;
            } else if (inCode.length() == 4) {
                String startS = inCode.substring(0, 1);
                String endS = inCode.substring(inCode.length()-1);
                ret = startS + "**"+endS;
            } else if (inCode.length() == 5) {
                String startS = inCode.substring(0, 1);
                String endS = inCode.substring(inCode.length()-1);
                ret = startS + "***"+endS;
            } else if (inCode.length() == 6) {
                String startS = inCode.substring(0, 2);
                String endS = inCode.substring(inCode.length()-2);
                ret = startS + "**" + endS;
            } else if (inCode.length() == 7) {
                String startS = inCode.substring(0, 2);
                String endS = inCode.substring(inCode.length()-2);
                ret = startS + "***" + endS;
            } else if (inCode.length() == 8) {
                String startS = inCode.substring(0, 2);
                String endS = inCode.substring(inCode.length()-2);
                ret = startS + "****" + endS;
            } else if (inCode.length() > 8) {
                String startS = inCode.substring(0, 3);
                String endS = inCode.substring(inCode.length()-4);
                ret = startS + "****"+endS;
            }else {
                ret=inCode;
            }
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }


    /**
     * Only types 0 and 1 change the view, and the tip line is shown only for the Alipay type.
     */
    private void setUI() {
        if (transferType == 0) {
            tvTransferType.setText("余额");
            tvAliTransferTip.setVisibility(View.GONE);
        } else if (transferType == 1) {
            tvAliTransferTip.setVisibility(View.VISIBLE);
            tvTransferType.setText("支付宝");
        }
    }

    /**
     * Each call inflates a fresh password dialog and replaces payDialog and payPSD. Pressing Done
     * with empty input only shows a toast and keeps the dialog open.
     */
    private void showPayDialog() {
        final View dialogView = LayoutInflater.from(CreateBatchTransfer.this).inflate(R.layout.item_pay_password, null);
        payDialog = new AlertDialog.Builder(CreateBatchTransfer.this).setView(dialogView).create();
        payDialog.show();

        TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);
        TextView done = (TextView) dialogView.findViewById(R.id.done);
        payPSD = (PasswordEditText) dialogView.findViewById(R.id.pwd);
        payPSD.setSpacingWidth(0f);
        popupKeyboard(payPSD);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = payPSD.getText().toString().trim();
                if (pwd == null || "".equals(pwd)) {
                    ToastUtils(getString(R.string.please_input_secret));
                } else {
                    validatePayPwd(pwd);
                }
            }
        });
    }

    /**
     * The typed password is sent as its MD5 hash, and that same hash is passed on to
     * createTransfer. An API error only shows the service-error toast, and the dialog stays open
     * for another try.
     */
    private void validatePayPwd(final String payPwd) {
        String paypwd = Md5Utils.md5(payPwd);
        YunxinService.getInstance().validatePayPwd(paypwd, ChatUtils.getCurrentUserId())
            .compose(RxSchedulers.ioMain())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new ErrorObserver<CheckCodeOnly>() {
                @Override
                protected void onApiError(ApiException e) {
                    CreateBatchTransfer.this.ToastUtils(getResources().getString(R.string.service_error));
                }

                @Override
                protected void onSuccess(CheckCodeOnly data) {
                    // This local "balance" holds the typed amount text and shadows the
                    // account-balance field. It is sent to createTransfer unchanged.
                    String balance = CreateBatchTransfer.this.money.getText().toString().trim();
                    String remark1 = etRemark.getText().toString().trim();
                    // A remark longer than 10 characters stops here before the dialog is
                    // dismissed. The user can shorten it and press Done again, which validates the
                    // password again.
                    if (remark1.length() > 10) {
                        ToastUtils("留言长度不能大于10");
                        return;
                    }
                    // An empty remark is replaced by the trans_text string resource before the
                    // transfer is created.
                    remark1 = remark1 == null || "".equals(remark1) ? getString(R.string.trans_text) : remark1;
                    createTransfer(remark1, destid + "", balance, paypwd);
                    payDialog.dismiss();
                }
            });
    }

    /**
     * Commit branches on transferType. Type 0 runs the balance path. Otherwise a non-empty errStr
     * is shown as a toast, and the Alipay path starts only when canCommit is true.
     */
    @OnClick({R.id.pre_v_back, R.id.commit, R.id.ll_transfer_type})
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            case R.id.pre_VBack:
                finishActivity();
                break;
            case R.id.ll_transfer:
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        int res = ConvertUtils.toInt(o);
                        switch (res) {
                            // Choosing Alipay also refreshes the friend's account info through
                            // queryAccount(0) when invitequery reports success. setUI runs
                            // immediately in every case.
                            case 0: //支付宝
                                transferType = 1;
                                invitequery(new ActionListener() {
                                    @Override
                                    public void onStateChanged(boolean bSuccess) {
                                        if (bSuccess) {
                                            queryAccount(0);
                                        }
                                    }
                                });
                                break;
                            case 1: //余额
                                transferType = 0;
                                break;
                            default:
                                break;
                        }
                        setUI();
                    }
                };
                // The callback's case 0 and case 1 line up with items[0] (Alipay) and items[1]
                // (balance).
                DialogItem items[] = new DialogItem[2];
                DialogItem ali = new DialogItem();
                ali.setTitle("支付宝");
                items[0] = ali;

                DialogItem balances = new DialogItem();
                // The balance is concatenated as a double, so 12.5 shows as "12.5" and 20 shows as
                // "20.0".
                balances.setTitle("余额:" + balance + "元");
                items[1] = balances;
                MyCommonDlg dlg = new MyCommonDlg(callback, items);
                dlg.show(getSupportFragmentManager());
                break;
            case R.id.commit:
                if (transferType == 0) {//0为余额
                    balanceTransfer();
                } else if (!TextUtils.isEmpty(this.errStr)) {
                    ToastUtils(this.errStr);
                } else if (this.canCommit) {
                    // The button is disabled before invitequery so that repeated taps cannot start
                    // parallel orders. The failure branches here, in queryAccount and in
                    // batchcreate re-enable it.
                    commit.setAlpha(.5f);
                    commit.setEnabled(false);
                    invitequery(new ActionListener() {
                        @Override
                        public void onStateChanged(boolean bSuccess) {
                            if (bSuccess) {
                                queryAccount(1);
                            } else {
                                commit.setAlpha(1f);
                                commit.setEnabled(true);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs on the main thread for Integer events, and only the value 300 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliTransferSuccess(Integer type) {
        if (type == 300) {
            finishActivity();
        }
    }

    /**
     * Fetches the friend's Alipay name and account for destid. Type 0 only stores them, while type
     * 1 (used from commit) then calls batchcreate. Success sets canCommit and clears errStr.
     * Failure clears canCommit and, for type 1, re-enables the commit button.
     */
    public void queryAccount(final int type) {
        YunxinService.getInstance().queryAccount(destid+"")
            .compose(RxSchedulers.ioMain())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new ErrorObserver<queryAccount>() {
                @Override
                protected void onApiError(ApiException e) {
                    e.getCode();
                    CreateBatchTransfer.this.canCommit = false;
                    if (type == 1) {
                        commit.setAlpha(1f);
                        commit.setEnabled(true);
                    }
                }

                @Override
                protected void onSuccess(queryAccount data) {
                    canCommit = true;
                    errStr = null;
                    try {
                        realName = data.real_name;
                        realPhoneNumber = data.alipay_account;
                        if (type == 1) {
                            batchcreate();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
    }


    /**
     * Checks the amount again: an empty, unparseable or below-1 amount (0.5, for example) shows a
     * toast and re-enables commit. The Alipay app must also be installed before the order is
     * posted.
     */
    public void batchcreate() {
        String money1 = money.getText().toString().trim();
        if (TextUtils.isEmpty(money1)) {
            ToastUtils("请填写转账金额");
            commit.setAlpha(1f);
            commit.setEnabled(true);
            return;
        }
        double money2 = 0;
        try {
            money2 = Double.parseDouble(money1);
            if (money2 < 1) {
                ToastUtils("单笔限额最低1元");
                commit.setAlpha(1f);
                commit.setEnabled(true);
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils("请检查转账金额");
            commit.setAlpha(1f);
            commit.setEnabled(true);
            return;
        }

        if (!AppUtils.isAlipayInstalled()) {
            ToastUtils("请先安装支付宝");
            commit.setAlpha(1f);
            commit.setEnabled(true);
            return;
        }

        // The loading dialog is dismissed in both callbacks below.
        LoadingDialogManager.getInstance().show2(this);
        ImFriendEntivity friend = ChatUtils.findFriendInAll(destid+"");
        // Falls back to the encoded mobile number when no account number is set
        String destMobile = friend.getQxNo();
        if(TextUtils.isEmpty(destMobile)){
            destMobile = NumericCipher.encode(friend.getMobile(),"1");
        }
        // Display lines use masked forms of the names and accounts that queryAccount and
        // queryMyAccount stored earlier.
        String fromAlipayName = "来自支付宝（" + getSubName(myRealName) +" " + getSubPhone(myRealPhoneNumber)+ "）";
        String toAlipayName = "转给支付宝（" +  getSubName(realName)+" " + getSubPhone(realPhoneNumber)+"）";

        String transText = etRemark.getText().toString().trim();

        String myUserId = ChatUtils.getCurrentUserId();
        String myMobile = userEntivity.getQxNo();
        if(TextUtils.isEmpty(myMobile)){
            myMobile = NumericCipher.encode(userEntivity.getMobile(),"1");
        }
        String payName = "转给星语好友("+getSubName(ChatUtils.getFriendDisplayName(friend))+" "+getSubPhone(destMobile)+")";
        remark = "来自星语好友("+getSubName(userEntivity.getName())+" "+getSubPhone(myMobile)+")";

        // A one-entry JSON array built by hand. money2 is a double, so 10 becomes "10.0" and 12.5
        // stays "12.5", and the same text is sent as the total amount.
        String transList="[{\"user_id\" : \""+destid+"\",\"trans_amount\" : \""+money2+"\",\"remark\" : \"\"}]";
        YunxinService.getInstance().batchcreate(myUserId, money2+"","1",payName,remark,"0",transList,fromAlipayName,toAlipayName,transText)
            .compose(RxSchedulers.ioMain())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new ErrorObserver<ValidateEntivity>() {
                @Override
                protected void onSuccess(ValidateEntivity data) {
                    LoadingDialogManager.getInstance().dismiss();
                    // The returned info is opened as a URI with ACTION_VIEW, which hands the
                    // payment to whichever app handles it, and then this screen closes.
                    Uri uri = Uri.parse(data.getInfo());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finishActivity();
                }

                @Override
                protected void onApiError(ApiException e) {
                    ToastUtils(e.getDisplayMessage());
                    LoadingDialogManager.getInstance().dismiss();
                    commit.setAlpha(1f);
                    commit.setEnabled(true);
                }
            });
    }

    /**
     * The same account lookup, run for the current user. Failures are ignored, which leaves
     * myRealName and myRealPhoneNumber null, and those mask to empty text in batchcreate.
     */
    public void queryMyAccount() {
        YunxinService.getInstance().queryAccount(userEntivity.getUserId()+"")
            .compose(RxSchedulers.ioMain())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new ErrorObserver<queryAccount>() {
                @Override
                protected void onApiError(ApiException e) {
                }

                @Override
                protected void onSuccess(queryAccount data) {
                    try {
                        myRealName = data.real_name;
                        myRealPhoneNumber = data.alipay_account;
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_transfer;
    }
}
